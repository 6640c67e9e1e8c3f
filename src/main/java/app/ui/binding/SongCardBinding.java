/*
 * Holds a playlist header's artwork, back button, play and shuffle buttons, playlist name and
 * subtitle, together with the song list, under a ConstraintLayout root. The caller finds every
 * view and passes them by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class SongCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView artworkView;

    public final ImageView backButton;

    public final RecyclerView songList;

    public final RelativeLayout playButton;

    public final RelativeLayout shuffleButton;

    public final TextView subtitleView;

    public final TextView playlistNameView;

    /**
     * Five TextViews end the list in the order play label, playlist name, shuffle label, subtitle
     * and title, and four ImageViews sit together. So the second TextView must be the playlist
     * name and the fourth the subtitle; an offset of one compiles and shows the wrong text.
     */
    public SongCardBinding(ConstraintLayout rootView, AppBarLayout appBar,
            RelativeLayout playButton, RelativeLayout shuffleButton,
            CardView artworkCard, ImageView artworkView,
            ImageView backButton, ImageView playIcon,
            ImageView shuffleIcon, RecyclerView songList,
            TextView playLabel, TextView playlistNameView,
            TextView shuffleLabel, TextView subtitleView,
            TextView titleView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.shuffleButton = shuffleButton;
        this.artworkView = artworkView;
        this.backButton = backButton;
        this.songList = songList;
        this.playlistNameView = playlistNameView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
