/*
 * Keeps the two icons in step with one like status, and always tints at most one icon. setStatus
 * records the status, clears both icons and then tints the one that matches.
 */
package unnamed;

import android.widget.ImageView;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.R;

/** The like and dislike icons of a proposal's detail: the one of the user's opinion is tinted. */
public final class LikeController {
    /** How the detail screen marks what is selected: the colour resource of its tint. */
    public static final class Style {
        public int tint = R.color.like_selected;
    }

    public final Style style = new Style();
    public final ImageView likeIcon;
    public final ImageView dislikeIcon;
    /**
     * Starts as NONE, so both icons stay plain until setStatus is first called.
     */
    public Proposal.LikeStatus status = Proposal.LikeStatus.NONE;

    public LikeController(ImageView likeIcon, ImageView dislikeIcon) {
        this.likeIcon = likeIcon;
        this.dislikeIcon = dislikeIcon;
    }

    public void setStatus(Proposal.LikeStatus status) {
        this.status = status;
        // Both filters are cleared first, so switching from LIKE to DISLIKE leaves no old tint on
        // the like icon.
        likeIcon.clearColorFilter();
        dislikeIcon.clearColorFilter();
        if (status != Proposal.LikeStatus.NONE) {
            ImageLoader.applyTint(style.tint, status == Proposal.LikeStatus.LIKE ? likeIcon : dislikeIcon);
        }
    }
}
