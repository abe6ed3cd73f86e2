/*
 * Holds one category's ids, display name, image, colours and related commerce ids, all as final
 * fields set once in the constructor.
 */
package unnamed;

import java.util.List;

/**
 * A catalog category as the shop rows list it, built by CategoryLocal.toCategoryItem.
 */
public class CategoryItem {
    public final long id;
    public final long rootId;
    public final long parentId;
    public final String name;
    public final String imageUrl;
    /**
     * Kept as the list passed in, not copied, so changes made to that list show through here.
     */
    public final List<Long> commerces;
    public final String backgroundColor;
    public final String fontColor;

    public CategoryItem(long id, long rootId, long parentId, String name, String imageUrl, List<Long> commerces, String backgroundColor, String fontColor) {
        this.id = id;
        this.rootId = rootId;
        this.parentId = parentId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.commerces = commerces;
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
    }
}
