package app.ui;

/**
 * Only stores the fragment and the text. It has no behaviour of its own.
 */
public final class TextHolder implements b.f.c.b.c.a {
    public final SearchFragment fragment;
    public final CharSequence text;

    public TextHolder(SearchFragment searchFragment, CharSequence charSequence) {
        this.fragment = searchFragment;
        this.text = charSequence;
    }
}
