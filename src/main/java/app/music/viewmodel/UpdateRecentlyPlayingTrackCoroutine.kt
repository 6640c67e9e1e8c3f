package app.music.viewmodel

/**
 * Keyed by trackId rather than TrackModel; playedAt reaches the DAO unchanged.
 */
class UpdateRecentlyPlayingTrackCoroutine(private val viewModel: MusicViewModel, private val trackId: String, private val playedAt: Long) {
    suspend operator fun invoke() { viewModel.repository.musicDao.updateRecentlyPlayingTrack(trackId, playedAt) }
}
