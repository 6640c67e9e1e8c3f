/*
 * Invoking suspends while the stored track is passed to the DAO's updateTrackHit call.
 */
package app.music.viewmodel

import app.model.TrackModel

class UpdateTrackHitCoroutine(private val viewModel: MusicViewModel, private val track: TrackModel) {
    suspend operator fun invoke() { viewModel.repository.musicDao.updateTrackHit(track) }
}
