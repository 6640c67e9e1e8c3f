/*
 * Binds TrackModel items to recommendation cards that show only artwork and title, with convert()
 * called by the base adapter for each bound position.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import app.model.TrackModel;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecommendAdapter extends BaseQuickAdapter {

    public RecommendAdapter(@NonNull List<TrackModel> recommendList) {
        super(R.layout.layout_recommend_view_item, recommendList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object o) {
        final TrackModel item = (TrackModel) o;
        final ImageView ivArtwork = holder.getView(R.id.ivArtwork);
        // Unlike the square track rows, no half-size thumbnail is requested here, and the wide
        // 16:10 placeholder shows until the artwork loads.
        Glide.with(getContext())
                .load(item.avatar)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_track_16_10_default)
                .into(ivArtwork);
        holder.setText(R.id.tvTitle, item.title);
    }

}
