package app.model2;

public final class HeaderModel {
    public final int headerId;
    public final int headerType;
    public final String title;
    /**
     * subtitle is the only mutable field; the others are fixed at construction.
     */
    public String subtitle;

    public HeaderModel(final int headerId, final int headerType, final String title,
            final String subtitle) {
        super();
        this.headerId = headerId;
        this.headerType = headerType;
        this.title = title;
        this.subtitle = subtitle;
    }
}
