/*
 * Observes a Playlist and fills LocalPlaylistFragment's header with it. Glide loads the artwork
 * into the artwork view with a default placeholder and full disk caching. The playlist name and a
 * track-count line are then set. A null playlist or a detached fragment changes nothing. Each view
 * access re-reads fragment.binding and throws if it was never set.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import app.model.Playlist;
import app.ui.binding.SongCardBinding;

import com.kpopmusic.kpopmusicplayer.R;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;

public final class PlaylistCoverObserver implements androidx.lifecycle.Observer {
    public final LocalPlaylistFragment fragment;

    public PlaylistCoverObserver(LocalPlaylistFragment localPlaylistFragment) {
        this.fragment = localPlaylistFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Playlist playlist = (Playlist) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (playlist != null) {
            Context context = fragment.getContext();
            if (context != null) {
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
                // The placeholder drawable shows until the artwork arrives.
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(playlist.artwork).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_playlist_square_default);
                SongCardBinding songCardBinding = fragment.binding;
                if (songCardBinding != null) {
                    requestBuilder.into(songCardBinding.artworkView);
                    SongCardBinding songCardBinding2 = fragment.binding;
                    if (songCardBinding2 != null) {
                        songCardBinding2.playlistNameView.setText(playlist.name);
                        SongCardBinding songCardBinding3 = fragment.binding;
                        if (songCardBinding3 != null) {
                            TextView textView = songCardBinding3.subtitleView;
                            long trackCount = playlist.trackCount;
                            // Counts below 2 use the singular string: 0 and 1 pick n_track, and 2
                            // and above pick n_tracks. For example, trackCount 5 gives n_tracks
                            // formatted with 5. The count is passed as a Long format argument.
                            textView.setText(trackCount < 2L ? context.getString(R.string.n_track, Long.valueOf(trackCount)) : context.getString(R.string.n_tracks, Long.valueOf(trackCount)));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the first binding read, before the artwork is loaded, was
                // null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
