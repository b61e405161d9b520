/*
 * Shows a non-cancelable progress HUD labeled "Welcome Back!" over the loading layout and keeps it
 * in welcomeDialog. After 800 ms it posts a LoadingRunnable built with this activity and the value
 * 2.
 */
package com.talnotec.taekwondo.activity.ui;

import tasks.LoadingRunnable;

import progress.ProgressHud;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.taekwondo.R;

public class LoadingActivity extends AppCompatActivity {
    public ProgressHud welcomeDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // The HUD is skipped when the activity is already finishing, and any exception while
        // building it is only printed, so the delayed runnable is scheduled in every case.
        try {
            if (!isFinishing()) {
                ProgressHud dialogHelper = ProgressHud.create(this);
                dialogHelper.setDefaultStyle();
                dialogHelper.setLabel("Welcome Back!");
                dialogHelper.prepare();
                Dialog dialog = dialogHelper.dialog;
                dialog.setCancelable(false);
                dialog.setOnCancelListener(null);
                dialogHelper.animateSpeed = 2;
                dialogHelper.dimAmount = 0.5F;
                if (!dialogHelper.isShowing()) dialogHelper.dialog.show();
                welcomeDialog = dialogHelper;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A Handler built without a Looper uses the calling thread's looper, which is the main
        // thread here because onCreate runs on it.
        new Handler().postDelayed(new LoadingRunnable(this, 2), 800);
    }
}
