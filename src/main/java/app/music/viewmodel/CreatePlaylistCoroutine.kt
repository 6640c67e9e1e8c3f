/*
 * Invoking suspends while the stored playlist is passed to the DAO's createPlaylist call.
 */
package app.music.viewmodel

import app.model.Playlist

class CreatePlaylistCoroutine(private val viewModel: MusicViewModel, private val playlist: Playlist) {
    suspend operator fun invoke() { viewModel.repository.musicDao.createPlaylist(playlist) }
}
