package unnamed;

import android.view.View;

/** Stand-in for the outside dialog library's OK-button handler: runs the card's action, then closes the card. */
public final class PositiveButtonClickListener implements View.OnClickListener {
    public final MessageCardDialog card;
    public final Runnable action;

    public PositiveButtonClickListener(MessageCardDialog card, Runnable action) {
        this.card = card;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.run();
        card.dismiss();
    }
}
