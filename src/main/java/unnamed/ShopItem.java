/*
 * Holds one shop's data in two groups: fields fixed by the constructor, and public mutable fields
 * that the listing screens fill later. The constructor only copies references, so the lists passed
 * in are shared with the caller, and the mutable fields start as null or 0. ShopComparator orders
 * these items by name. CatalogRemoteSource also builds them from server JSON with Gson, which
 * fills the fields without calling this constructor.
 */
package unnamed;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import java.util.List;

/**
 * A commerce as the shop list, the zone map and the proposals show it, built from the stored
 * commerce by CommerceLocal.toShopItem. The fields after the constructor's are not stored with
 * the commerce; the screens that list shops fill them.
 */
public class ShopItem {
    public final long id;
    public final String name;
    public final String description;
    public final String phone;
    public final String address;
    public final String website;
    /**
     * The coordinates are kept as strings; nothing here parses them.
     */
    public final String latitude;
    public final String longitude;
    public final String email;
    public final String imageUrl;
    public final String zoneCode;
    public final String zoneDescription;
    /**
     * Final only as a reference: the list itself can still change, and any change is visible to
     * the caller that passed it.
     */
    public final List<ExtraAttribute> extraAttributes;
    public final List<Long> categoryIds;
    public final long serverUpdatedAt;
    public final String whatsappNumber;
    public final String whatsappMessage;
    public final String twitterUrl;
    public final String instagramUrl;
    public final String youtubeUrl;
    public final String facebookUrl;
    public final String linkedinUrl;
    public final String bookTableUrl;

    /**
     * From here on the fields are not set by the constructor: the strings and the list start null,
     * and price and categoryId start at 0.
     */
    public String code;
    public String details;
    public String extra;
    public String oldPrice;
    public String newPrice;
    /**
     * priceText and price are set separately; nothing here derives one from the other.
     */
    public String priceText;
    public double price;
    public long categoryId;
    public List<CategoryItem> categories;

    public ShopItem(long id, String name, String description, String phone, String address, String website, String latitude, String longitude, String email, String imageUrl, String zoneCode, String zoneDescription, List<ExtraAttribute> extraAttributes, List<Long> categoryIds, long serverUpdatedAt, String whatsappNumber, String whatsappMessage, String twitterUrl, String instagramUrl, String youtubeUrl, String facebookUrl, String linkedinUrl, String bookTableUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.phone = phone;
        this.address = address;
        this.website = website;
        this.latitude = latitude;
        this.longitude = longitude;
        this.email = email;
        this.imageUrl = imageUrl;
        this.zoneCode = zoneCode;
        this.zoneDescription = zoneDescription;
        this.extraAttributes = extraAttributes;
        this.categoryIds = categoryIds;
        this.serverUpdatedAt = serverUpdatedAt;
        this.whatsappNumber = whatsappNumber;
        this.whatsappMessage = whatsappMessage;
        this.twitterUrl = twitterUrl;
        this.instagramUrl = instagramUrl;
        this.youtubeUrl = youtubeUrl;
        this.facebookUrl = facebookUrl;
        this.linkedinUrl = linkedinUrl;
        this.bookTableUrl = bookTableUrl;
    }
}
