/*
 * Shows a mixed list as rows. getItemViewType picks the layout for each position from the item's
 * class, onCreateViewHolder inflates that layout, and onBindViewHolder checks the class again to
 * bind it. Callers fill the public items list directly, and the adapter itself never changes it.
 */
package app.music.core.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.core.common.models.Song;

import co.lanvifen.minmusic.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the search results: a String item is a header, a Song item shows its title and artist.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;

  private static final int TYPE_SONG = 1;

  /**
   * Read again on every count, type and bind call, so it must hold the same items for as long as
   * the list draws them.
   */
  public List<Object> items = new ArrayList<>();

  private final LayoutInflater inflater;

  public SearchAdapter(final Context context) {

    inflater = LayoutInflater.from(context);
  }

  static class RowHolder extends RecyclerView.ViewHolder {

    final TextView title;

    final TextView artist;

    RowHolder(final View itemView) {

      super(itemView);
      // Header rows get a RowHolder too, but binding a header never reads these two fields.
      title = itemView.findViewById(R.id.title);
      artist = itemView.findViewById(R.id.artist);
    }
  }

  @Override
  public int getItemViewType(final int position) {

    // Any item that is not a Song is treated as a header, not only a String.
    return items.get(position) instanceof Song ? TYPE_SONG : TYPE_HEADER;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

    int layout = viewType == TYPE_SONG ? R.layout.item_search_song : R.layout.item_search_header;
    return new RowHolder(inflater.inflate(layout, parent, false));
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    Object item = items.get(position);
    if (item instanceof Song) {
      Song song = (Song) item;
      ((RowHolder) holder).title.setText(song.title);
      ((RowHolder) holder).artist.setText(song.artist);
    } else {
      ((TextView) holder.itemView).setText(item.toString());
    }
  }

  @Override
  public int getItemCount() {

    return items.size();
  }
}
