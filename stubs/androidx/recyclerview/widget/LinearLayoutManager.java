/*
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager, which no registry reachable here
 * serves. It holds the orientation and direction that the code asks for; the RecyclerView
 * stand-in lays its rows out as a vertical list.
 */
package androidx.recyclerview.widget;

public class LinearLayoutManager {

  final int orientation;
  final boolean reverseLayout;

  public LinearLayoutManager(int orientation, boolean reverseLayout) {
    this.orientation = orientation;
    this.reverseLayout = reverseLayout;
  }
}
