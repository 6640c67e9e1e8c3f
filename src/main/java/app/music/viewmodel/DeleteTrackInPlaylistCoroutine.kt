/*
 * Invoking suspends while the track and its playlist reach the DAO in one deleteTrackInPlaylist
 * call.
 */
package app.music.viewmodel

import app.model.Playlist
import app.model.TrackModel

class DeleteTrackInPlaylistCoroutine(private val viewModel: MusicViewModel, private val track: TrackModel, private val playlist: Playlist) {
    suspend operator fun invoke() { viewModel.repository.musicDao.deleteTrackInPlaylist(track, playlist) }
}
