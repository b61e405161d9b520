/*
 * A bottom sheet whose host must be PreviewActivity, since both buttons use that activity's loaded
 * ad and premium launcher. onCreateDialog keeps the BottomSheetDialog in the inherited dialog
 * field and returns it. The layout is inflated in onCreateView and the buttons are wired in
 * onViewCreated. The premium path starts PremiumActivity through the activity's launcher, so the
 * result returns to the activity.
 */
package sheets;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

import app.ui.RewardHandler;
import fragment.BaseDialogFragment;

/**
 * Offers the two ways to open a premium day of PreviewActivity (tag "UnlockTraining"): watch the
 * rewarded ad that the screen has loaded, or become premium. RewardHandler unlocks the day and
 * closes the sheet.
 */
public class UnlockTrainingSheet extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new BottomSheetDialog(requireContext(), getTheme());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.sheet_unlock_training, container, false);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View view) {
        // The cast throws ClassCastException when the sheet is shown over any other activity.
        PreviewActivity activity = (PreviewActivity) requireActivity();
        view.findViewById(R.id.btn_watch_video).setOnClickListener(v -> {
            if (activity.loadedAd != null) {
                activity.loadedAd.show(activity, new RewardHandler(activity));
            } else {
                Toast.makeText(activity, R.string.preview_no_video, Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.btn_go_premium).setOnClickListener(
                v -> activity.premiumLauncher.launch(new Intent(activity, PremiumActivity.class)));
    }
}
