package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.data.model.Playlist;
import app.model2.ViewTypedItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;

/**
 * Two-type list. Only view type 2 is bound below, and its item must be a Playlist.
 */
public final class LibraryAddToPlaylistAdapter extends b.a.a.a.a.b_2 {

    public LibraryAddToPlaylistAdapter(List data) {
        super(h.q.b.k.a(data));
        h.q.b.e_2.e(data, "data");
        F(1, R.layout.layout_library_button_item);
        F(2, R.layout.layout_add_to_playlist_item);
    }


    @Override
    public void t(BaseViewHolder holder, Object item) {
        ViewTypedItem multiItem = (ViewTypedItem)item;

        h.q.b.e_2.e(holder, "holder");
        h.q.b.e_2.e(multiItem, "item");

        String trackCountText;
        Context context;
        // Any view type other than 2 falls through with nothing bound in code.
        switch (multiItem.viewType) {

            case 2:
                // Throws ClassCastException if a type 2 item does not hold a Playlist.
                Playlist local = (Playlist) multiItem.item;
                ImageView artwork = (ImageView)holder.getView(R.id.ivArtwork);
                b.c.a.b_2.e(artwork)
                        .k(local.artwork)
                        .C(0.5f)
                        .e()
                        .d(b.c.a.m.u.k.a_4)
                        .i(R.drawable.ic_playlist_square_default)
                        .z(artwork);

                long trackCount = local.trackCount;
                context = v();
                // Counts 0 and 1 take the n_track string and 2 or more take n_tracks. For example,
                // 5 gives n_tracks with 5.
                trackCountText = trackCount < 2
                        ? context.getString(R.string.n_track, local.trackCount)
                        : context.getString(R.string.n_tracks, local.trackCount);

                holder.setText(R.id.tvTrackCount, trackCountText)
                        .setText(R.id.tvTitle, local.name);
                break;

        }
    }
}
