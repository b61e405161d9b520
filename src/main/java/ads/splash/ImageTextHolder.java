/*
 * RecyclerView row holder with an icon, a title and a subtitle. The constructor leaves all three
 * fields null, so the creator must assign them.
 */
package ads.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;

    public TextView subtitleText;

    public TextView titleText;

    public ImageTextHolder(View view) {
        super(view);
    }
}
