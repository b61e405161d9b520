/*
 * Holds a title and a subtitle TextView; ExerciseAdapter assigns both in mode 1 right after
 * inflating the row.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitle;
    public TextView title;

    public TextViewHolder(View view) {
        super(view);
    }
}
