package app.ui;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

import fragments.BaseDialogFragment;

import result.ActivityOutcome;
import result.ResultCallback;

import rewardads.RewardListener;

import rewarddata.RewardItem;

import sheets.UnlockTrainingSheet;

/**
 * Unlocks the training either after a rewarded ad or after an activity result, closing the unlock
 * sheet in both cases.
 */
public final class RewardHandler implements ResultCallback, RewardListener {
    public final PreviewActivity activity;

    public RewardHandler(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.activity.unlockTraining();

        BaseDialogFragment mBottomSheet = (UnlockTrainingSheet) activity.fragmentManager().findFragmentByTag("UnlockTraining");
        // The sheet may already be gone, so dismissal runs only when the tag finds it.
        if (mBottomSheet != null)
            mBottomSheet.dismissInternal(false, false);
    }

    @Override
    public void onResult(Object obj) {
        ActivityOutcome p0 = (ActivityOutcome) obj;
        PreviewActivity this$0 = this.activity;
        // Only RESULT_OK (-1) unlocks; other result codes leave the training locked and the sheet
        // open.
        if (p0.resultCode == -1) {
            BaseDialogFragment mBottomSheet = (UnlockTrainingSheet) this$0.fragmentManager().findFragmentByTag("UnlockTraining");
            // The premium flag is read, but the training is unlocked either way
            p0.data.getExtras().getBoolean("PREMIUM_MEMBER", false);
            if (mBottomSheet != null) {
                mBottomSheet.dismissInternal(false, false);
            }
            this$0.unlockTraining();
        }
    }
}
