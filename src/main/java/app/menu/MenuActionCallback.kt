package app.menu

/** What a row's popup menu does for each of its items. */
interface MenuActionCallback {
    fun onRename()

    fun onShare()

    fun onAddToPlaylist()

    fun onDelete()

    fun onFavorite()
}
