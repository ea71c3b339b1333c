package app.core;

import android.app.Fragment;

/** Stand-in for lifecycle-runtime ReportFragment as app.core.ProcessLifecycleActivityCallbacks reads it (its process listener field is private in lifecycle 2.6.2). */
@SuppressWarnings("deprecation")
public class LifecycleReportFragment extends Fragment {
    public static int marker;
    public DispatchListener dispatchListener;

    public interface DispatchListener {
    }
}
