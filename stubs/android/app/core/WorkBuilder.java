package app.core;

import android.os.Bundle;
import java.util.UUID;

/** Stand-in for navigation's NavBackStackEntry as app.core.WorkParcel reads it (id, destination id, arguments, saved-state controller); the real entry keeps these internal. */
public class WorkBuilder {
    public UUID id;
    public Node node;
    public Bundle inputData;
    public SavedStateController savedStateController;

    public static class Node {
        public int id;
    }
}
