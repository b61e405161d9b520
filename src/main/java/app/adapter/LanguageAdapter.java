/*
 * Lists language choices from TitledCount entries, showing each entry's subtitle as text and its
 * count as an icon resource. selectedIndex starts at -1, meaning no choice. A tap goes through
 * PositionClickListener, which sets selectedIndex, shows the activity's done button and redraws
 * all rows so that only the chosen row shows the selected check image. getSelectedLanguage then
 * returns the chosen entry's title.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talnotec.taekwondo.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.taekwondo.model.TitledCount;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public LanguageFirstOpenActivity activity;
    public ArrayList items;
    public int selectedIndex;

    public LanguageAdapter(LanguageFirstOpenActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) baseViewHolder;
        TitledCount titledCount = (TitledCount) this.items.get(position);
        languageViewHolder.titleView.setText((CharSequence) titledCount.subtitle);
        // The entry's count field is used directly as the drawable resource ID.
        languageViewHolder.iconView.setImageResource(titledCount.count);
        int selected = this.selectedIndex;
        ImageView imageView = languageViewHolder.checkView;
        // Every row is reset to one of the two check images, so after notifyDataSetChanged only
        // the selected position keeps the selected image.
        if (position == selected) {
            imageView.setImageResource(2131231096);
        } else {
            imageView.setImageResource(2131231112);
        }
        // A new listener per bind captures this row's position at bind time.
        PositionClickListener positionClickListener = new PositionClickListener(this, position, titledCount);
        languageViewHolder.itemView.setOnClickListener(positionClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558591, viewGroup, false);
        LanguageViewHolder languageViewHolder = new LanguageViewHolder(view);
        languageViewHolder.titleView = (TextView) view.findViewById(2131362804);
        languageViewHolder.iconView = (ImageView) view.findViewById(2131362233);
        languageViewHolder.checkView = (ImageView) view.findViewById(2131362230);
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(2131362349);
        return languageViewHolder;
    }

    /**
     * Returns the selected entry's title, or an empty string when nothing is selected or the index
     * is past the list end; for example, selectedIndex 3 with two items returns the empty string.
     */
    public final String getSelectedLanguage() {
        int selected = this.selectedIndex;
        if (selected != -1) {
            ArrayList items = this.items;
            if (selected < items.size()) {
                return ((TitledCount) items.get(this.selectedIndex)).title;
            }
        }
        return "";
    }
}
