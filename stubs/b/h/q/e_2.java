/*
 * Stand-in for the support library's adapter (shrunk name e_2), which no registry reachable here
 * serves: a framework OnActionExpandListener that hands both calls on to an f_2.
 */
package b.h.q;

import android.view.MenuItem;

public class e_2 implements MenuItem.OnActionExpandListener {

  private final f_2 listener;

  public e_2(f_2 listener) {
    this.listener = listener;
  }

  @Override
  public boolean onMenuItemActionExpand(MenuItem item) {
    return listener.v(item);
  }

  @Override
  public boolean onMenuItemActionCollapse(MenuItem item) {
    return listener.w(item);
  }
}
