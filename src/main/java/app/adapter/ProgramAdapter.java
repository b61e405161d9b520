/*
 * Binds ProgramObject entries to one of three row layouts chosen once at construction: a days
 * progress row (0), a program card (1) or a progress tile (any other value). Progress counts come
 * from UserPreferences.getPlanProgress by program id. Images load through Glide from app assets,
 * or from a remote path for online card programs. The context and preferences used when binding
 * come from the two-argument constructor or from onCreateViewHolder for layouts 0 and 1, so binds
 * depend on one of those having run. Clicks go to handlers built with this adapter and the
 * program.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.diet.food.ClickHandler;
import app.workout.listeners.WorkoutClickListener;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.UserPreferences;

import adapter.PlanClickListener;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both onCreateViewHolder and onBindViewHolder switch on this field, so the holder cast in
     * onBindViewHolder always matches the holder onCreateViewHolder built.
     */
    public final int viewType;
    /**
     * Used for strings and Glide loads; it stays null until the two-argument constructor or a
     * layout 0 or 1 create sets it.
     */
    public Context context;
    /**
     * A list whose elements are cast to ProgramObject on bind; the int constructor leaves it null.
     */
    public ArrayList items;

    /**
     * Only the two-argument constructor sets this, to the listener; the other constructors leave
     * it null.
     */
    public Object payload;

    /**
     * Source of per-program progress, read by the bind of every layout.
     */
    public UserPreferences progressManager;

    /**
     * Chooses the days layout with an empty list; context and progressManager arrive later from
     * onCreateViewHolder.
     */
    public ProgramAdapter() {
        this.viewType = 0;
        this.items = new ArrayList();
    }

    /**
     * The items list must be assigned before this adapter is attached, because getItemCount reads its size.
     */
    public ProgramAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Progress tiles (the default layout) of the listener's programs; the listener is the payload
     * that a tile click reports to.
     */
    public ProgramAdapter(Context context, PlanClickListener listener) {
        this.viewType = 2;
        this.context = context;
        this.progressManager = UserPreferences.getInstance(context);
        this.items = new ArrayList();
        this.payload = listener;
    }

    @Override
    public final int getItemCount() {
        // All three branches return the size of the whole list, so the layout does not change the
        // count.
        switch (this.viewType) {
            case 0:
                return this.items.size();

            case 1:
                return this.items.size();

            default:
                return this.items.size();

        }
    }

    /**
     * Binds item position. It relies on onCreateViewHolder having already set context and progressManager for layouts 0
     * and 1.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (this.viewType) {
            case 0: {

                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                ProgramObject program = (ProgramObject) this.items.get(position);
                int progress = progressManager.getPlanProgress(program.id);

                progressViewHolder.countView.setText(program.name);
                int total = program.total;

                progressViewHolder.progressBar.setMax(total);
                progressViewHolder.progressBar.setProgress(progress);

                // Days left is total minus progress: total 30 with progress 12 shows the days-left
                // string followed by ": 18".
                progressViewHolder.timeView.setText(context.getString(R.string.daysleft) + ": " + (total - progress));

                return;
            }

            case 1: {

                ProgramCardViewHolder viewHolderCard = (ProgramCardViewHolder) holder;

                ProgramObject program = (ProgramObject) this.items.get(position);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.fitCenter();
                viewHolderCard.nameView.setText(program.name);
                viewHolderCard.bodyView.setText(program.body);
                viewHolderCard.levelView.setText("Level " + program.level);
                viewHolderCard.focusView.setText(program.focus);
                int total = program.total;
                // A program of one day or less hides the bar and text with INVISIBLE, which keeps
                // their space in the card. Total 20 with progress 5 shows "15 " followed by the
                // days-left string.
                if (total > 1) {
                    viewHolderCard.progressBar.setMax(total);
                    int progress = progressManager.getPlanProgress(program.id);
                    viewHolderCard.progressBar.setProgress(progress);
                    viewHolderCard.progressText.setText((total - progress) + " " + context.getString(R.string.daysleft));

                    viewHolderCard.progressBar.setVisibility(View.VISIBLE);
                    viewHolderCard.progressText.setVisibility(View.VISIBLE);
                } else {
                    viewHolderCard.progressBar.setVisibility(View.INVISIBLE);
                    viewHolderCard.progressText.setVisibility(View.INVISIBLE);
                }

                if (program.isOnline == 1) {
                    viewHolderCard.onlineBadge.setVisibility(View.VISIBLE);
                } else {
                    viewHolderCard.onlineBadge.setVisibility(View.GONE);
                }

                if (program.premium == 1) {
                    viewHolderCard.premiumIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolderCard.premiumIcon.setVisibility(View.INVISIBLE);
                }
                // The belt icon uses the image name with ".jpg" replaced by ".png", loaded from
                // the belts asset folder, so "x.jpg" loads "x.png".
                Glide
                        .with(context)
                        .load(Uri.parse("file:///android_asset/icons/belts/"
                                + program.image.replaceAll(".jpg", ".png")))
                        .apply(requestOptions).into(viewHolderCard.beltIcon);

                // An online program fetches its thumbnail from a remote path built from brand and
                // image name; any other program loads the same name from the demo assets.
                if (program.isOnline == 1) {

                    ImageView thumbnail = viewHolderCard.thumbnail;
                    RequestManager glideManager = Glide.with(context);
                    String onlineUrl = "http://media.example/files/" + program.brand + "/demo/" + program.image;
                    final RequestBuilder<Drawable> requestBuilder = glideManager.asDrawable().load(onlineUrl);

                    requestBuilder.apply(requestOptions).into(thumbnail);
                } else {
                    Glide
                            .with(context)
                            .load(Uri.parse("file:///android_asset/demo/"
                                    + program.image))
                            .apply(requestOptions)
                            .into(viewHolderCard.thumbnail);
                }

                // The card click handler gets the code 4, this adapter and the bound program.
                ClickHandler clickListener = new ClickHandler(4, this, program);
                viewHolderCard.cardView.setOnClickListener(clickListener);
                return;
            }

            default: {

                ProgressViewHolder2 viewHolder = (ProgressViewHolder2) holder;
                ProgramObject program = (ProgramObject) this.items.get(position);

                viewHolder.titleView.setText(program.name);

                UserPreferences preferences = progressManager;
                int progress = preferences.getPlanProgress(program.id);

                int total = program.total;
                viewHolder.progressBar.setMax(total);
                viewHolder.progressBar.setProgress(progress);

                Context context = this.context;
                TextView levelText = viewHolder.levelView;
                TextView percentText = viewHolder.percentView;

                // Type 1 shows progress as a share of total and the length in whole weeks.
                // Progress 9 of total 28 gives 9*100/28 = 32.14, shown as "32%", and 28/7 = 4
                // weeks; integer division makes total 30 also show 4.
                if (program.type == 1) {

                    percentText.setText(String.format("%.0f", (float) progress * 100 / program.total) + "%");
                    levelText.setText(program.total / 7 + " " + context.getString(R.string.week));
                    viewHolder.progressBar.setVisibility(View.VISIBLE);

                } else {

                    // Other types read a stored fraction under a key built from program.id. A missing
                    // key reads as 0 and shows "0%", and 0.45 shows "45%".
                    String key = "SAVE_PROGRESS_PERCENT_" + program.id + "_0";
                    float saved = ((SharedPreferences) preferences.storage).getFloat(key, 0f);

                    percentText.setText(String.format("%.0f", saved * 100) + "%");
                    levelText.setText("Level " + program.level);

                    viewHolder.progressBar.setVisibility(View.GONE);
                }

                ((RequestBuilder) Glide
                        .with(context)
                        .load(Uri.parse("file:///android_asset/demo/"
                                + program.image))
                        .optionalFitCenter())
                        .into(viewHolder.imageView);

                // Tile clicks report this adapter, the program and the code 2.
                WorkoutClickListener clickListener = new WorkoutClickListener(this, program, 2);
                viewHolder.itemView.setOnClickListener(clickListener);

                return;
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The switch tests the field rather than the viewType parameter, so every holder this
        // adapter creates is of the same type.
        switch (this.viewType) {

            case 0: {
                // The context and progressManager captured here are reused by onBindViewHolder for every later
                // bind.
                this.context = parent.getContext();
                // Layout 0 builds its own UserPreferences from the context, while layout 1 uses
                // getInstance.
                this.progressManager = new UserPreferences(this.context);
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.days_item, null);

                return new ProgressViewHolder(this, rootView);
            }

            case 1: {

                this.progressManager = UserPreferences.getInstance(this.context = parent.getContext());

                // The card inflates against parent without attaching to it, which lets
                // RecyclerView add the view itself; layout 0 inflates with no parent.
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.program_item, parent, false);
                ProgramCardViewHolder viewHolder = new ProgramCardViewHolder(rootView);
                viewHolder.beltIcon = (ImageView) rootView.findViewById(R.id.img_belt);
                viewHolder.thumbnail = (ImageView) rootView.findViewById(R.id.thumbnail_iv);
                viewHolder.premiumIcon = (ImageView) rootView.findViewById(R.id.premium_iv);
                viewHolder.nameView = (TextView) rootView.findViewById(R.id.title_tv);
                viewHolder.focusView = (TextView) rootView.findViewById(R.id.focus_tv);
                viewHolder.bodyView = (TextView) rootView.findViewById(R.id.body_tv);
                viewHolder.levelView = (TextView) rootView.findViewById(R.id.level_tv);
                viewHolder.cardView = rootView.findViewById(R.id.cardview);
                viewHolder.progressBar = rootView.findViewById(R.id.progress_bar);
                viewHolder.progressText = rootView.findViewById(R.id.text);
                viewHolder.onlineBadge = rootView.findViewById(R.id.online);

                return viewHolder;
            }

            // This branch sets neither context nor progressManager, so the default layout binds
            // with the values the two-argument constructor supplied.
            default: {

                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.progress_horizontal_item, parent, false);

                ProgressViewHolder2 viewHolder = new ProgressViewHolder2(rootView);
                // The title and level views are looked up by numeric resource ids.
                viewHolder.titleView = (TextView) rootView.findViewById(2131362918);
                viewHolder.percentView = (TextView) rootView.findViewById(R.id.percent_tv);
                viewHolder.levelView = (TextView) rootView.findViewById(2131362916);
                viewHolder.imageView = (ImageView) rootView.findViewById(R.id.background);
                viewHolder.progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

                return viewHolder;
            }

        }
    }

}
