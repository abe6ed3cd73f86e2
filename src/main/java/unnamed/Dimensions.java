package unnamed;

public final class Dimensions implements Comparable {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Ratios are compared by cross-multiplying. E.g. 400x300 against 200x200: 80000 > 60000, so
     * the result is 200x150, inside the target. 300x400 gives 150x200. A zero own side divides by
     * zero in its branch.
     */
    public final Dimensions scaleToFit(Dimensions other) {
        int otherHeight = other.height;
        int ownWidth = this.width;
        int otherWidth = other.width;
        int ownHeight = this.height;

        return ownWidth * otherHeight >= otherWidth * ownHeight
                ? new Dimensions(otherWidth, ownHeight * otherWidth / ownWidth)
                : new Dimensions(ownWidth * otherHeight / ownHeight, otherHeight);
    }

    /**
     * Opposite comparison, covering the target: 400x300 against 200x200 gives 266x200, and 300x400
     * gives 200x266. Integer division truncates.
     */
    public final Dimensions scaleToFill(Dimensions other) {
        int otherHeight = other.height;
        int ownWidth = this.width;
        int otherWidth = other.width;
        int ownHeight = this.height;

        return ownWidth * otherHeight <= otherWidth * ownHeight
                ? new Dimensions(otherWidth, ownHeight * otherWidth / ownWidth)
                : new Dimensions(ownWidth * otherHeight / ownHeight, otherHeight);
    }

    /**
     * Orders by area only, so 2x8 and 4x4 compare as 0 although equals is false.
     */
    @Override
    public final int compareTo(Object other) {
        Dimensions that = (Dimensions) other;
        int area = width * height;
        int otherArea = that.width * that.height;
        if (otherArea < area) {
            return 1;
        } else if (otherArea > area) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        Dimensions other = (Dimensions) obj;

        return this.width == other.width
                && this.height == other.height;
    }

    /**
     * Uses the same two fields as equals, so equal sizes hash alike.
     */
    @Override
    public final int hashCode() {
        return 31 * width + height;
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
