/*
 * Binds each TrackModel in a recent-tracks list to a row showing artwork, title, duration and a
 * formatted play count. The base adapter inflates the row layout and calls convert() once for each
 * bound position.
 */
package app.ui.adapter;

import android.text.format.DateUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import app.model.TrackModel;
import app.util.CountFormatter;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecentTrackAdapter extends BaseQuickAdapter {

    public RecentTrackAdapter(@NonNull List<TrackModel> trackList) {
        super(R.layout.layout_library_recently_item, trackList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object o) {
        final TrackModel item = (TrackModel) o;
        final ImageView ivArtwork = holder.getView(R.id.ivArtwork);
        Glide.with(ivArtwork)
                .load(item.avatar)
                .thumbnail(0.5F)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_track_square_default)
                .into(ivArtwork);
        // Duration is divided by 1000 and rounded up to whole seconds before formatting, so 61500
        // becomes 62 and shows as 01:02. The play count goes through CountFormatter.
        holder.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvDuration, DateUtils.formatElapsedTime((long) Math.ceil(item.duration / 1000F)))
                .setText(R.id.tvPlaybackCount, CountFormatter.format(item.playbackCount));
    }

}
