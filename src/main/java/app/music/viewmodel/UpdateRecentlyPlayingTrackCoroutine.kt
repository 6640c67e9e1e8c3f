package app.music.viewmodel

/**
 * Keyed by title rather than TrackModel; playedAt reaches the DAO unchanged.
 */
class UpdateRecentlyPlayingTrackCoroutine(private val viewModel: MusicViewModel, private val title: String, private val playedAt: Long) {
    suspend operator fun invoke() { viewModel.repository.musicDao.updateRecentlyPlayingTrack(title, playedAt) }
}
