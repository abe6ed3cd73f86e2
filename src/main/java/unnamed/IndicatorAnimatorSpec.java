package unnamed;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.IndeterminateDrawable;

/** Base for the animators of a progress indicator. */
public abstract class IndicatorAnimatorSpec<T extends Animator> {

  // The attached indicator spec.
  public IndeterminateDrawable owner;

  /** Two bounds for each segment. */
  @NonNull
  public final float[] segmentBounds;

  /** One color index for each segment. */
  @NonNull
  public final int[] segmentColorIndices;

  /**
   * Arrays are sized once here and never replaced: two bounds per segment, so 3 segments give 6
   * bounds and 3 color indices. A negative segmentNumber throws.
   */
  public IndicatorAnimatorSpec(int segmentNumber) {
    segmentBounds = new float[segmentNumber * 2];
    segmentColorIndices = new int[segmentNumber];
  }

  /** Starts the animators. */
  public abstract void startAnimators();

  /** Stops the animators. */
  public abstract void stopAnimators();

  /** Registers the callback for completed animations. */
  public abstract void registerAnimatorCallback(@Nullable Animatable2Compat.AnimationCallback callback);

  /** Invalidates the indicator drawing. */
  public abstract void invalidateDrawing();

  /** Resets the segments to the initial state. */
  public abstract void resetSegments();

  /** Requests the animation to restart. */
  public abstract void requestAnimationRestart();
}
