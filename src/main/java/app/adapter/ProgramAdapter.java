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

import java.util.ArrayList;

import v1.D_2;
import v1.c0_2;

/**
 * Shows programs in one of three layouts fixed by viewType: 0 binds ProgressViewHolder rows, 1
 * binds program cards, and any other value binds ProgressViewHolder2 tiles.
 */
public final class ProgramAdapter extends D_2 {

    /**
     * Both k and i switch on this field, so the holder cast in i always matches the holder k
     * built.
     */
    public final int viewType;
    public Context context;
    public ArrayList items;

    public Object payload;

    public UserPreferences progressManager;

    public ProgramAdapter() {
        this.viewType = 0;
        this.items = new ArrayList();
    }

    /**
     * The items list must be assigned before this adapter is attached, because b reads its size.
     */
    public ProgramAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Every layout shows exactly one row per item.
     */
    @Override
    public final int b() {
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
     * Binds item i. It relies on k having already set context and progressManager for layouts 0
     * and 1.
     */
    @Override
    public final void i(c0_2 holder, int i) {

        switch (this.viewType) {
            case 0: {

                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                ProgramObject obj = (ProgramObject) this.items.get(i);
                // The days left are total minus progress. For example, total 30 and progress 12
                // shows 18.
                int progress = progressManager.getPlanProgress(obj.id);

                progressViewHolder.countView.setText(obj.name);
                int total = obj.total;

                progressViewHolder.progressBar.setMax(total);
                progressViewHolder.progressBar.setProgress(progress);

                progressViewHolder.timeView.setText(context.getString(R.string.daysleft) + ": " + (total - progress));

                return;
            }

            case 1: {

                ProgramCardViewHolder viewHolderCard = (ProgramCardViewHolder) holder;

                ProgramObject program = (ProgramObject) this.items.get(i);
                // One options object is applied to both the belt icon and the thumbnail loaded
                // below.
                K2.a_2 requestOptions = new K2.e_2();
                requestOptions.q(B2.o_2.b, new B2.v_2(), true);
                viewHolderCard.nameView.setText(program.name);
                viewHolderCard.bodyView.setText(program.body);
                viewHolderCard.levelView.setText("Level " + program.level);
                viewHolderCard.focusView.setText(program.focus);
                int total = program.total;
                // Programs with a total of 1 or less hide the bar and its text. INVISIBLE keeps
                // their space, so every card keeps the same height.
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
                    // GONE drops the badge from the layout, while the premium icon below only
                    // turns INVISIBLE.
                    viewHolderCard.onlineBadge.setVisibility(View.GONE);
                }

                if (program.premium == 1) {
                    viewHolderCard.premiumIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolderCard.premiumIcon.setVisibility(View.INVISIBLE);
                }
                // The belt icon is the bundled PNG counterpart of the program image. For example,
                // "red.jpg" loads icons/belts/red.png.
                com.bumptech.glide.b_2
                        .e(context)
                        .m(Uri.parse("file:///android_asset/icons/belts/"
                                + program.image.replaceAll(".jpg", ".png")))
                        .a((K2.a_2) requestOptions).J(viewHolderCard.beltIcon);

                // Online programs fetch the thumbnail over HTTP from the brand's folder. Other
                // programs read it from the bundled demo assets.
                if (program.isOnline == 1) {

                    ImageView thumbnail = viewHolderCard.thumbnail;
                    com.bumptech.glide.m_2 glideManager = com.bumptech.glide.b_2.e(context);
                    String onlineUrl = "http://media.example/files/" + program.brand + "/demo/" + program.image;
                    glideManager.getClass();
                    final com.bumptech.glide.k_2 requestBuilder = (com.bumptech.glide.k_2) (new com.bumptech.glide.k_2(glideManager.a, glideManager, Drawable.class, glideManager.b)).K(onlineUrl);

                    requestBuilder.a((K2.a_2) requestOptions).J(thumbnail);
                } else {
                    com.bumptech.glide.b_2
                            .e(context)
                            .m(Uri.parse("file:///android_asset/demo/"
                                    + program.image))
                            .a((K2.a_2) requestOptions)
                            .J(viewHolderCard.thumbnail);
                }

                // A new listener is made on every bind, so a recycled holder always refers to the
                // program it now shows.
                ClickHandler clickListener = new ClickHandler(4, this, program);
                viewHolderCard.cardView.setOnClickListener(clickListener);
                return;
            }

            default: {

                ProgressViewHolder2 viewHolder = (ProgressViewHolder2) holder;
                ProgramObject obj = (ProgramObject) this.items.get(i);

                viewHolder.titleView.setText(obj.name);

                UserPreferences preferences = progressManager;
                int progress = preferences.getPlanProgress(obj.id);

                int total = obj.total;
                viewHolder.progressBar.setMax(total);
                viewHolder.progressBar.setProgress(progress);

                Context context = this.context;
                TextView levelText = viewHolder.levelView;
                TextView percentText = viewHolder.percentView;

                // Type 1 plans count days. The percent is progress over total, and the level text
                // shows whole weeks. For example, 28 days with 7 done shows "25%" and "4 week".
                if (obj.type == 1) {

                    percentText.setText(String.format("%.0f", (float) progress * 100 / obj.total) + "%");
                    levelText.setText(obj.total / 7 + " " + context.getString(R.string.week));
                    viewHolder.progressBar.setVisibility(View.VISIBLE);

                } else {

                    // Other types read a stored fraction under a key built from obj.id. A missing
                    // key reads as 0 and shows "0%", and 0.45 shows "45%".
                    String key = A3.c_2.h(obj.id, "SAVE_PROGRESS_PERCENT_", "_0");
                    float saved = ((SharedPreferences) preferences.storage).getFloat(key, 0f);

                    percentText.setText(String.format("%.0f", saved * 100) + "%");
                    levelText.setText("Level " + obj.level);

                    viewHolder.progressBar.setVisibility(View.GONE);
                }

                ((com.bumptech.glide.k_2) com.bumptech.glide.b_2
                        .e(context)
                        .m(Uri.parse("file:///android_asset/demo/"
                                + obj.image))
                        .q(B2.o_2.b, new B2.v_2(), false))
                        .J(viewHolder.imageView);

                // A new listener is made on each bind so it follows the recycled holder's current
                // item.
                WorkoutClickListener clickListener = new WorkoutClickListener(this, obj, 2);
                viewHolder.a.setOnClickListener(clickListener);

                return;
            }
        }

    }

    /**
     * The holder is chosen by this adapter's own viewType, not by the viewType argument.
     */
    @Override
    public final c0_2 k(ViewGroup parent, int viewType) {

        switch (this.viewType) {

            case 0: {
                // The context and progressManager captured here are reused by i for every later
                // bind.
                this.context = parent.getContext();
                this.progressManager = new UserPreferences(this.context);
                // Inflating with a null parent drops the layout root's layout params.
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.days_item, null);

                return new ProgressViewHolder(this, rootView);
            }

            case 1: {

                this.progressManager = UserPreferences.getInstance(this.context = parent.getContext());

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

            default: {

                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.progress_horizontal_item, parent, false);

                ProgressViewHolder2 viewHolder = new ProgressViewHolder2(rootView);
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
