package app.menu;

/**
 * What a row's popup menu does for each of its items. Some rows' callbacks give the five actions
 * the short names a() to e(), in the same order; the menu reaches those through the defaults.
 */
public interface MenuActionCallback {
    default void onRename() {
        a();
    }

    default void onShare() {
        b();
    }

    default void onAddToPlaylist() {
        c();
    }

    default void onDelete() {
        d();
    }

    default void onFavorite() {
        e();
    }

    default void a() {
    }

    default void b() {
    }

    default void c() {
    }

    default void d() {
    }

    default void e() {
    }
}
