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

import diet.ClickHandler;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import v1.c0_2;

/**
 * Sectioned history list: one header showing name, then one row per HistoryItem. The base class
 * gets the two layout resources from createConfig.
 */
public final class HistoryAdapter extends p8.a_2 {
    public final Context context;
    public final List items;
    public final SimpleDateFormat dateFormat;
    public final String name;
    public final HistoryItemListener listener;

    public HistoryAdapter(Context context, String title, List items, HistoryItemListener listener) {
        super(new p8.c_2(createConfig()));

        // Day, abbreviated month and 24-hour time, in the device's default locale.
        this.dateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
        this.context = context;
        this.items = items;
        this.name = title;
        this.listener = listener;
    }

    private static p8.c_2 createConfig() {
        p8.c_2 config = new p8.c_2();
        config.a = 2131558585;
        config.b = 2131558683;
        return config;
    }

    @Override
    public final int a() {
        // Null entries are counted too, and binding skips them.
        return items.size();
    }

    @Override
    public final TitleViewHolder c(View itemView) {
        return new TitleViewHolder(itemView);
    }

    @Override
    public final c0_2 d(View itemView) {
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
    public final void g(c0_2 viewHolder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        titleViewHolder.titleView.setText(this.name);
    }

    @Override
    public final void h(c0_2 viewHolder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        HistoryItem historyItem = (HistoryItem) this.items.get(position);

        // A null entry leaves the row's views untouched.
        if (historyItem != null) {
            String formattedDate = this.dateFormat.format(Long.valueOf(historyItem.getStartTime()));
            historyViewHolder.dateView.setText(formattedDate);

            int totalSeconds = historyItem.getRealDuration();
            // 3725 s splits into 1 h, 2 min, 5 s and shows as "01:02:05". Hours are not capped at
            // 23.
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

            // Passed sessions get a lime-green tint and all others get gray.
            if (historyItem.isPassed()) {
                historyViewHolder.statusIcon.setColorFilter(Color.parseColor("#32cd32"));
            } else {
                historyViewHolder.statusIcon.setColorFilter(Color.GRAY);
            }

            K2.a_2 requestOptions = new K2.e_2();
            requestOptions.b();

            ProgramObject programObject = historyItem.getProgramObject();
            // Without a program object the icon is not loaded.
            if (programObject != null) {
                boolean isOnline = historyItem.getProgramObject().isOnline == 1;
                Context context = this.context;

                // Online programs load from a URL built from brand and image. Others load from the
                // app's demo assets.
                if (isOnline) {
                    com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.e(context);
                    String url = "http://content.example/app/" + programObject.brand + "/demo/"
                            + programObject.image;
                    new com.bumptech.glide.k_2(requestManager.a, requestManager, Drawable.class, requestManager.b)
                            .K(url)
                            .a(requestOptions)
                            .J(historyViewHolder.programIconView);
                } else {
                    com.bumptech.glide.b_2.e(context)
                            .m(Uri.parse("file:///android_asset/demo/" + programObject.image))
                            .a(requestOptions)
                            .J(historyViewHolder.programIconView);
                }
            }

            // The handler is given the bound item so a tap can report that entry.
            ClickHandler clickHandler = new ClickHandler(2, this, historyItem);
            historyViewHolder.a.setOnClickListener(clickHandler);
        }
    }
}
