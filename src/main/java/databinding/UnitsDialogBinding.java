package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the weight and height dialog (layout dialog_weight), filled in by
 * WeightDialogFragment: cancel and save, the two inputs, the three height units and the two
 * weight units.
 */
public final class UnitsDialogBinding {
    public LinearLayout root;
    /** btn_cancel_weight */
    public Button firstButton;
    /** btn_enter_weight */
    public Button secondButton;
    public EditText heightInput;
    public EditText weightInput;
    /** txt_cm, txt_ft, txt_inc */
    public TextView firstHeightUnit;
    public TextView secondHeightUnit;
    public TextView thirdHeightUnit;
    public TextView kgUnit;
    public TextView lbsUnit;
}
