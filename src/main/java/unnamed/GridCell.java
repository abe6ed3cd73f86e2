/*
 * Holds a cell's fixed column, row, group and count, plus a mutable lastIndex that starts at -1,
 * meaning unset.
 */
package unnamed;

public final class GridCell {

    public final int column;
    public final int row;
    public final int group;
    public final int count;

    public int lastIndex = -1;

    public GridCell(
            int column,
            int row,
            int group,
            int count) {
        this.column = column;
        this.row = row;
        this.group = group;
        this.count = count;
    }

    public final boolean isMatchingGroup() {
        // Example: lastIndex 5 gives 5 % 3 * 3 = 6, so only group 6 matches; -1 never matches.
        return lastIndex != -1 && group == (lastIndex % 3 * 3);
    }

    @Override
    public final String toString() {
        return lastIndex + "|" + count;
    }
}
