/*
 * Renders a mixed search list from ViewTypedEntry items, where viewType picks one of three
 * registered layouts. Type 2 entries carry a TrackModel and are bound directly as result rows.
 * Entries of any other type pass their raw item to the CatSearchView inside their layout.
 * LoadMoreModule lets the base adapter attach its load-more footer for paged results.
 */
package app.ui.adapter;

import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.customview.CatSearchView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import app.model.TrackModel;
import app.util.CountFormatter;
import app.model2.ViewTypedEntry;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class SearchResultAdapter extends BaseMultiItemQuickAdapter implements LoadMoreModule {

    public SearchResultAdapter(@NonNull List<ViewTypedEntry> data) {
        super(data);
        // Every layout registered for a type other than 2 must contain R.id.catView, because convert()
        // looks that view up for any non-2 entry.
        addItemType(1, R.layout.layout_search_recently_item);
        // Types 1 and 5 use different layouts but both reach the CatSearchView branch of
        // convert().
        addItemType(5, R.layout.layout_search_vline_item);
        addItemType(2, R.layout.layout_search_result_view_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object o) {
        // The base adapter has already chosen the layout from entry.viewType, so a type 2 entry
        // must hold a TrackModel for the cast below to succeed.
        final ViewTypedEntry entry = (ViewTypedEntry) o;
        // View type 2 is a search result row
        if (entry.viewType == 2) {
            final TrackModel item = (TrackModel) entry.item;
            final ImageView ivArtwork = holder.getView(R.id.ivArtwork);
            // thumbnail(0.5F) first shows a half-resolution copy of the same image while the full
            // one loads.
            Glide.with(ivArtwork)
                    .load(item.avatar)
                    .thumbnail(0.5F)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_track_square_default)
                    .into(ivArtwork);
            holder.setText(R.id.tvSubtitle, item.artist);
            // A track whose policy is "SNIP" is shown as an unavailable preview. The duration icon
            // and text take the unavailable colour, the title gains a "[Preview] " prefix, and the
            // play and like counters are hidden.
            if (!item.policy.isEmpty() && item.policy.equals("SNIP")) {
                // Set unavailable design
                holder.<ImageView>getView(R.id.ivDuration)
                        .setColorFilter(ContextCompat.getColor(getContext(), R.color.colorUnavailable), PorterDuff.Mode.SRC_IN);

                holder.setText(R.id.tvTitle, "[Preview] " + item.title)
                        .setImageResource(R.id.ivDuration, R.drawable.ic_unavailable)
                        .setText(R.id.tvDuration, getContext().getString(R.string.unavailable))
                        .setTextColor(R.id.tvDuration, ContextCompat.getColor(getContext(), R.color.colorUnavailable))
                        .setVisible(R.id.ivPlaybackCount, false)
                        .setVisible(R.id.tvPlaybackCount, false)
                        .setVisible(R.id.ivLike, false)
                        .setVisible(R.id.tvLike, false);
            } else {
                // Set normal design
                holder.<ImageView>getView(R.id.ivDuration)
                        .setColorFilter(ContextCompat.getColor(getContext(), R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);

                // Both branches set the same views: colour filter, icon, duration text colour and
                // counter visibility. Holders are recycled between preview rows and normal rows,
                // so leaving out any reset would let a reused row keep hidden counters or
                // unavailable colouring. Here the duration is rounded up to whole seconds.
                holder.setText(R.id.tvTitle, item.title)
                        .setImageResource(R.id.ivDuration, R.drawable.ic_duration)
                        .setText(R.id.tvDuration, DateUtils.formatElapsedTime((long) Math.ceil(item.duration / 1000F)))
                        .setTextColor(R.id.tvDuration, ContextCompat.getColor(getContext(), R.color.textColorSecondary))
                        .setVisible(R.id.ivPlaybackCount, true)
                        .setVisible(R.id.tvPlaybackCount, true)
                        .setVisible(R.id.ivLike, true)
                        .setVisible(R.id.tvLike, true)
                        .setText(R.id.tvPlaybackCount, CountFormatter.format(item.playbackCount))
                        .setText(R.id.tvLike, CountFormatter.format(item.likesCount));
            }
        } else {
            ((CatSearchView) holder.getView(R.id.catView)).loadData(entry.item);
        }
    }

}
