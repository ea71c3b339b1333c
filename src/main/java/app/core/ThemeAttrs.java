/*
 * Groups styled-attribute id arrays by widget. Any array read through one of these has its indices
 * in the same order as the elements listed here.
 */
package app.core;

public final class ThemeAttrs {
    public static final int[] actionBarAttrs = {16842960, 2130903324, 2130903373, 2130903381, 2130903529, 2130903719, 2130903720,
            2130903721, 2130903722};
    public static final int[] cardViewAttrs = {16842755, 16843245, 2130903090, 2130903678};
    public static final int[] chipAttrs = {16844014, 2130903040, 2130903652, 2130903967};
    public static final int[] dividerAttrs = {2130903806};
    public static final int[] progressAttrs = {16842753, 16842960};
}
