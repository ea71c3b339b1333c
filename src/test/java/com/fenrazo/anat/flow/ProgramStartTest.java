/*
 * Robolectric tests that drive the app through AppFlow. AppFlow's start and signedIn factories
 * each yield a flow that exposes the current activity and reads text and clicks views by name
 * strings. One test checks that a fresh start lands on the sign-in activity. The other checks the
 * signed-in main activity and that switching tabs changes the toolbar title and brings the
 * dashboard back.
 */
package com.fenrazo.anat.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrazo.anat.AppFlow;
import com.fenrazo.anat.ui.identity.AuthenticationActivity;
import com.fenrazo.anat.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts: MyApp's graph, the splash, the sign-in shell and the main shell's tabs. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
  @Test
  public void splashHandsOnToSignIn() {
    AppFlow flow = AppFlow.start();
    assertEquals(AuthenticationActivity.class, flow.activity.getClass());
    assertEquals("Log in", flow.text("btnAuthLogin"));
  }

  @Test
  public void signedInMainShellSwitchesTabs() {
    AppFlow flow = AppFlow.signedIn();
    assertEquals(MainActivity.class, flow.activity.getClass());
    // The first argument, flow.screen(), is only the failure message that assertTrue prints.
    assertTrue(flow.screen(), flow.text("txtName").contains("Khalid"));
    flow.click("servicesFragment");
    assertEquals("Services", flow.text("tvToolbarTitle"));
    // Going back to the dashboard tab must show the name again, so the dashboard survives a tab
    // switch.
    flow.click("dashboardFragment");
    assertTrue(flow.screen(), flow.text("txtName").contains("Khalid"));
  }
}
