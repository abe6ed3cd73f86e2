/*
 * Sets DialogManager's static messageCard reference to null and does nothing else to the dialog.
 */
package unnamed;

/** OK on the message card: forgets the card, so that the next showCardDialog shows a new one. */
public final class PositiveButtonAction implements Runnable {
    @Override
    public void run() {
        DialogManager.messageCard = null;
    }
}
