/*
 * Binds TrackModel items into favourite rows: Glide loads the avatar into ivArtwork, and the
 * title, artist, rounded-up duration and formatted play and like counts are written as text.
 */
package app.ui.adapter;

import android.text.format.DateUtils;
import android.widget.ImageView;

import app.model.TrackModel;
import app.util.CountFormatter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FavoriteTrackAdapter extends BaseQuickAdapter {

    public FavoriteTrackAdapter(List<TrackModel> favoriteList) {
        super(R.layout.layout_favorite_item, TypeIntrinsics.asMutableList(favoriteList));
        Intrinsics.checkNotNullParameter(favoriteList, "favoriteList");
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Entries must be TrackModel instances, or this cast throws.
        TrackModel local = (TrackModel)item;

        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(local, "item");


        ImageView artwork = (ImageView)helper.getView(R.id.ivArtwork);
        // The request is scoped to the ImageView. The placeholder and then a half-size thumbnail
        // show until the avatar arrives, and all cache data is kept on disk.
        Glide.with(artwork)
                .load(local.avatar)
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_track_square_default)
                .into(artwork);

        helper.setText(R.id.tvTitle, local.title)
                .setText(R.id.tvSubtitle, local.artist)
                .setText(R.id.tvDuration, DateUtils.formatElapsedTime((long)(float) Math.ceil(local.duration / (float)1000)))
                .setText(R.id.tvPlaybackCount, CountFormatter.format(local.playbackCount))
                .setText(R.id.tvLike, CountFormatter.format(local.likesCount));
    }

}
