package unnamed;

/**
 * Stand-in for the position/velocity pair of androidx.dynamicanimation (package-private there, so it cannot be used
 * from here): the result of one spring step.
 */
public final class PhysicsAnimation {
    public static final class Vector2 {
        public float x;
        public float y;
    }
}
