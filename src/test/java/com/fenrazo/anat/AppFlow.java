package com.fenrazo.anat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrazo.anat.ui.startup.SplashActivity;
import com.fenrazo.stub.StubServer;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper that drives the app as a user would, from SplashActivity against the stand-in
 * server: follows the activities it starts, finds views by id name, types, clicks and reads the
 * visible texts.
 */
public final class AppFlow {
  public static final String NATIONAL_ID = "1023456781";
  public static final String PASSWORD = "Active2024";
  public static StubServer server;

  public Activity activity;

  /** Starts the stand-in server once per test JVM and points the app's base URLs at it. */
  public static synchronized StubServer server() {
    if (server == null) {
      try {
        server = StubServer.start(0);
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
      System.setProperty("api.identity.url", server.identityBaseUrl());
      System.setProperty("api.gateway.url", server.gatewayBaseUrl());
    }
    return server;
  }

  /** Launches SplashActivity and follows it to the screen it hands on to. */
  public static AppFlow start() {
    server();
    AppFlow flow = new AppFlow();
    flow.activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    flow.settle();
    return flow;
  }

  /** Signs in with the active practitioner's national id, password and SMS code. */
  public static AppFlow signedIn() {
    return signedIn(NATIONAL_ID, PASSWORD);
  }


  /** Runs the main looper (and the server's replies) until it is idle, then follows any started activity. */
  public AppFlow settle() {
    for (int hops = 0; hops < 6; hops++) {
      // At least 20 rounds, and on until no call has been answered for 10 rounds (the app may
      // still be parsing a reply on its IO threads).
      int lastAnswered = -1;
      for (int i = 0, quiet = 0; i < 200 && (i < 20 || quiet < 10); i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
          Thread.sleep(15);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        int now = server().answered;
        quiet = now == lastAnswered ? quiet + 1 : 0;
        lastAnswered = now;
      }
      // Only the app's own screens are followed; an intent for another app stays for the test to read.
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
      if (next == null || next.getComponent() == null) break;
      shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      try {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type, next).setup().get();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return this;
  }

  public <T extends View> T view(String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    View found = find(activity.getWindow().getDecorView(), id);
    if (found == null) throw new AssertionError("no visible view #" + idName + " on " + screen());
    @SuppressWarnings("unchecked") T view = (T) found;
    return view;
  }

  public AppFlow click(String idName) {
    view(idName).performClick();
    return settle();
  }

  public AppFlow type(String idName, String text) {
    ((TextView) view(idName)).setText(text);
    return settle();
  }

  public String text(String idName) {
    return ((TextView) view(idName)).getText().toString();
  }

  /** The visible screen: the activity's class and every shown text, one per line. */
  public String screen() {
    StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
    dump(activity.getWindow().getDecorView(), "  ", out);
    return out.toString();
  }

  private static View find(View view, int id) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view.getId() == id && shown(view)) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Whether a user could see and press the view: laid out with a width and height above 0 and,
   * up to its nearest scrolling parent (below the fold there still counts), inside each parent.
   */
  private static boolean shown(View view) {
    // Robolectric's WebView is measured but keeps no frame when laid out: its measured size stands.
    boolean web = view instanceof android.webkit.WebView;
    int width = web ? view.getMeasuredWidth() : view.getWidth(), height = web ? view.getMeasuredHeight() : view.getHeight();
    if (width <= 0 || height <= 0) return false;
    android.graphics.Rect rect = new android.graphics.Rect(0, 0, width, height);
    for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
      ViewGroup parent = (ViewGroup) child.getParent();
      rect.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
      if (parent instanceof androidx.core.view.ScrollingView || parent instanceof android.widget.ScrollView
          || parent instanceof android.widget.HorizontalScrollView) {
        rect.set(0, 0, parent.getWidth(), parent.getHeight());
      } else if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
        return false;
      }
    }
    return true;
  }

  private static void dump(View view, String indent, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    String id = "";
    try {
      if (view.getId() > 0) id = " #" + view.getResources().getResourceEntryName(view.getId());
    } catch (android.content.res.Resources.NotFoundException generated) {
      // a generated id has no name
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
    }
  }

  /** Back from the dialog activity on top (after the user clicked in it): its opener gets the dialog's result and shows again. */
  public AppFlow backTo(Activity opener) {
    org.robolectric.shadows.ShadowActivity dialog = shadowOf(activity);
    Intent request = activity.getIntent();
    activity = opener;
    shadowOf(opener).receiveResult(request, dialog.getResultCode(), dialog.getResultIntent());
    return settle();
  }
  /** Signs in as another practitioner of the stand-in data (national id and password). */
  public static AppFlow signedInAs(String nationalId, String password) {
    return signedIn(nationalId, password);
  }


  /** Presses a button of the dialog activity on top, hands its result to the activity under it and returns there. */
  public AppFlow answer(String buttonId, Activity under) {
    view(buttonId).performClick();
    return backTo(under);
  }


  /** The screen shown in the activity's nav host (R.id.navHostFragment). */
  public androidx.fragment.app.Fragment fragment() {
    androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
        .findFragmentById(activity.getResources().getIdentifier("navHostFragment", "id", activity.getPackageName()));
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Until called again with null, the stand-in server answers 503 to every call whose path contains pathPart. */
  public static void outage(String pathPart) {
    server().outage = pathPart;
  }

  /** Settles until the view shows, for steps that wait on the server (at most about 10 s). */
  public AppFlow waitFor(String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    for (int i = 0; i < 50 && find(activity.getWindow().getDecorView(), id) == null; i++) settle();
    return this;
  }

  /** Signs in as the given practitioner, waiting for each reply; lands on MainActivity. */
  public static AppFlow signedIn(String nationalId, String password) {
    AppFlow flow = start().waitFor("btnAuthLogin");
    flow.click("btnAuthLogin");
    flow.type("edtId", nationalId);
    flow.type("edtPassword", password);
    flow.click("btnLogin").waitFor("edtVerifyCode");
    flow.type("edtVerifyCode", server.lastSmsCode());
    return flow.click("btnVerifyCode").waitFor("bottomNavigation");
  }

  /** Clicks the first visible view showing exactly [text] (a list row, a check box). */
  public AppFlow clickText(String text) {
    View found = findText(activity.getWindow().getDecorView(), text);
    if (found == null) throw new AssertionError("no visible \"" + text + "\" on " + screen());
    found.performClick();
    return settle();
  }

  private static View findText(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && shown(view)) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Pulls the SwipeRefreshLayout #idName down, as the user's swipe would (runs its refresh listener). */
  public AppFlow refresh(String idName) {
    try {
      java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
      listener.setAccessible(true);
      ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(view(idName))).onRefresh();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return settle();
  }

  /** Runs the main looper until the app starts an activity and returns its intent, without following it. */
  public Intent nextStarted() {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) return next;
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    throw new AssertionError("no activity started on " + screen());
  }
}
