/*
 * Unlocks training in PreviewActivity from two sources: a rewarded ad's earned-reward callback and
 * an activity result. Both paths call unlockTraining and dismiss the UnlockTraining sheet if it is
 * attached. The ad path unlocks first and then dismisses. The result path acts only on result code
 * -1 and dismisses before unlocking.
 */
package app.ui;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import fragment.BaseDialogFragment;

import sheets.UnlockTrainingSheet;

public final class RewardHandler implements ActivityResultCallback, OnUserEarnedRewardListener {
    public final PreviewActivity activity;

    public RewardHandler(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.activity.unlockTraining();

        // The sheet is found by its tag; null means it is not attached, so there is nothing to
        // dismiss.
        BaseDialogFragment bottomSheet = (UnlockTrainingSheet) activity.fragmentManager().findFragmentByTag("UnlockTraining");
        if (bottomSheet != null)
            bottomSheet.dismiss();
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        PreviewActivity activity = this.activity;
        // -1 is Activity.RESULT_OK; a cancelled or any other result leaves the training locked.
        if (result.getResultCode() == -1) {
            BaseDialogFragment bottomSheet = (UnlockTrainingSheet) activity.fragmentManager().findFragmentByTag("UnlockTraining");
            // The premium flag is read, but the training is unlocked either way
            result.getData().getExtras().getBoolean("PREMIUM_MEMBER", false);
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
            activity.unlockTraining();
        }
    }
}
