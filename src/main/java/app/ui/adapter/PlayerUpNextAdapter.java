/*
 * Binds TrackModel items into the player's up-next rows: Glide loads the avatar into ivArtwork,
 * and the title, artist, a duration rounded up to whole seconds and formatted play and like counts
 * are written.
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

public final class PlayerUpNextAdapter extends BaseQuickAdapter {

    public PlayerUpNextAdapter(List<TrackModel> data) {
        super(R.layout.layout_player_up_next_item, TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(data, "data");
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The list must hold TrackModel objects, or this cast throws.
        TrackModel local = (TrackModel)item;

        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(local, "item");


        ImageView artwork = (ImageView)helper.getView(R.id.ivArtwork);
        // The request follows the view's host. The track placeholder and then a half-size
        // thumbnail are shown, and every kind of cache data is stored on disk.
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
