package com.fenrazo.anat.flow;

import com.fenrazo.anat.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
  @Test
  public void probe() {
    AppFlow flow = AppFlow.signedIn();
    System.out.println("PROBE " + flow.screen());
  }
}
