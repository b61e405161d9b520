/*
 * Presents one titled section of programs through a sectioned RecyclerView library: a header with
 * the title, at most maxCount program cards, and a footer shown only when more programs exist.
 * getItemViewHolder captures the context and UserPreferences that item binds use for strings,
 * progress and Glide loads. Cards show progress for type 1 programs and an exercise count for type
 * 2. Belt and thumbnail images come from assets, or from a remote path for online programs. Footer
 * and card clicks go to handlers built from this section.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.callbacks.ClickHandler;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public final class ProgramSectionAdapter extends Section {

    /**
     * Null until getItemViewHolder runs.
     */
    public UserPreferences progressManager;
    public final String title;
    public final List programs;
    public final int maxCount;
    /**
     * Holds the ProgramListener given at construction, typed as Object.
     */
    public final Object listener;
    public Context context;

    public ProgramSectionAdapter(String title, List programs, int maxCount, ProgramListener listener) {

        // config is static because it runs before any field of this object is set; it names the
        // header, item and footer layouts.
        super(config());
        this.title = title;
        this.programs = programs;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    private static SectionParameters config() {

        SectionParameters.Builder builder = SectionParameters.builder();
        builder.headerResourceId(R.layout.section_header);
        builder.itemResourceId(R.layout.section_root);
        // The footer layout is given by a numeric resource id.
        builder.footerResourceId(2131558528);

        return builder.build();
    }

    @Override
    public final int getContentItemsTotal() {
        int size = this.programs.size();
        // Caps the items shown: 7 programs with maxCount 4 gives 4, 3 programs gives 3, and
        // maxCount 0 gives 0.
        return size <= this.maxCount ? size : this.maxCount;
    }

    @Override
    public final RecyclerView.ViewHolder getFooterViewHolder(View rootView) {
        return new RootViewHolder(rootView);
    }

    @Override
    public final TitleViewHolder getHeaderViewHolder(View rootView) {

        return new TitleViewHolder(rootView);
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View rootView) {

        // The context and progressManager set here are what onBindItemViewHolder uses, so it depends on an item holder
        // having been created first.
        this.progressManager = UserPreferences.getInstance(this.context = rootView.getContext());
        ProgramItemViewHolder viewHolder = new ProgramItemViewHolder(rootView);

        viewHolder.thumbnail = rootView.findViewById(R.id.thumbnail_iv);
        viewHolder.premiumIcon = rootView.findViewById(R.id.premium_iv);
        viewHolder.beltIcon = rootView.findViewById(R.id.img_belt);
        viewHolder.nameView = rootView.findViewById(R.id.title_tv);
        viewHolder.bodyView = rootView.findViewById(R.id.body_tv);
        viewHolder.levelView = rootView.findViewById(R.id.level_tv);
        viewHolder.infoView = rootView.findViewById(R.id.info_iv);
        viewHolder.focusView = rootView.findViewById(R.id.focus_tv);
        viewHolder.cardView = rootView.findViewById(R.id.cardview);
        viewHolder.progressBar = rootView.findViewById(R.id.progress_bar);
        viewHolder.onlineBadge = rootView.findViewById(R.id.online);
        viewHolder.progressText = rootView.findViewById(R.id.text);

        return viewHolder;
    }

    @Override
    public final void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {

        RootViewHolder rootViewHolder = (RootViewHolder) holder;

        // The footer is only shown when there are more programs than fit in the section
        View rootView = rootViewHolder.itemView;
        // With 7 programs and maxCount 4 the footer shows; with exactly 4 it is GONE.
        if (this.programs.size() > this.maxCount) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }

        // The footer's root view gets a handler built from this section and the code 15.
        ClickHandler clickHandler = new ClickHandler(this, 15);
        rootViewHolder.root.setOnClickListener(clickHandler);
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        titleViewHolder.titleView.setText(this.title);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int index) {

        ProgramItemViewHolder viewHolder = (ProgramItemViewHolder) holder;
        // index stays below getContentItemsTotal, so only the first maxCount programs are ever
        // bound.
        ProgramObject program = (ProgramObject) this.programs.get(index);
        RequestOptions requestOptions = new RequestOptions();
        // The same centerCrop options apply to both the belt icon and the thumbnail.
        requestOptions.centerCrop();

        viewHolder.nameView.setText(program.name);

        viewHolder.bodyView.setText(program.body);
        viewHolder.levelView.setText("Level " + program.level);

        TextView progressText;
        // Type 1 shows its days and the days left, so total 20 with progress 8 shows 12. Type
        // 2 shows an exercise count and hides the progress views. Other types leave the info text
        // and progress views as they are.
        if (program.type == 1) {

            int progress = this.progressManager.getPlanProgress(program.id);
            if (this.context != null) {
                viewHolder.infoView.setText(program.total + " " + this.context.getResources().getString(R.string.daysweek));
            }
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.progressText.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setMax(program.total);
            viewHolder.progressBar.setProgress(progress);
            viewHolder.progressText.setText((program.total - progress) + " " + this.context.getString(R.string.daysleft));

        } else if (program.type == 2) {
            if (this.context != null) {
                viewHolder.infoView.setText(program.total + " " + this.context.getResources().getString(R.string.exer));
            }
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            progressText = viewHolder.progressText;
            progressText.setVisibility(View.INVISIBLE);
        }

        viewHolder.focusView.setText(program.focus);
        if (program.premium == 1) {
            viewHolder.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.premiumIcon.setVisibility(View.INVISIBLE);
        }

        if (program.isOnline == 1) {
            viewHolder.onlineBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.onlineBadge.setVisibility(View.GONE);
        }

        if (program.premium == 1) {

            viewHolder.premiumIcon.setVisibility(View.VISIBLE);
        } else {

            viewHolder.premiumIcon.setVisibility(View.INVISIBLE);
        }
        // The belt icon uses the image name with ".jpg" turned into ".png", as ProgramAdapter's
        // cards do.
        Glide
                .with(this.context)
                .load(Uri.parse("file:///android_asset/icons/belts/"
                        + program.image.replaceAll(".jpg", ".png")))
                .apply(requestOptions).into(viewHolder.beltIcon);

        // Both thumbnail paths use dontAnimate, so a card shows its image without Glide's
        // transition, for example when a reused card is bound again.
        if (program.isOnline == 1) {

            ImageView thumbnail = viewHolder.thumbnail;
            RequestManager glideManager = Glide.with(this.context);
            String url = "http://media.example/files/" + program.brand + "/demo/" + program.image;

            final RequestBuilder<Drawable> requestBuilder = glideManager.asDrawable().load(url);
            requestBuilder.dontAnimate().apply(requestOptions).into(thumbnail);

        } else {
            Glide
                    .with(this.context)
                    .load(Uri.parse("file:///android_asset/demo/"
                            + program.image))
                    .dontAnimate().apply(requestOptions)
                    .into(viewHolder.thumbnail);
        }

        // The card click goes to the food package's ClickHandler with code 5, this section and the
        // program.
        app.diet.food.ClickHandler clickHandler = new app.diet.food.ClickHandler(5, this, program);
        viewHolder.cardView.setOnClickListener(clickHandler);
    }
}
