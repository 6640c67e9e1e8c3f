/*
 * Binds PlaylistModel items into the same row layout as OnlinePlaylistAdapter, loading the
 * thumbnail into ivAvatar and showing the name and a track count. Implementing LoadMoreModule
 * marks the adapter for the library's load-more support.
 */
package app.ui.adapter;

import android.widget.ImageView;

import app.model.PlaylistModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class PlaylistAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public PlaylistAdapter(List<PlaylistModel> playlistList) {
        super(R.layout.layout_online_playlist_item, TypeIntrinsics.asMutableList(playlistList));
        Intrinsics.checkNotNullParameter(playlistList, "playlistList");
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Each entry must be a PlaylistModel, or this cast throws.
        PlaylistModel local = (PlaylistModel)item;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(local, "item");


        ImageView artwork = (ImageView)holder.getView(R.id.ivAvatar);
        // Glide is scoped to the view. The playlist placeholder and then a half-size thumbnail
        // cover the load, and all cache data goes to disk.
        Glide.with(artwork)
                .load(local.thumbnail)
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_playlist_square_default)
                .into(artwork);

        holder.setText(R.id.tvTitle, local.name)
                .setText(R.id.tvSubtitle, local.trackCount < 2
                        ? getContext().getString(R.string.n_track, local.trackCount)
                        : getContext().getString(R.string.n_tracks, local.trackCount));
    }
}
