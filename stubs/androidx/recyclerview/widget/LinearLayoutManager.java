/*
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager, which no registry reachable here
 * serves. The RecyclerView stand-in always lays its rows out as a vertical list, so only the
 * direction that the code asks for is kept.
 */
package androidx.recyclerview.widget;

public class LinearLayoutManager {

  final boolean reverseLayout;

  /**
   * The orientation is ignored, unlike in the library's manager.
   */
  public LinearLayoutManager(int orientation, boolean reverseLayout) {
    this.reverseLayout = reverseLayout;
  }
}
