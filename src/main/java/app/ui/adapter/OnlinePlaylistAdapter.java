/*
 * Binds Category items into R.layout.layout_online_playlist_item rows. Glide loads the image into
 * ivAvatar, and the name and a playlist count read from the category's playlist field are shown.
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

public final class OnlinePlaylistAdapter extends BaseQuickAdapter {

    public OnlinePlaylistAdapter(List<Category> catList) {
        super(R.layout.layout_online_playlist_item, TypeIntrinsics.asMutableList(catList));
        Intrinsics.checkNotNullParameter(catList, "catList");
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Entries of any type other than Category fail on this cast.
        Category category = (Category)item;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(category, "item");

        ImageView artwork = (ImageView)holder.getView(R.id.ivAvatar);
        // Scoped to the ImageView, the request shows the playlist placeholder and then a half-size
        // thumbnail, with full disk caching.
        Glide.with(artwork)
                .load(category.image)
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_playlist_square_default)
                .into(artwork);

        holder.setText(R.id.tvTitle, category.name)
                .setText(R.id.tvSubtitle, category.playlist < 2
                        ? getContext().getString(R.string.n_playlist, category.playlist)
                        : getContext().getString(R.string.n_playlists, category.playlist));
    }
}
