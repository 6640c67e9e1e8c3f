/*
 * Replaces the fragment's track list with the tracks of its current playlist, read through the
 * music DAO, then refreshes the adapter.
 */
package app.ui

import app.playlist.PlaylistTrackRelation

suspend fun LocalPlaylistLoadCoroutine(fragment: LocalPlaylistFragment) {

    fragment.run {

        val list = getViewModel().repository.musicDao.getPlaylistTrackList(playlist!!.id)

        trackList.clear()
        trackList.addAll((list[0] as PlaylistTrackRelation).trackList)
        adapter.notifyDataSetChanged()
    }
}
