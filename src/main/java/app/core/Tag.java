/*
 * Empty marker interface; a type implements it only to be identified as a tag.
 */
package app.core;

public interface Tag {
}
