/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView, which no registry reachable here serves:
 * a framework ListView that shows the rows of a RecyclerView-style adapter. The adapter's field a
 * (shrunk name) is the observable whose b() tells the list that the items changed.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * This is a ListView, so rows come from getView and the ListView's own reuse, while the library's
 * RecyclerView is a ViewGroup that lays out its rows through a layout manager.
 */
public class RecyclerView extends ListView {

  public static final int VERTICAL = LinearLayout.VERTICAL;

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLayoutManager(LinearLayoutManager layoutManager) {
    setStackFromBottom(layoutManager.reverseLayout);
  }

  /** Shows the adapter's rows in this list. */
  public void setAdapter(final Adapter adapter) {
    super.setAdapter(new BaseAdapter() {

      @Override
      public int getCount() {
        return adapter.getItemCount();
      }

      @Override
      public Object getItem(int position) {
        return null;
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      @SuppressWarnings("unchecked")
      public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
        // One view type for the ListView: a recycled row is taken only if the adapter made it for
        // the same type.
        if (holder == null || holder.viewType != viewType) {
          holder = adapter.onCreateViewHolder(parent, viewType);
          holder.viewType = viewType;
          holder.itemView.setTag(holder);
        }
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
      }

      @Override
      public void registerDataSetObserver(DataSetObserver observer) {
        adapter.a.registerObserver(observer);
      }

      @Override
      public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.a.unregisterObserver(observer);
      }
    });
  }

  /** Tells the observing lists that the adapter's items changed. */
  public static class AdapterDataObservable extends DataSetObservable {

    public void b() {
      notifyChanged();
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> {

    public final AdapterDataObservable a = new AdapterDataObservable();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }
  }

  public abstract static class ViewHolder {

    public final View itemView;
    int viewType;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
