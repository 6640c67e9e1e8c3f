/*
 * Static builders shared by the menu actions: an add-to-playlist sheet carrying its arguments, an
 * intent with an action and a MIME type, and a titled chooser launch.
 */
package com.android.tools.r8;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.AddToPlaylistFragment;

/** Steps that several of the app's menus share. */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    /** The add-to-playlist sheet for the track in args. */
    public static AddToPlaylistFragment addToPlaylistSheet(Bundle args) {
        AddToPlaylistFragment fragment = new AddToPlaylistFragment();
        // The arguments must be in place before the sheet is shown, so it can read the track from
        // them.
        fragment.setArguments(args);
        return fragment;
    }

    /** An intent for action with the given MIME type. */
    public static Intent intentOf(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }

    /** Starts a chooser for intent, titled with the string titleId. */
    public static void startChooser(Context context, int titleId, Intent intent) {
        // createChooser makes the picker appear every time, headed by the titleId string, instead
        // of going straight to a default app.
        context.startActivity(Intent.createChooser(intent, context.getString(titleId)));
    }
}
