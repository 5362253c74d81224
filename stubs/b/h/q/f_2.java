/*
 * Stand-in for the support library's listener of a menu item's action view (shrunk name f_2),
 * which no registry reachable here serves: v on expand, w on collapse.
 */
package b.h.q;

import android.view.MenuItem;

public interface f_2 {

  boolean v(MenuItem item);

  boolean w(MenuItem item);
}
