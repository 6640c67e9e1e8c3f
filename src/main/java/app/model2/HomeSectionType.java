/*
 * Pairs a mutable view type id with any payload so a multi-type adapter can choose a layout from
 * getItemType(), and supplies section constants whose ViewTypeInfo keeps only the ids 1 to 5.
 */
package app.model2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class HomeSectionType implements MultiItemEntity {

    public int viewType;
    public Object payload;

    public HomeSectionType(final int viewType, final Object payload) {
        super();
        this.viewType = viewType;
        this.payload = payload;
    }

    /**
     * NONE is a null reference, not an instance.
     */
    public static final HomeSectionType NONE = null;
    public static final ViewTypeInfo RECOMMEND_VIEW = new ViewTypeInfo(1, "RecommendView");
    public static final ViewTypeInfo CHART_VIEW = new ViewTypeInfo(2, "ChartView");
    public static final ViewTypeInfo TOP_PLAYLIST_VIEW =
            new ViewTypeInfo(3, "TopPlaylistView");
    public static final ViewTypeInfo BRAND_VIEW = new ViewTypeInfo(4, "BrandView");
    public static final ViewTypeInfo MOOD_VIEW = new ViewTypeInfo(5, "MoodView");

    @Override
    public int getItemType() {
        return viewType;
    }
}
