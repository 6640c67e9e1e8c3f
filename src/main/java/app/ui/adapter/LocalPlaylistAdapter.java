package app.ui.adapter;

import android.text.format.DateUtils;
import android.widget.ImageView;

import app.data.model.TrackModel;
import app.util.CountFormatter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;

/**
 * Track rows for a library playlist showing artwork, title, artist, duration and counts.
 */
public final class LocalPlaylistAdapter extends b.a.a.a.a.c {


    public LocalPlaylistAdapter(List<TrackModel> data) {
        super(R.layout.layout_library_local_playlist_item, h.q.b.k.a(data));
        h.q.b.e_2.e(data, "data");
    }

    @Override
    public void t(BaseViewHolder helper, Object item) {
        TrackModel local = (TrackModel)item;

        h.q.b.e_2.e(helper, "holder");
        h.q.b.e_2.e(local, "item");


        ImageView artwork = (ImageView)helper.getView(R.id.ivArtwork);
        b.c.a.b_2.e(artwork)
                .k(local.artwork)
                .C(0.5f)
                .e()
                .d(b.c.a.m.u.k.a_4)
                .i(R.drawable.ic_track_square_default)
                .z(artwork);

        helper.setText(R.id.tvTitle, local.title)
                .setText(R.id.tvSubtitle, local.artist)
                .setText(R.id.tvDuration, DateUtils.formatElapsedTime((long)(float) Math.ceil(local.duration / (float)1000)))
                .setText(R.id.tvPlaybackCount, CountFormatter.format(local.playbackCount))
                .setText(R.id.tvLike, CountFormatter.format(local.likeCount));
    }

}
