/*
 * Holds the count, time and progress bar views of one ProgramAdapter row. It also gives each of
 * three child views its own ClickHandler, built from this holder with code 13, so the owning
 * adapter stays reachable from the click through the owner field.
 */
package app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.callbacks.ClickHandler;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final TextView countView;
    public final ProgramAdapter owner;
    public final ProgressBar progressBar;
    public final TextView timeView;

    public ProgressViewHolder(ProgramAdapter programAdapter, View view) {
        super(view);
        this.owner = programAdapter;
        this.countView = (TextView) view.findViewById(2131362901);
        this.timeView = (TextView) view.findViewById(2131362909);
        this.progressBar = (ProgressBar) view.findViewById(2131362540);

        view.findViewById(2131362247).setOnClickListener(new ClickHandler(this, 13));
        view.findViewById(2131362243).setOnClickListener(new ClickHandler(this, 13));
        view.findViewById(2131362036).setOnClickListener(new ClickHandler(this, 13));
    }
}
