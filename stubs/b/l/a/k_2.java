/*
 * Stand-in for the support library's fragment manager (shrunk name k_2), which no registry
 * reachable here serves. It holds the framework's FragmentManager, on which transactions run.
 */
package b.l.a;

import android.app.FragmentManager;

public class k_2 {

  final FragmentManager fragmentManager;

  public k_2(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }
}
