/*
 * Solves a damped spring in closed form. From the previous position, velocity and elapsed
 * milliseconds it computes the new position and velocity relative to finalPosition. The first
 * update derives the two roots or the damped frequency from stiffness and dampingRatio and caches
 * them, and they are not recomputed later. Every call overwrites and returns the same output
 * vector.
 */
package unnamed;

public final class SpringAnimator {

    /**
     * Used as the natural frequency: sqrt(1500) is about 38.73 per second.
     */
    public double stiffness = Math.sqrt(1500);

    public double dampingRatio = 0.5;

    /**
     * MAX_VALUE marks the target as unset, and updatePosition throws until a real target is
     * assigned.
     */
    public double finalPosition = Double.MAX_VALUE;

    public double negativeRoot;
    public double positiveRoot;

    public double dampedFrequency;

    public double valueThreshold;
    public double velocityThreshold;

    public boolean initialized = false;

    public final PhysicsAnimation.Vector2 output = new PhysicsAnimation.Vector2();

    public SpringAnimator() {}

    public SpringAnimator(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Advances the spring by deltaT milliseconds and returns its new position and velocity.
     */
    public final PhysicsAnimation.Vector2 updatePosition(double lastDisplacementFromEquilibrium,
                                  double lastVelocity,
                                  long deltaT) {
        if (!initialized) {
            if (finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException(
                        "Error: Final position of the spring must be set before the animation starts");
            }
            // Over-damped: the two real roots are -ratio*stiffness plus or minus
            // stiffness*sqrt(ratio squared - 1). For example, ratio 2 and stiffness 10 give about
            // -2.68 and -37.32.
            if (dampingRatio > 1) {
                positiveRoot = -dampingRatio * stiffness + stiffness * Math.sqrt(dampingRatio * dampingRatio - 1);
                negativeRoot = -dampingRatio * stiffness - stiffness * Math.sqrt(dampingRatio * dampingRatio - 1);
            } else if (dampingRatio >= 0 && dampingRatio < 1) {
                // Under-damped oscillation frequency: with the defaults this is 38.73 *
                // sqrt(0.75), about 33.54.
                dampedFrequency = stiffness * Math.sqrt(1 - dampingRatio * dampingRatio);
            }
            initialized = true;
        }

        // Milliseconds are converted to seconds, the time unit the exponents use; 16 ms becomes
        // 0.016.
        double deltaTSec = deltaT / 1000.0;
        // Initial displacement of the spring at t = 0
        double initialDisplacement = lastDisplacementFromEquilibrium - finalPosition;
        double displacement;
        double velocity;
        double c1;
        double c2;
        if (dampingRatio > 1) {
            // Over damping
            c1 = (negativeRoot * initialDisplacement - lastVelocity) / (negativeRoot - positiveRoot);
            c2 = initialDisplacement - c1;
            displacement = c2 * Math.pow(Math.E, negativeRoot * deltaTSec) +
                    c1 * Math.pow(Math.E, positiveRoot * deltaTSec);
            velocity = c2 * negativeRoot * Math.pow(Math.E, negativeRoot * deltaTSec) +
                    c1 * positiveRoot * Math.pow(Math.E, positiveRoot * deltaTSec);
        } else if (dampingRatio == 1) {
            // Critical damping
            c1 = initialDisplacement;
            // c2 follows from requiring the starting velocity to equal lastVelocity, for x = (c1 +
            // c2*t)*e^(-stiffness*t).
            c2 = initialDisplacement * stiffness + lastVelocity;
            displacement = (c1 + c2 * deltaTSec) * Math.pow(Math.E, -stiffness * deltaTSec);
            velocity = (c1 + c2 * deltaTSec) * -stiffness * Math.pow(Math.E, -stiffness * deltaTSec) +
                    c2 * Math.pow(Math.E, -stiffness * deltaTSec);
        } else {
            // Under damping
            c1 = initialDisplacement;
            c2 = (initialDisplacement * dampingRatio * stiffness + lastVelocity) / dampedFrequency;
            double cosCoeff = c1 * Math.cos(dampedFrequency * deltaTSec);
            double sinCoeff = c2 * Math.sin(dampedFrequency * deltaTSec);
            displacement = Math.pow(Math.E, -dampingRatio * stiffness * deltaTSec) *
                    (cosCoeff + sinCoeff);
            cosCoeff = -dampedFrequency * c1 * Math.sin(dampedFrequency * deltaTSec);
            sinCoeff = dampedFrequency * c2 * Math.cos(dampedFrequency * deltaTSec);
            // Velocity is the product-rule derivative: the decay term -ratio*stiffness*x, plus the
            // decayed derivative of the cosine and sine terms.
            double coeff = -stiffness * displacement * dampingRatio;
            velocity = coeff + Math.pow(Math.E, -dampingRatio * stiffness * deltaTSec) *
                    (cosCoeff + sinCoeff);
        }

        // Shifts the position from equilibrium-relative back to absolute; velocity needs no shift.
        displacement += finalPosition;

        // Narrowed to float for the vector fields: x holds position and y holds velocity.
        output.x = (float) displacement;
        output.y = (float) velocity;

        return output;
    }
}
