package app.ui.adapter;

import android.widget.ImageView;

import app.model.PlaylistModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;

/**
 * Reuses OnlinePlaylistAdapter's layout, so ivAvatar, tvTitle and tvSubtitle must stay in it for
 * both adapters.
 */
public final class PlaylistAdapter extends b.a.a.a.a.c implements b.a.a.a.a.a.c {

    public PlaylistAdapter(List<PlaylistModel> playlistList) {
        super(R.layout.layout_online_playlist_item, h.q.b.k.a(playlistList));
        h.q.b.e_2.e(playlistList, "playlistList");
    }

    @Override
    public void t(BaseViewHolder holder, Object item) {
        PlaylistModel local = (PlaylistModel)item;

        h.q.b.e_2.e(holder, "holder");
        h.q.b.e_2.e(local, "item");


        ImageView artwork = (ImageView)holder.getView(R.id.ivAvatar);
        b.c.a.b_2.e(artwork)
                .k(local.thumbnail)
                .C(0.5f)
                .e()
                .d(b.c.a.m.u.k.a_4)
                .i(R.drawable.ic_playlist_square_default)
                .z(artwork);

        holder.setText(R.id.tvTitle, local.name)
                .setText(R.id.tvSubtitle, local.trackCount < 2
                        ? v().getString(R.string.n_track, local.trackCount)
                        : v().getString(R.string.n_tracks, local.trackCount));
    }
}
