/*
 * Compares shop names with the default locale's collator at PRIMARY strength, so "cafe" and "Café"
 * compare as equal.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

/** Orders shops by name, accents and case ignored. */
public final class ShopComparator implements Comparator<ShopItem> {
    private final Collator collator = Collator.getInstance();

    public ShopComparator() {
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(ShopItem first, ShopItem second) {
        return collator.compare(first.name, second.name);
    }
}
