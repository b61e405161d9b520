package com.talnotec.taekwondo.fragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.food.ReminderAdapter;
import app.diet.food.TimeSetListener;
import app.ui.callbacks.ClickHandler;
import app.workout.listeners.ReminderDayListener;
import app.workout.listeners.ReminderDialogClickListener;

import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.PlanSummary;

import data.DatabaseHelper;

/**
 * The reminders: a list of the stored ones (time, repeat days, on/off), a button that adds one
 * (ClickHandler kind 28: time, then repeat days) and rows that edit or delete theirs.
 */
public class ReminderFragment extends Fragment {
    public RecyclerView mReminderRc;
    /** Short and full day names, Monday first; bit i of a reminder's day mask is day i. */
    public String[] weekSimple;
    public String[] weekList;

    public Context appContext;
    /** The repeat days being chosen, as a day mask. */
    public int selectedDays;
    public DatabaseHelper database;
    public ReminderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appContext = requireContext().getApplicationContext();
        database = DatabaseHelper.getInstance(appContext);
        adapter = new ReminderAdapter(this, database.getReminders());
        mReminderRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        mReminderRc.setAdapter(adapter);
    }

    public void addReminder() {
        new ClickHandler(this, 28).onClick(getView());
    }

    /** A row's tap: its time is chosen again, then its days. */
    public void editReminder(PlanSummary reminder) {
        String[] time = reminder.title.split(":");
        new TimePickerDialog(requireActivity(), new TimeSetListener(this, reminder, 0),
                Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    /** Asks for the repeat days of a reminder whose time is set; OK saves it. */
    public void chooseDays(PlanSummary reminder) {
        selectedDays = reminder.duration;
        boolean[] checked = new boolean[weekList.length];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = (selectedDays & (1 << i)) != 0;
        }
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.reminder_repeat)
                .setMultiChoiceItems(weekList, checked, new ReminderDayListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ReminderDialogClickListener(this, reminder, 0))
                .show();
    }

    public void onReminderSaved(PlanSummary reminder) {
        Toast.makeText(appContext, getString(R.string.reminder_saved, reminder.title), Toast.LENGTH_SHORT).show();
    }
}
