package app.model2.color;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colours of the current theme. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
