/*
 * Stand-in for androidx.appcompat.widget.SearchView, which no registry reachable here serves: the
 * framework's SearchView, with the shrunk listener l that gets each change of the text.
 */
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

  /** Listener of the query text: C gets the text after each change. */
  public interface l {

    boolean C(String newText);
  }

  /** The constructor that the menu inflater calls for an action view. */
  public SearchView(Context context) {
    super(context);
  }

  public void setOnQueryTextListener(final l listener) {
    // Only text changes reach the listener here, while the library's listener also receives
    // submits.
    super.setOnQueryTextListener(new OnQueryTextListener() {

      @Override
      public boolean onQueryTextSubmit(String query) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        return listener.C(newText);
      }
    });
  }
}
