/*
 * Reads the address from its arguments when created, then hands it to Glide once the view exists.
 * Glide loads it into the layout's image view.
 */
package workout;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talnotec.taekwondo.R;

/** The animation page of an exercise: the animation at the "param1" address, played by Glide. */
public class AnimationFragment extends Fragment {
    public String animationUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The address comes only from the arguments, which Android keeps for a recreated fragment,
        // so it is read again after recreation.
        if (getArguments() != null) {
            animationUrl = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_animation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Glide.with(this) ties the request to this fragment's lifecycle, not the activity's.
        Glide.with(this).load(Uri.parse(animationUrl)).into((ImageView) view.findViewById(R.id.img_animation));
    }
}
