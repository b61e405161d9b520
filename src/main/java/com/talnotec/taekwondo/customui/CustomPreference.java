package com.talnotec.taekwondo.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.talnotec.taekwondo.R;

import app.ui.callbacks.ClickHandler;

import interaction.SettingAction;

/**
 * The backup preference: its widget shows whether the account is checked (hidden while signed out,
 * when isChecked is null) and is enabled while sync is. refresh() shows the fields' current values.
 */
public class CustomPreference extends Preference {
    public Boolean isChecked;
    public boolean isSyncEnabled;
    public SettingAction clickAction;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_widget_backup);
    }

    public void setCustomClickListener(SettingAction action) {
        this.clickAction = action;
    }

    public void refresh() {
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        CheckBox checkBox = (CheckBox) holder.findViewById(android.R.id.checkbox);
        checkBox.setVisibility(isChecked == null ? View.GONE : View.VISIBLE);
        checkBox.setChecked(Boolean.TRUE.equals(isChecked));
        checkBox.setEnabled(isSyncEnabled);
        // A tap on the widget itself acts on clickAction (ClickHandler kind 16): sign-out while signed in.
        checkBox.setOnClickListener(new ClickHandler(this, 16));
    }
}
