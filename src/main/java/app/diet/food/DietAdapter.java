/*
 * One RecyclerView adapter serves three lists, picked by mode. Mode 0 shows nutrition items with a
 * stacked progress view. Mode 1 shows 30 diet-day rows whose done state is read from preferences.
 * Any other mode shows titled tag lists. The data field holds an ArrayList of NutritionItem, a
 * DietActivity, or a NamedTypedList, matching the mode, and every method casts it that way. Only
 * the DietActivity constructor fills data; with the int constructor the caller must assign it
 * before the list asks for a count. updateRating changes one nutrition item's progress and redraws
 * that row.
 */
package app.diet.food;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.activity.DietActivity;
import com.talnotec.taekwondo.customui.ProgressStackedView;
import com.talnotec.taekwondo.model.NamedStringList;
import com.talnotec.taekwondo.model.NamedTypedList;
import com.talnotec.taekwondo.model.NutritionItem;
import com.talnotec.taekwondo.utils.UserPreferences;

import ads.splash.ImageTextHolder;
import ads.splash.TextImageHolder;
import app.adapter.PositionClickListener;

import java.util.ArrayList;
import java.util.List;

public final class DietAdapter extends RecyclerView.Adapter {
    // 0: nutrition items, 1: diet days, otherwise: named tag lists
    public final int mode;
    /**
     * Holds a mode-0 item list, a mode-1 activity, or a NamedTypedList for the other modes. The
     * owner sets it directly.
     */
    public Object data;

    /**
     * data stays null here. getItemCount casts and reads it, so it has to be set before the
     * adapter is attached.
     */
    public DietAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Diet days need the activity both for strings and for the preferences that hold each day's
     * done flag.
     */
    public DietAdapter(DietActivity activity) {
        this.mode = 1;
        this.data = activity;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return ((ArrayList) this.data).size();
            case 1:
                // The row count is fixed at 30 and does not depend on data.
                return 30;
            default:
                return ((NamedTypedList) this.data).items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                {
                    NutritionViewHolder holder = (NutritionViewHolder) viewHolder;
                    NutritionItem nutritionItem = (NutritionItem) ((ArrayList) this.data).get(position);
                    holder.titleView.setText(nutritionItem.title);
                    ProgressStackedView progressStackedView = holder.progressView;
                    progressStackedView.setNutritionData(nutritionItem);
                    return;
                }
            case 1:
                {
                    TextImageHolder holder = (TextImageHolder) viewHolder;
                    DietActivity activity = (DietActivity) this.data;
                    StringBuilder sb = new StringBuilder();
                    // The title is a string resource, a space, and a 1-based day number, so
                    // position 0 shows day 1.
                    sb.append(activity.getString(2132017576));
                    sb.append(" ");
                    sb.append(position + 1);
                    holder.titleText.setText(sb.toString());
                    UserPreferences prefs = activity.preferences;
                    // For position 4 the key is "IS_DONE_DIET5". A missing key reads as not done.
                    String key = "IS_DONE_DIET" + (position + 1);
                    boolean done = ((SharedPreferences) prefs.storage).getBoolean(key, false);
                    if (done) {
                        // A day that is not done keeps the icon's space (INVISIBLE), so the rows
                        // stay aligned.
                        holder.iconView.setVisibility(View.VISIBLE);
                        // The row background resource also switches with the done state.
                        holder.rootView.setBackgroundResource(2131230849);
                    } else {
                        holder.iconView.setVisibility(View.INVISIBLE);
                        holder.rootView.setBackgroundResource(2131230850);
                    }
                    // A new listener is created on every bind, carrying this adapter and the row's
                    // current position.
                    PositionClickListener clickListener = new PositionClickListener(this, position);
                    holder.rootView.setOnClickListener((android.view.View.OnClickListener) clickListener);
                    return;
                }
            default:
                {
                    ImageTextHolder holder = (ImageTextHolder) viewHolder;
                    // Only positions 0 to 3 set an image here. Later positions get no
                    // setImageResource call.
                    if (position == 0) {
                        holder.iconView.setImageResource(2131230978);
                    } else if (position == 1) {
                        holder.iconView.setImageResource(2131231101);
                    } else if (position == 2) {
                        holder.iconView.setImageResource(2131231052);
                    } else if (position == 3) {
                        holder.iconView.setImageResource(2131230995);
                    }
                    TextView textView = holder.titleText;
                    List items = ((NamedTypedList) this.data).items;

                    textView.setText(((NamedStringList) items.get(position)).title);
                    // one "-" prefixed line per tag
                    String subtitle = "";
                    for (int i = 0; i < ((NamedStringList) ((NamedTypedList) this.data).items.get(position)).tags.size(); i++) {
                        // Tags ["Eggs", "Milk"] give "-Eggs\n-Milk\n", trailing newline included.
                        // An empty tag list leaves the subtitle empty.
                        subtitle = subtitle + "-";
                        List tags = ((NamedStringList) ((NamedTypedList) this.data).items.get(position)).tags;
                        String tag = (String) tags.get(i);
                        CharSequence line = tag + "\n";

                        subtitle = subtitle + line;
                    }
                    holder.subtitleText.setText((CharSequence) subtitle);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0:
                {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    // Passing the parent with false applies the parent's layout params without
                    // attaching the view. The RecyclerView attaches it itself.
                    View view = inflater.inflate(2131558681, viewGroup, false);
                    NutritionViewHolder holder = new NutritionViewHolder(view);
                    holder.titleView = (TextView) view.findViewById(2131362906);
                    holder.progressView = (ProgressStackedView) view.findViewById(2131362558);
                    return holder;
                }
            case 1:
                {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    // With a null root, the root element's layout_ attributes in the XML are not
                    // applied to this row.
                    View view = inflater.inflate(2131558521, (ViewGroup) null);
                    TextImageHolder holder = new TextImageHolder(view);
                    holder.titleText = (TextView) view.findViewById(2131362856);
                    holder.rootView = view.findViewById(2131362626);
                    holder.iconView = (ImageView) view.findViewById(2131362245);
                    return holder;
                }
            default:
                {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    // This is also inflated with a null root, as in mode 1.
                    View view = inflater.inflate(2131558620, (ViewGroup) null);
                    ImageTextHolder holder = new ImageTextHolder(view);
                    holder.iconView = (ImageView) view.findViewById(2131362256);
                    holder.titleText = (TextView) view.findViewById(2131362894);
                    holder.subtitleText = (TextView) view.findViewById(2131362928);
                    return holder;
                }
        }
    }

    /**
     * Works only in mode 0, since data is cast to the nutrition list. An index at or past the end
     * of the list is ignored.
     */
    public void updateRating(float progress, int index) {
        ArrayList items = (ArrayList) this.data;
        if (index < items.size()) {
            ((NutritionItem) items.get(index)).progress = progress;
            // redraw the changed item
            this.notifyItemChanged(index);
        }
    }
}
