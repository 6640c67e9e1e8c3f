/*
 * Invoking suspends while the full track list goes to the DAO in a single deleteAllTrackInFavorite
 * call.
 */
package app.music.viewmodel

import app.model.TrackModel

class DeleteAllTrackInFavoriteCoroutine(private val viewModel: MusicViewModel, private val tracks: List<TrackModel>) {
    suspend operator fun invoke() { viewModel.repository.musicDao.deleteAllTrackInFavorite(tracks) }
}
