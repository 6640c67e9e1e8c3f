/*
 * Binds TrackModel items into category detail rows showing artwork, title, a duration with icon
 * and colour, and formatted play and like counts. Implementing LoadMoreModule marks the adapter
 * for the library's load-more support.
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
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class CategoryDetailAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public CategoryDetailAdapter(List<TrackModel> trackList) {
        super(R.layout.layout_category_detail_item, TypeIntrinsics.asMutableList(trackList));
        Intrinsics.checkNotNullParameter(trackList, "trackList");
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // A non-TrackModel entry in the list fails on this cast before any view is touched.
        TrackModel local = (TrackModel)item;

        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(local, "item");


        ImageView artwork = (ImageView)helper.getView(R.id.ivArtwork);
        // Glide.with(artwork) ties the request to the host of the view. The track placeholder and
        // then a half-size thumbnail show until the full image loads.
        Glide.with(artwork)
                .load(local.avatar)
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_track_square_default)
                .into(artwork);

        helper.setText(R.id.tvTitle, local.title)
                .setImageResource(R.id.ivDuration, R.drawable.ic_duration)
                .setText(R.id.tvDuration, DateUtils.formatElapsedTime((long)(float) Math.ceil(local.duration / (float)1000)))
                .setTextColor(R.id.tvDuration, androidx.core.content.ContextCompat.getColor(getContext(), R.color.textColorSecondary))
                .setText(R.id.tvPlaybackCount, CountFormatter.format(local.playbackCount))
                .setText(R.id.tvLike, CountFormatter.format(local.likesCount));
    }
}
