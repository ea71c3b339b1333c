/*
 * Starts a StubServer once, when the class is initialized, and publishes its identity and gateway
 * base URLs as system properties for code that reads those keys. The single test launches
 * SplashActivity, then repeatedly advances the main looper and, whenever an activity was started,
 * builds that activity from the recorded intent. The last activity reached is the one reported:
 * its visible view tree is printed and its decor view is drawn into a PNG.
 */
package com.fenrazo.anat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrazo.anat.ui.startup.SplashActivity;
import com.fenrazo.stub.StubServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run: its name matches no test pattern): starts
 * the stand-in server, lets Robolectric build MyApp from the manifest, launches SplashActivity,
 * follows the activities it starts, then prints the visible screen and saves it as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  static {
    try {
      // Integer.getInteger returns the default 0 when the stub.port property is unset or not a
      // number.
      StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
      System.setProperty("api.identity.url", server.identityBaseUrl());
      System.setProperty("api.gateway.url", server.gatewayBaseUrl());
    } catch (java.io.IOException e) {
      // A static block cannot throw a checked IOException, so it is wrapped; the class then fails
      // to initialize and the test never runs.
      throw new ExceptionInInitializerError(e);
    }
  }

  @Test
  public void start() throws Exception {
    // setup() takes the activity through create, start, resume and visible, so its first screen is
    // laid out.
    Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Five hops bound a chain of screens that keep starting each other; if splash starts one
    // screen that starts nothing, hop 0 builds it and hop 1 breaks.
    for (int hops = 0; hops < 5; hops++) {
      // Moves the looper clock two seconds forward and runs the tasks that fall due, so delayed
      // posts fire.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
      // Pops the oldest intent recorded by the application; null once none is left.
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) break;
      Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      activity = Robolectric.buildActivity(type, next).setup().get();
    }
    // Runs tasks already due without moving the clock, letting the last screen finish its posted
    // work.
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen: " + activity.getClass().getName());
    print(root, "  ");
    // createBitmap throws on a zero width or height, which an unlaid-out view reports, so each
    // side is at least 1.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory; FileOutputStream throws if the target folder
    // is absent.
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved target/screen.png");
  }

  private static void print(View view, String indent) {
    // A view that is not VISIBLE is skipped together with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) return;
    // NO_ID and other non-positive ids are left out before the resource entry name is looked up.
    String id = view.getId() != View.NO_ID && view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Each level of nesting adds two spaces to the indent.
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
    }
  }
}
