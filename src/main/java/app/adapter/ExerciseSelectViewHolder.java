/*
 * Holder for one row of the exercise picker. It keeps the row's view binding and its
 * ExerciseAdapter so the click listeners can reach the items, the selection array and the host.
 */
package app.adapter;

import android.view.View;

import binding.ExerciseItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ExerciseSelectViewHolder extends RecyclerView.ViewHolder {
    public final ExerciseItemBinding binding;
    public final ExerciseAdapter parentAdapter;

    public ExerciseSelectViewHolder(ExerciseAdapter adapter, ExerciseItemBinding binding) {
        super(binding.root);
        this.parentAdapter = adapter;
        this.binding = binding;
        // The header shows only when adapter.current is 0, and this is decided once, when the
        // holder is created.
        if(adapter.current == 0) {
            binding.headerView.setVisibility(View.VISIBLE);
        }
        else {
            binding.headerView.setVisibility(View.GONE);
        }

        binding.checkContainer.setOnClickListener(new ExerciseCheckClickListener(this, 0));
        binding.detailButton.setOnClickListener(new ExerciseCheckClickListener(this, 1));
    }
}
