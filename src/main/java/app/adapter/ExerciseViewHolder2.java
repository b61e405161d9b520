/*
 * Looks up the views of one exercise row once, when the row is created, so that ExerciseAdapter2
 * can fill them on each bind. It also sets click handling on the row container, the detail icon
 * and the delete icon, each through a ClickHandler that holds this holder. The holder implements
 * DraggableViewHolder and keeps its adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.ClickHandler;
import app.ui2.DraggableViewHolder;

import com.talnotec.taekwondo.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ExerciseViewHolder2 extends RecyclerView.ViewHolder implements DraggableViewHolder {

    public final ExerciseAdapter2 adapter;

    public final ImageView image;
    public final ImageView dragHandle;
    public final ImageView actionIcon;
    public final TextView nameView;
    public final TextView timeView;

    public ExerciseViewHolder2(ExerciseAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = view.findViewById(R.id.img);
        this.dragHandle = view.findViewById(R.id.drag_iv);
        this.actionIcon = view.findViewById(R.id.img_delete);
        ImageView repeatIcon = view.findViewById(R.id.img_detail);
        this.nameView = view.findViewById(R.id.name_tv);
        this.timeView = view.findViewById(R.id.time_tv);

        // Each of the three listeners is a separate object built from the same arguments: this
        // holder and the code 14.
        view.findViewById(R.id.container).setOnClickListener(new ClickHandler(this, 14));
        view.findViewById(R.id.img_detail).setOnClickListener(new ClickHandler(this, 14));
        view.findViewById(R.id.img_delete).setOnClickListener(new ClickHandler(this, 14));
    }
}
