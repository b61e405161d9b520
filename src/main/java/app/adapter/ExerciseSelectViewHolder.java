package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ExerciseItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ExerciseSelectViewHolder extends RecyclerView.ViewHolder {
    public final ExerciseItemBinding binding;
    public final ExerciseAdapter parentAdapter;

    public ExerciseSelectViewHolder(ExerciseAdapter adapter, ExerciseItemBinding binding) {
        super((FrameLayout) binding.root);
        this.parentAdapter = adapter;
        this.binding = binding;
        // Header visibility is fixed at creation from selectedPosition. A recycled holder keeps
        // it, so later changes to selectedPosition do not reach existing rows.
        if(adapter.current == 0) {
            ((TextView) binding.headerView).setVisibility(View.VISIBLE);
        }
        else {
            ((TextView) binding.headerView).setVisibility(View.GONE);
        }

        ((FrameLayout)binding.checkContainer).setOnClickListener(new ExerciseCheckClickListener(this, 0));
        ((ImageView)binding.detailButton).setOnClickListener(new ExerciseCheckClickListener(this, 1));
    }
}
