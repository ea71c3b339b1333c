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
    AppFlow flow = start();
    flow.click("btnAuthLogin");
    flow.type("edtId", NATIONAL_ID);
    flow.type("edtPassword", PASSWORD);
    flow.click("btnLogin");
    flow.type("edtVerifyCode", server.lastSmsCode());
    flow.click("btnVerifyCode");
    return flow;
  }

  /** Runs the main looper (and the server's replies) until it is idle, then follows any started activity. */
  public AppFlow settle() {
    for (int hops = 0; hops < 6; hops++) {
      for (int i = 0; i < 20; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
          Thread.sleep(10);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) break;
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
    if (view.getId() == id) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void dump(View view, String indent, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
    }
  }

  /** Signs in as another practitioner of the stand-in data. */
  public static AppFlow signedIn(String nationalId, String password) {
    AppFlow flow = start();
    flow.click("btnAuthLogin");
    flow.type("edtId", nationalId);
    flow.type("edtPassword", password);
    flow.click("btnLogin");
    flow.type("edtVerifyCode", server.lastSmsCode());
    return flow.click("btnVerifyCode");
  }

  /** Pulls a SwipeRefreshLayout down: runs the refresh listener the app set on it. */
  public AppFlow pull(String idName) {
    try {
      java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
      listener.setAccessible(true);
      ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(view(idName))).onRefresh();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return settle();
  }

  /** Clicks a button of the dialog activity on screen and hands its result back to the activity that opened it. */
  public AppFlow answer(Activity caller, String buttonId) {
    Activity dialog = activity;
    click(buttonId);
    shadowOf(caller).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    activity = caller;
    return settle();
  }

  /** Presses the back key. */
  public AppFlow back() {
    activity.onBackPressed();
    return settle();
  }
}
