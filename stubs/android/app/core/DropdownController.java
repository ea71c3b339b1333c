package app.core;

/** Stand-in for Material's package-private DropdownMenuEndIconDelegate state that app.core.DropdownDismissListener sets. */
public class DropdownController {
    public boolean dismissed;
    public long dismissTime = Long.MAX_VALUE;

    public static void updateDropdown(DropdownController controller, boolean shown) {
    }
}
