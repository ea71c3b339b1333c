/*
 * Subclass of BaseService that adds no members of its own.
 */
package app.core;

public class AppService extends BaseService {
}
