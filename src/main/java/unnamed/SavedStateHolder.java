package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * restoreState takes any Parcelable; the Bundle from saveState qualifies.
 */
public interface SavedStateHolder {
  /** Returns the saved state. */
  Bundle saveState();

  /**
   * Restores previously saved state.
   *
   * @param savedState The saved state
   */
  void restoreState(Parcelable savedState);
}
