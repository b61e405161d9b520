package ads.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.c0_2;

/**
 * View holder with an icon, a title and a subtitle. The fields start null until the code that
 * builds the holder assigns them.
 */
public final class ImageTextHolder extends c0_2 {

    public ImageView iconView;

    public TextView subtitleText;

    public TextView titleText;

    public ImageTextHolder(View view) {
        super(view);
    }
}
