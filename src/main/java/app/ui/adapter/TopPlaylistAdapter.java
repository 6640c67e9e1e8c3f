/*
 * Feeds PlaylistModel items into a list that can page in more rows through the base adapter's
 * load-more module, with convert() invoked for each bound position.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;

import app.model.PlaylistModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Binds PlaylistModel items to the top playlist row: artwork, title and a track-count subtitle.
 */
public final class TopPlaylistAdapter extends BaseQuickAdapter implements LoadMoreModule {

    @SuppressWarnings("unused")
    public TopPlaylistAdapter(@NonNull List<PlaylistModel> data) {
        super(R.layout.layout_top_playlist_view_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object o) {
        final PlaylistModel item = (PlaylistModel) o;
        final ImageView ivArtwork = holder.getView(R.id.ivArtwork);
        // Glide first shows a half-resolution copy and then the full thumbnail, caching both the
        // original and the transformed image on disk. A square placeholder shows until the image
        // arrives.
        Glide.with(getContext())
                .load(item.thumbnail)
                .thumbnail(0.5F)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_playlist_square_default)
                .into(ivArtwork);
        // Counts below 2 pick the singular string and all others the plural, each formatted with
        // the count. So 0 and 1 use n_track, and 2 uses n_tracks.
        holder.setText(R.id.tvTitle, item.name)
                .setText(R.id.tvSubtitle, item.trackCount < 2 ?
                        getContext().getString(R.string.n_track, item.trackCount) :
                        getContext().getString(R.string.n_tracks, item.trackCount));
    }

}
