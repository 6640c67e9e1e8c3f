package app.music.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.TrackModel
import app.repository.LibraryRepository
import kotlinx.coroutines.launch

// ---------- MusicViewModel ----------
class MusicViewModel(application: Application) : ViewModel() {
    val repository = LibraryRepository(application)
    
    // Nested MusicViewModelFactory class
    class MusicViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts MusicViewModel or any supertype, such as ViewModel; any other requested
            // class falls through to the exception.
            if (modelClass.isAssignableFrom(MusicViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MusicViewModel(application) as T
            }
            throw IllegalArgumentException("Unable construct MusicViewModel")
        }
    }

    /**
     * Runs in viewModelScope, so the delete is cancelled if the ViewModel is cleared first.
     */
    fun deleteTrackInFavorite(trackModel: TrackModel) = viewModelScope.launch { repository.musicDao.deleteTrackInFavorite(trackModel) }
}
