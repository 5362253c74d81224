/*
 * Stand-in for the support library's fragment transaction record (shrunk name a_2), which no
 * registry reachable here serves. It hands its work on to a framework FragmentTransaction.
 */
package b.l.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class a_2 extends s {

  private final FragmentTransaction transaction;

  public a_2(k_2 manager) {
    transaction = manager.fragmentManager.beginTransaction();
  }

  @Override
  public s h(int containerViewId, Fragment fragment) {
    transaction.replace(containerViewId, fragment);
    return this;
  }

  @Override
  public int c() {
    return transaction.commit();
  }
}
