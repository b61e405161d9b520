/*
 * Supplies one titled section of a sectioned history list: the header shows the given title, and
 * each item row shows one HistoryItem's start time, duration, name, calories, pass state and
 * program image. The section library asks getContentItemsTotal for the row count, builds holders
 * through getHeaderViewHolder and getItemViewHolder, and fills them through the two bind methods.
 * The row and header layouts come from createConfig. The item list and the listener are stored as
 * passed in.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ProgramObject;

import app.diet.food.ClickHandler;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public final class HistoryAdapter extends Section {
    public final Context context;
    public final List items;
    public final SimpleDateFormat dateFormat;
    public final String name;
    public final HistoryItemListener listener;

    public HistoryAdapter(Context context, String title, List items, HistoryItemListener listener) {
        // createConfig is static because it runs inside the super(...) argument, before the
        // instance exists.
        super(createConfig().build());

        // Formats as day, short month name and 24-hour time, using the device's default locale.
        this.dateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
        this.context = context;
        this.items = items;
        this.name = title;
        this.listener = listener;
    }

    private static SectionParameters.Builder createConfig() {
        SectionParameters.Builder config = SectionParameters.builder();
        config.itemResourceId(2131558585);
        config.headerResourceId(2131558683);
        return config;
    }

    @Override
    public final int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public final TitleViewHolder getHeaderViewHolder(View itemView) {
        return new TitleViewHolder(itemView);
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View itemView) {
        // The six row views are looked up once per holder, so binding does not search the view
        // tree again.
        HistoryViewHolder viewHolder = new HistoryViewHolder(itemView);
        viewHolder.dateView = (TextView) itemView.findViewById(2131362949);
        viewHolder.durationView = (TextView) itemView.findViewById(2131362858);
        viewHolder.nameView = (TextView) itemView.findViewById(2131362918);
        viewHolder.caloriesView = (TextView) itemView.findViewById(2131362834);
        viewHolder.statusIcon = (ImageView) itemView.findViewById(2131362254);
        viewHolder.programIconView = (ImageView) itemView.findViewById(2131362253);
        return viewHolder;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        titleViewHolder.titleView.setText(this.name);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        HistoryItem historyItem = (HistoryItem) this.items.get(position);

        // A null entry binds nothing.
        if (historyItem != null) {
            // SimpleDateFormat.format(Object) treats a Number as milliseconds since the epoch, so
            // the start time is read as epoch milliseconds.
            String formattedDate = this.dateFormat.format(Long.valueOf(historyItem.getStartTime()));
            historyViewHolder.dateView.setText(formattedDate);

            // Splits the duration in seconds into hours, minutes and seconds; 3725 s gives 1, 2
            // and 5, shown as "01:02:05".
            int totalSeconds = historyItem.getRealDuration();
            int hours = totalSeconds / 3600;
            int minutes = (totalSeconds % 3600) / 60;
            int seconds = totalSeconds % 60;

            String programName = historyItem.getName();
            historyViewHolder.nameView.setText(programName);

            String durationText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            historyViewHolder.durationView.setText(durationText);

            int calories = historyItem.getCalories();
            String caloriesText = String.format("%d Cal", calories);
            historyViewHolder.caloriesView.setText(caloriesText);

            // Passed items tint the status icon with a fixed color; all others tint it gray.
            if (historyItem.isPassed()) {
                historyViewHolder.statusIcon.setColorFilter(Color.parseColor("#32cd32"));
            } else {
                historyViewHolder.statusIcon.setColorFilter(Color.GRAY);
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();

            // The program image loads only when a program object exists, center-cropped in both
            // branches.
            ProgramObject programObject = historyItem.getProgramObject();
            if (programObject != null) {
                boolean isOnline = historyItem.getProgramObject().isOnline == 1;
                Context context = this.context;

                // isOnline == 1 loads from a remote address built from the program's brand and
                // image name; any other value loads the same image name from the app's demo asset
                // folder.
                if (isOnline) {
                    RequestManager requestManager = Glide.with(context);
                    String url = "http://content.example/app/" + programObject.brand + "/demo/"
                            + programObject.image;
                    requestManager.asDrawable()
                            .load(url)
                            .apply(requestOptions)
                            .into(historyViewHolder.programIconView);
                } else {
                    Glide.with(context)
                            .load(Uri.parse("file:///android_asset/demo/" + programObject.image))
                            .apply(requestOptions)
                            .into(historyViewHolder.programIconView);
                }
            }

            // A new ClickHandler is built on each bind so that it carries this section and the
            // item now shown in the row.
            ClickHandler clickHandler = new ClickHandler(2, this, historyItem);
            historyViewHolder.itemView.setOnClickListener(clickHandler);
        }
    }
}
