/*
 * Binds ViewTypedItem entries of two view types: type 1 maps to a library button layout and type 2
 * to an add-to-playlist row. Only type 2 is filled in convert, using the Playlist carried in the
 * item to show artwork, a title and a singular or plural track count.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.model.Playlist;
import app.model2.ViewTypedItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public final class LibraryAddToPlaylistAdapter extends BaseMultiItemQuickAdapter {

    public LibraryAddToPlaylistAdapter(List data) {
        super(TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(data, "data");
        // The base multi-item adapter picks the layout from each item's viewType, so every
        // viewType in the data must match one of these registrations.
        addItemType(1, R.layout.layout_library_button_item);
        addItemType(2, R.layout.layout_add_to_playlist_item);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ViewTypedItem multiItem = (ViewTypedItem)item;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(multiItem, "item");

        String trackCountText;
        Context context;
        // Type 1 rows, and any other type, pass through the switch unbound, so they show only what
        // their layout defines.
        switch (multiItem.viewType) {

            case 2:
                // For type 2 the wrapped item must be a Playlist, or the cast throws.
                Playlist local = (Playlist) multiItem.item;
                ImageView artwork = (ImageView)holder.getView(R.id.ivArtwork);
                Glide.with(artwork)
                        .load(local.artwork)
                        .thumbnail(0.5f)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_playlist_square_default)
                        .into(artwork);

                // The count is copied into a long for the comparison. 1 selects n_track and 5
                // selects n_tracks, each with the original count as argument.
                long trackCount = local.trackCount;
                context = getContext();
                trackCountText = trackCount < 2
                        ? context.getString(R.string.n_track, local.trackCount)
                        : context.getString(R.string.n_tracks, local.trackCount);

                holder.setText(R.id.tvTrackCount, trackCountText)
                        .setText(R.id.tvTitle, local.name);
                break;

        }
    }
}
