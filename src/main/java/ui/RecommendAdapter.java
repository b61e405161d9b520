package ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diet.food.ClickHandler;

import com.bumptech.glide.Glide;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.AppInfo;

import java.util.ArrayList;

/**
 * The other apps of RecommendActivity (listApp): icon, name, description and promotion; a tap opens
 * the app's store page (app.diet.food.ClickHandler action 3, which starts it from context).
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.AppViewHolder> {
    /** The list this adapter shows; RecommendActivity shows the other apps (1). */
    public final int kind;
    public ArrayList<AppInfo> listApp = new ArrayList<>();
    /** The context of the list, which the store page is started from. */
    public Context context;

    public RecommendAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = listApp.get(position);
        holder.name.setText(app.getAppName());
        holder.description.setText(app.getDescriptions());
        holder.promotion.setText(app.getPromotion());
        Glide.with(holder.icon).load(Uri.parse(app.getIcon())).placeholder(R.drawable.settings_app_icon).into(holder.icon);
        holder.itemView.setOnClickListener(new ClickHandler(3, this, app));
    }

    @Override
    public int getItemCount() {
        return listApp.size();
    }

    /** A row of the list. */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView description;
        final TextView promotion;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_app_icon);
            name = itemView.findViewById(R.id.txt_app_name);
            description = itemView.findViewById(R.id.txt_app_description);
            promotion = itemView.findViewById(R.id.txt_app_promotion);
        }
    }
}
