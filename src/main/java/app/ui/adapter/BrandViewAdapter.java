package app.ui.adapter;

import android.widget.ImageView;

import app.model.Category;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;

/**
 * Single-layout list of Category items showing image, name and playlist count.
 */
public final class BrandViewAdapter extends b.a.a.a.a.c {

    public BrandViewAdapter(List<Category> data) {
        super(R.layout.layout_brand_view_item, h.q.b.k.a(data));
        h.q.b.e_2.e(data, "data");
    }

    @Override
    public void t(BaseViewHolder helper, Object item) {
        Category moodViewItem = (Category)item;

        h.q.b.e_2.e(helper, "holder");
        h.q.b.e_2.e(moodViewItem, "item");

        ImageView artwork = (ImageView)helper.getView(R.id.ivArtwork);
        b.c.a.b_2.d(v())
                .k(moodViewItem.image)
                .C(0.5f)
                .e()
                .d(b.c.a.m.u.k.a_4)
                .i(R.drawable.ic_playlist_square_default)
                .z(artwork);

        helper.setText(R.id.tvTitle, moodViewItem.name)
                .setText(R.id.tvSubtitle, moodViewItem.playlistCount < 2
                        ? v().getString(R.string.n_playlist, moodViewItem.playlistCount)
                        : v().getString(R.string.n_playlists, moodViewItem.playlistCount));
    }
}
