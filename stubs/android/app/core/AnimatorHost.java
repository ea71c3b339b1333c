package app.core;

/** Stand-in for Material's FloatingActionButton visibility setter (internal there) that app.core.VisibilityAnimatorListener calls. */
public interface AnimatorHost {
    void setInternalVisibility(int visibility, boolean fromUser);
}
