/*
 * Adds a zero default value to the constants inherited from ConstantsBase.
 */
package app.core;

public final class Constants extends ConstantsBase
{
    public static final int DEFAULT_VALUE = 0;
}
