/*
 * Invoking suspends while the track and the whole playlist list go to the DAO in one call.
 */
package app.music.viewmodel

import app.model.Playlist
import app.model.TrackModel

class AddTrackToPlaylistCoroutine(private val viewModel: MusicViewModel, private val track: TrackModel, private val playlists: List<Playlist>) {
    suspend operator fun invoke() { viewModel.repository.musicDao.addTrackToPlaylist(track, playlists) }
}
