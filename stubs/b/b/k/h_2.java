/*
 * Stand-in for the support library's activity base class (shrunk name h_2), which no registry
 * reachable here serves. It hands each call on to android.app.Activity: x sets the toolbar as the
 * action bar, u gives that action bar, p gives the fragment manager.
 */
package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.l.a.k_2;

public class h_2 extends Activity {

  /** The action bar as the screens call it: m shows the up arrow, q sets the title. */
  public class SupportActionBar {

    public void m(boolean showHomeAsUp) {
      getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void q(int titleId) {
      getActionBar().setTitle(titleId);
    }
  }

  public void x(Toolbar toolbar) {
    setActionBar(toolbar);
  }

  public SupportActionBar u() {
    return new SupportActionBar();
  }

  public k_2 p() {
    return new k_2(getFragmentManager());
  }
}
