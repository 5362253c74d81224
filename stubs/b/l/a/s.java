/*
 * Stand-in for the support library's fragment transaction (shrunk name s), which no registry
 * reachable here serves: h replaces the fragment in a container, c commits.
 */
package b.l.a;

import android.app.Fragment;

public abstract class s {

  public abstract s h(int containerViewId, Fragment fragment);

  public abstract int c();
}
