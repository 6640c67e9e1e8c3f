/*
 * Binds Category items into R.layout.layout_brand_view_item rows. convert loads the image into
 * ivArtwork through Glide, then writes the name and a playlist-count line taken from a singular or
 * plural string resource.
 */
package app.ui.adapter;

import android.widget.ImageView;

import app.model.Category;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BrandViewAdapter extends BaseQuickAdapter {

    public BrandViewAdapter(List<Category> data) {
        // Java requires the super call to come first, so the null check on data runs only after
        // the list has been handed to the base adapter as a mutable list.
        super(R.layout.layout_brand_view_item, TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Each item is cast to Category, so a list entry of any other type fails here with
        // ClassCastException.
        Category moodViewItem = (Category)item;

        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(moodViewItem, "item");

        ImageView artwork = (ImageView)helper.getView(R.id.ivArtwork);
        // Glide scopes the request to the adapter's context. It shows the placeholder, then a
        // half-size thumbnail, until the full image arrives, and DiskCacheStrategy.ALL caches both
        // the source and the transformed data on disk.
        Glide.with(getContext())
                .load(moodViewItem.image)
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_playlist_square_default)
                .into(artwork);

        helper.setText(R.id.tvTitle, moodViewItem.name)
                .setText(R.id.tvSubtitle, moodViewItem.playlistCount < 2
                        ? getContext().getString(R.string.n_playlist, moodViewItem.playlistCount)
                        : getContext().getString(R.string.n_playlists, moodViewItem.playlistCount));
    }
}
