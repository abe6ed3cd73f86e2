package unnamed;

/** A row with a panel that expands. */
public interface ExpandableContract {
}
