package app.ui.adapter;

import android.widget.ImageView;

import app.model.Category;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;

/**
 * Single-layout list of Category items. Its layout is shared with PlaylistAdapter, so ivAvatar,
 * tvTitle and tvSubtitle must stay in it.
 */
public final class OnlinePlaylistAdapter extends b.a.a.a.a.c {

    public OnlinePlaylistAdapter(List<Category> catList) {
        super(R.layout.layout_online_playlist_item, h.q.b.k.a(catList));
        h.q.b.e_2.e(catList, "catList");
    }

    @Override
    public void t(BaseViewHolder holder, Object item) {
        Category category = (Category)item;

        h.q.b.e_2.e(holder, "holder");
        h.q.b.e_2.e(category, "item");

        ImageView artwork = (ImageView)holder.getView(R.id.ivAvatar);
        b.c.a.b_2.e(artwork)
                .k(category.image)
                .C(0.5f)
                .e()
                .d(b.c.a.m.u.k.a_4)
                .i(R.drawable.ic_playlist_square_default)
                .z(artwork);

        holder.setText(R.id.tvTitle, category.name)
                .setText(R.id.tvSubtitle, category.playlist < 2
                        ? v().getString(R.string.n_playlist, category.playlist)
                        : v().getString(R.string.n_playlists, category.playlist));
    }
}
