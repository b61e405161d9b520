package progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.taekwondo.R;

/**
 * A progress HUD in the manner of KProgressHUD: a turning spinner and a label in a box in the
 * middle of a dialog. prepare() makes the dialog; dimAmount and animateSpeed apply when it shows.
 */
public final class ProgressHud {
    public Dialog dialog;
    /** How fast the spinner turns: one turn takes 1000 / animateSpeed ms. */
    public int animateSpeed = 1;
    /** How much the screen behind the HUD is dimmed, 0 to 1. */
    public float dimAmount;

    private final Context context;
    private String label;
    private int boxBackground;

    private ProgressHud(Context context) {
        this.context = context;
    }

    public static ProgressHud create(Context context) {
        return new ProgressHud(context);
    }

    /** The usual look: the spinner and a white label in a dark rounded box. */
    public void setDefaultStyle() {
        boxBackground = R.drawable.bg_hud;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void prepare() {
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        if (boxBackground != 0) {
            box.setBackgroundResource(boxBackground);
        }
        ImageView spinner = new ImageView(context);
        spinner.setImageResource(R.drawable.hud_spinner);
        box.addView(spinner);
        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            box.addView(text);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnShowListener(shown -> {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(dimAmount);
            RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(1000L / animateSpeed);
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            spinner.startAnimation(turn);
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
