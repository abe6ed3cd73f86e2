package unnamed;

/** A row that shows a shop. */
public interface ShopViewContract {
}
