package app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import app.data.model.TrackModel;

import java.util.List;

/**
 * Binds TrackModel items to the recommendation row. Only the artwork and the title are shown.
 */
public final class RecommendAdapter extends b.a.a.a.a.c {

    public RecommendAdapter(@NonNull List<TrackModel> recommendList) {
        super(R.layout.layout_recommend_view_item, recommendList);
    }

    @Override
    public void t(@NonNull BaseViewHolder holder, @NonNull Object o) {
        final TrackModel item = (TrackModel) o;
        final ImageView ivArtwork = holder.getView(R.id.ivArtwork);
        // The artwork uses the 16:10 track placeholder, not the square one the list rows use.
        b.c.a.b_2.d(v())
                .k(item.thumbnail)
                .e()
                .d(b.c.a.m.u.k.a_4)
                .i(R.drawable.ic_track_16_10_default)
                .z(ivArtwork);
        holder.setText(R.id.tvTitle, item.title);
    }

}
