/*
 * Binds the included program section, from a given root, to its description text and day list. It
 * uses ActivityProgramBinding.required, so an absent id fails with the resource name instead of
 * leaving a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.R;

/** Views of the program screen's description and day list (include_program). */
public final class IncludeProgramBinding {
    public final View root;
    public final TextView description;
    public final RecyclerView recycler;

    private IncludeProgramBinding(View root, TextView description, RecyclerView recycler) {
        this.root = root;
        this.description = description;
        this.recycler = recycler;
    }

    /**
     * ActivityProgramBinding.bind calls this with the include's own view as root.
     */
    public static IncludeProgramBinding bind(View root) {
        return new IncludeProgramBinding(root,
                ActivityProgramBinding.required(root, R.id.txt_program_description),
                ActivityProgramBinding.required(root, R.id.rc_program));
    }
}
