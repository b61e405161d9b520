package rating;

import app.ui2.RatingDialogFragment;

import com.talnotec.taekwondo.admodule.CustomRatingBar;

/**
 * Hears the stars of a rating bar. Kind 11: the rating prompt (RatingDialogFragment) keeps the
 * number of stars chosen, which its Rate button acts on.
 */
public final class StarChangeHandler implements CustomRatingBar.OnStarChangeListener {
    public final Object owner;
    public final int kind;

    public StarChangeHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStarChange(CustomRatingBar ratingBar, float stars) {
        ((RatingDialogFragment) owner).ratingValue = (int) stars;
    }
}
