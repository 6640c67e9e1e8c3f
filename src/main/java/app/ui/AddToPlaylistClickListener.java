package app.ui;

import android.view.View;
import android.widget.Toast;

import com.kpopmusic.kpopmusicplayer.R;

import app.model.Playlist;
import app.model.TrackModel;
import app.music.viewmodel.AddTrackToPlaylistCoroutine;
import app.music.viewmodel.MusicViewModel;
import app.util.FragmentHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class AddToPlaylistClickListener implements android.view.View.OnClickListener {
    public final AddToPlaylistFragment owner;


    public AddToPlaylistClickListener(AddToPlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        // With nothing in selectedPlaylists, no add runs and no toast shows, but the fragment-manager
        // refresh and dismiss below still run.
        if (owner.selectedPlaylists.size() > 0) {
            MusicViewModel viewModel = owner.getViewModel();
            TrackModel trackModel = owner.trackModel;
            Intrinsics.checkNotNull(trackModel);
            ArrayList<Playlist> playlists = owner.selectedPlaylists;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(trackModel, "trackModel");
            Intrinsics.checkNotNullParameter(playlists, "playlistList");
            // Add the track to the chosen playlists in the view model's coroutine scope
            viewModel.addTrackToPlaylist(trackModel, playlists);
            Toast.makeText(owner.getContext(), owner.getString(R.string.add_to_playlist_successfully), 0).show();
        }
        // The refresh with argument 2 is skipped when owner.getActivity() returns null. dismiss runs in every
        // case, so the click always ends here.
        androidx.fragment.app.FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
            FragmentHelper.refreshFragment(supportFragmentManager, 2);
        }
        owner.dismiss();
    }
}
