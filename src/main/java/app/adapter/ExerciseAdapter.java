/*
 * Provides one RecyclerView adapter for three different lists, chosen by the final mode field that
 * each constructor sets: 0 shows numbered program days, 1 shows seven title/subtitle rows, and 2
 * (any other value, reached through the default branches) shows selectable exercises. The Object
 * fields items, data, extra and prefs change meaning with the mode and are cast on every use, so
 * each must hold the type its mode expects or a ClassCastException follows. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on mode, so the holder created for a mode is
 * the one its bind branch casts. Modes 0 and 1 fill context, and mode 0 also fills prefs, inside
 * onCreateViewHolder, which RecyclerView runs before a new holder is bound.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ExerciseItemBinding;
import app.ui.callbacks.ClickHandler;

import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.Workout;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import util.Strings;

import androidx.recyclerview.widget.RecyclerView;

public final class ExerciseAdapter extends RecyclerView.Adapter {
    // Chooses which of the three list kinds this adapter binds
    public final int mode;
    /**
     * Mode 0 holds an int[3] of icon resources, mode 1 the title list, and mode 2 an ArrayList of
     * ExerciseItem that starts empty.
     */
    public Object items;
    /**
     * Mode 0 holds the List of Workout days, mode 1 the subtitle list, and mode 2 a boolean[200]
     * of checkbox states indexed by each item's restSeconds.
     */
    public Object data;
    public Context context;
    /**
     * Mode 0: the count of completed days, so positions below it are done. Mode 1: the highlighted
     * row. Mode 2: 0 shows the checkboxes and any other value hides them.
     */
    public int current;
    /**
     * Mode 1 holds a boolean[] of disabled rows sized to the titles; modes 0 and 2 hold the owning
     * activity.
     */
    public Object extra;
    /**
     * Holds a UserPreferences, which supplies the premium check in mode 2 and the body weight for
     * calories in mode 0.
     */
    public Object prefs;
    /** Mode 1: the screen whose week the rows show; a row click opens its history. */
    public Object helper;

    @Override
    public final int getItemCount() {
        // Mode 1 always reports 7 rows whatever the list sizes, so titles, subtitles and the extra
        // flags each need at least seven entries or binding throws IndexOutOfBoundsException.
        switch (this.mode) {
            case 0:
                return ((List) this.data).size();
            case 1:
                return 7;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.mode) {
            // Default handles mode 2 and any other mode value besides 0 and 1.
            default: {
                ExerciseSelectViewHolder root = (ExerciseSelectViewHolder) baseViewHolder;
                ExerciseItem dataItem = (ExerciseItem) ((ArrayList) this.items).get(position);
                ExerciseItemBinding binding = root.binding;
                binding.nameView.setText(dataItem.exerciseName);
                // The image path is the exercises asset folder, then the item's videoUrl, then a
                // .jpg suffix; context is cast to SelectExerciseActivity because only mode 2
                // reaches here and its constructor stores that activity.
                String imageUri = Strings.concat(new StringBuilder("file:///android_asset/exercises/"), dataItem.videoUrl, ".jpg");
                com.bumptech.glide.Glide.with((SelectExerciseActivity) this.context).load(Uri.parse(imageUri)).into(binding.imageView);
                int visibility = this.current == 0 ? View.VISIBLE : View.GONE;
                CheckBox checkBox = binding.checkBox;
                checkBox.setVisibility(visibility);
                binding.headerView.setText(dataItem.descriptions);
                // restSeconds is used as the index into the 200-slot flag array, so it must lie in
                // 0..199.
                checkBox.setChecked(((boolean[]) this.data)[dataItem.restSeconds]);
                // The lock overlay shows only for items marked premium == 1 while the user is not
                // a premium member; otherwise it is hidden again, because a recycled row may still
                // be showing it.
                if (dataItem.premium == 1 && !((UserPreferences) this.prefs).isPremiumMember()) {
                    binding.lockLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.lockLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                TextViewHolder textViewHolder = (TextViewHolder) baseViewHolder;
                textViewHolder.title.setText((CharSequence) ((ArrayList) this.items).get(position));
                CharSequence charSequence = (CharSequence) ((ArrayList) this.data).get(position);
                textViewHolder.subtitle.setText(charSequence);
                TextView textView = textViewHolder.subtitle;
                // Only the row at current gets the first background; every other row is reset to
                // the second, so recycled rows lose an old highlight.
                if (position == this.current) {
                    textView.setBackground(this.context.getDrawable(2131230860));
                } else {
                    textView.setBackground(this.context.getDrawable(2131230859));
                }
                // A flagged row has its subtitle cleared and disabled; otherwise the subtitle is
                // re-enabled, because a recycled view may come from a flagged row.
                if (((boolean[]) this.extra)[position]) {
                    textView.setText((CharSequence) "");
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                }
                ClickHandler clickHandler = new ClickHandler(this, 12);
                textViewHolder.itemView.setOnClickListener((View.OnClickListener) clickHandler);
                return;
            }
            // Mode 0 leaves the switch and binds with the code below it.
            case 0:
                break;
        }
        ProgramViewHolder programViewHolder = (ProgramViewHolder) baseViewHolder;
        // -1 is RecyclerView.NO_POSITION; no day is bound for it.
        if (position == -1) return;
        Workout programDay = (Workout) ((List) this.data).get(position);
        // Titles are a string resource plus the one-based day number, so position 0 reads as that
        // label followed by " 1".
        programViewHolder.titleView.setText((CharSequence) (this.context.getString(2132017576) + " " + (position + 1)));
        String focus = programDay.focus;
        programViewHolder.subtitleView.setText((CharSequence) focus);
        int actionCount = programDay.actionCount;
        int completed = this.current;
        ImageView iconView = programViewHolder.iconView;
        TextView durationView = programViewHolder.durationView;
        TextView countTextView = programViewHolder.countView;
        int[] iconResources = (int[]) this.items;
        // Days with one or more actions show their time, calories and a done or pending icon; days
        // with none get the third icon and hide both texts.
        if (actionCount > 0) {
            countTextView.setVisibility(View.VISIBLE);
            durationView.setVisibility(View.VISIBLE);
            // actionCount is reused from here on to hold the day's time in seconds.
            int totalSeconds = (actionCount = programDay.time);
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            // Calories scale with body weight over 65. Weight 130 gives a rate of 2.0; with a time
            // of 1800 s, 1800/3600*1000 = 500, so the result is 1000 and the text reads "1000
            // Cal". The int cast truncates any fraction.
            float calorieBurnRate = ((UserPreferences) this.prefs).getWeight() / 65.0f;
            float calories = calorieBurnRate * ((float) actionCount / 3600.0f * 1000.0f);
            Object[] timeArgs = new Object[2];
            timeArgs[0] = Integer.valueOf(minutes);
            timeArgs[1] = Integer.valueOf(seconds);
            // Formats as zero-padded minutes:seconds, so 125 s gives "02:05" and 1800 s gives
            // "30:00"; 100 minutes or more print three digits.
            String timeString = String.format("%02d:%02d", timeArgs);
            countTextView.setText((CharSequence) timeString);
            StringBuilder calBuilder = new StringBuilder();
            calBuilder.append((int) calories);
            calBuilder.append(" Cal");
            String caloriesString = calBuilder.toString();
            durationView.setText((CharSequence) caloriesString);
            // With current = 3, positions 0, 1 and 2 get the done icon (iconResources[1]) and
            // later days get the pending one (iconResources[0]).
            if (position < completed) {
                iconView.setImageResource(iconResources[1]);
            } else {
                iconView.setImageResource(iconResources[0]);
            }
        } else {
            iconView.setImageResource(iconResources[2]);
            countTextView.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
        }
        Drawable checkmarkDrawable = this.context.getResources().getDrawable(2131230871);
        // setCompoundDrawables draws a drawable using its existing bounds, so without this 60x60
        // px size the checkmark would not appear.
        checkmarkDrawable.setBounds(0, 0, 60, 60);
        if (position < completed) {
            programViewHolder.titleView.setCompoundDrawables(null, null, checkmarkDrawable, null);
            programViewHolder.titleView.setCompoundDrawablePadding(5);
        } else {
            // Clears the checkmark explicitly, since a recycled title view may still carry it from
            // a completed day.
            programViewHolder.titleView.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            // Mode 2 checks each required child in turn. missingId is updated before every lookup,
            // so when one returns null it still holds that view's ID, and the exception below
            // names its resource.
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558484, viewGroup, false);
                int missingId = 2131361999;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, missingId);
                if (checkBox != null) {
                    missingId = 2131362036;
                    FrameLayout checkContainer = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                    if (checkContainer != null) {
                        missingId = 2131362226;
                        // This child must be present, but it is not passed to the binding.
                        if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                            missingId = 2131362244;
                            ImageView detailButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                            if (detailButton != null) {
                                missingId = 2131362248;
                                ImageView exerciseImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                if (exerciseImage != null) {
                                    missingId = 2131362336;
                                    LinearLayout lockLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                    if (lockLayout != null) {
                                        missingId = 2131362864;
                                        TextView headerView = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (headerView != null) {
                                            missingId = 2131362901;
                                            TextView nameView = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (nameView != null) {
                                                // The inflated root is cast to FrameLayout, so the
                                                // row layout's root must be a FrameLayout.
                                                ExerciseItemBinding binding = new ExerciseItemBinding(
                                                        (FrameLayout) view,
                                                        checkBox,
                                                        checkContainer,
                                                        detailButton,
                                                        exerciseImage,
                                                        lockLayout,
                                                        headerView,
                                                        nameView
                                                );
                                                return new ExerciseSelectViewHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558487, viewGroup, false);
                // Mode 1 takes its context from the parent here; onBindViewHolder later reads it
                // for the drawables.
                this.context = viewGroup.getContext();
                TextViewHolder textViewHolder = new TextViewHolder(view);
                textViewHolder.title = (TextView) view.findViewById(2131362850);
                textViewHolder.subtitle = (TextView) view.findViewById(2131362851);
                return textViewHolder;
            }
            // Mode 0 falls through to the code after the switch.
            case 0:
        }
        // The mode-0 constructor leaves context and prefs unset, so both are filled here before
        // any bind reads them for strings, drawables and weight.
        this.prefs = UserPreferences.getInstance(this.context = viewGroup.getContext());
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558488, viewGroup, false);
        return new ProgramViewHolder(this, view);
    }

    /**
     * Mode 2 starts with an empty item list and 200 unchecked flags, and keeps its own
     * UserPreferences built from the activity.
     */
    public ExerciseAdapter(SelectExerciseActivity selectExerciseActivity, int current, SelectExerciseActivity selectExerciseActivity2) {
        super();
        this.mode = 2;
        this.items = new ArrayList<>();
        this.data = new boolean[200];
        this.context = selectExerciseActivity;
        this.current = current;
        this.extra = selectExerciseActivity2;
        this.prefs = new UserPreferences((Context) selectExerciseActivity);
    }

    public ExerciseAdapter(List list, int current, ProgramActivity programActivity) {
        super();
        this.mode = 0;
        // The order matters to onBindViewHolder: index 0 is the pending icon, 1 the done icon and
        // 2 the icon for days without actions.
        int[] iconResources = new int[]{2131231082, 2131231081, 2131231083};
        this.items = iconResources;
        this.data = list;
        this.extra = programActivity;
        this.current = current;
    }

    public ExerciseAdapter(List titles, List subtitles, Object helper) {
        super();
        this.mode = 1;
        this.items = titles;
        this.data = subtitles;
        // One disabled flag per title, all false at first.
        this.extra = new boolean[titles.size()];
        this.helper = helper;
    }

    /**
     * Sets mode 1 but leaves items, data, extra and helper null, so they must be assigned before
     * the RecyclerView binds any row.
     */
    public ExerciseAdapter() {
        super();
        this.mode = 1;
    }
}
