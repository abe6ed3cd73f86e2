/*
 * Holds only a nested callback contract: dial runs the confirmed action, and onCancelled is called
 * when the prompt is dismissed.
 */
package unnamed;

/** A prompt before an action that needs a permission. */
public interface PermissionPrompt {
    /** Runs the action once the prompt is confirmed, or learns that it was cancelled. */
    interface ActionCallback {
        void dial();

        void onCancelled();
    }
}
