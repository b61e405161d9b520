/*
 * RecyclerView row holder with an icon, a title and a root view. The constructor leaves all three
 * fields null for the creator to assign.
 */
package ads.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextImageHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;

    public TextView titleText;

    public View rootView;

    public TextImageHolder(View view) {
        super(view);
    }
}
