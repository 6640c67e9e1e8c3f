/*
 * Gives UI code fire-and-forget entry points for favorite, playlist and play-history changes. Each
 * public method launches a coroutine in viewModelScope and returns its Job. Most build a one-shot
 * wrapper around this view model and their arguments and invoke it at once, while
 * deleteTrackInFavorite calls the DAO directly. When the view model is cleared, viewModelScope is
 * cancelled, and any of these coroutines still running is cancelled with it.
 */
package app.music.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.Playlist
import app.model.TrackModel
import app.repository.LibraryRepository
import kotlinx.coroutines.launch

class MusicViewModel(application: Application) : ViewModel() {
    /**
     * Public because every wrapper class reads musicDao through it; each view model instance
     * builds its own repository.
     */
    val repository = LibraryRepository(application)
    
    class MusicViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes when modelClass is MusicViewModel or a supertype, so asking for
            // ViewModel::class.java also yields a MusicViewModel.
            if (modelClass.isAssignableFrom(MusicViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MusicViewModel(application) as T
            }
            // Any other requested class, such as an unrelated view model, ends here.
            throw IllegalArgumentException("Unable construct MusicViewModel")
        }
    }

    fun deleteTrackInFavorite(trackModel: TrackModel) = viewModelScope.launch { repository.musicDao.deleteTrackInFavorite(trackModel) }

    fun addTrackToFavorite(trackModel: TrackModel) = viewModelScope.launch { AddTrackToFavoriteCoroutine(this@MusicViewModel, trackModel)() }

    fun deleteAllTrackInFavorite(trackList: List<TrackModel>) = viewModelScope.launch { DeleteAllTrackInFavoriteCoroutine(this@MusicViewModel, trackList)() }

    fun createPlaylist(playlistModel: Playlist) = viewModelScope.launch { CreatePlaylistCoroutine(this@MusicViewModel, playlistModel)() }

    fun updatePlaylist(playlistModel: Playlist) = viewModelScope.launch { UpdatePlaylistCoroutine(this@MusicViewModel, playlistModel)() }

    fun deletePlaylist(playlistModel: Playlist) = viewModelScope.launch { DeletePlaylistCoroutine(this@MusicViewModel, playlistModel)() }

    fun addTrackToPlaylist(trackModel: TrackModel, playlistList: List<Playlist>) =
        viewModelScope.launch { AddTrackToPlaylistCoroutine(this@MusicViewModel, trackModel, playlistList)() }

    fun deleteTrackInPlaylist(trackModel: TrackModel, playlistModel: Playlist) =
        viewModelScope.launch { DeleteTrackInPlaylistCoroutine(this@MusicViewModel, trackModel, playlistModel)() }

    fun updateTrackHit(trackModel: TrackModel) = viewModelScope.launch { UpdateTrackHitCoroutine(this@MusicViewModel, trackModel)() }

    fun updateRecentlyPlayingTrack(trackId: String, playedAt: Long) =
        viewModelScope.launch { UpdateRecentlyPlayingTrackCoroutine(this@MusicViewModel, trackId, playedAt)() }
}
