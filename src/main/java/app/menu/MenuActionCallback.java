/*
 * Every action has an empty default, so an implementation overrides only the ones it handles.
 */
package app.menu;

/**
 * What a row's popup menu does for each of its items; an item a row leaves out does nothing.
 */
public interface MenuActionCallback {
    default void onRename() {
    }

    default void onShare() {
    }

    default void onAddToPlaylist() {
    }

    default void onDelete() {
    }

    default void onFavorite() {
    }
}
