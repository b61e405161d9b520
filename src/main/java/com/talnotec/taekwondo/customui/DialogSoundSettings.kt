/*
 * Shows the sound settings from an XML preference resource and relays each change to a
 * SettingsViewModel shared with the host activity. While resumed, the fragment listens to its
 * SharedPreferences. On each change it reads the widget for that key and posts its value to the
 * matching view-model field. onCreatePreferences sets the lateinit view model, so it must run
 * before any change arrives.
 */
package com.talnotec.taekwondo.customui

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import com.talnotec.taekwondo.R
import app.ui.SettingsViewModel

class DialogSoundSettings : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    lateinit var settingsViewModel: SettingsViewModel

    override fun onPause() {
        // Unregistering before the superclass pause keeps change callbacks from reaching a paused
        // fragment; onResume registers again.
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Keys other than the four below are ignored, and each !! assumes the handled key exists in
     * the loaded resource.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "BACK_GROUND_MUSIC" -> {
                val listPref = findPreference<ListPreference>("BACK_GROUND_MUSIC")!!
                settingsViewModel.backgroundMusic.postValue(listPref.value)
            }
            "ST_TTS_LANGUAGE" -> {
                val listPref = findPreference<ListPreference>("ST_TTS_LANGUAGE")!!
                settingsViewModel.ttsLanguage.postValue(listPref.value)
            }
            "MUSIC_VOLUME" -> {
                // Worked values: slider 0 gives 1 - ln 100 / ln 100 = 0.0, slider 90 gives 1 - ln
                // 10 / ln 100 = 0.5, and slider 99 gives 1 - ln 1 / ln 100 = 1.0.
                val seekBarPref = findPreference<SeekBarPreference>("MUSIC_VOLUME")!!
                // Maps the linear slider position onto a logarithmic volume curve
                settingsViewModel.volume.postValue((1.0 - Math.log((100 - seekBarPref.value).toDouble()) / Math.log(100.0)).toFloat())
            }
            "MUSIC_ON" -> {
                val switchPref = findPreference<SwitchPreference>("MUSIC_ON")!!
                settingsViewModel.musicOn.postValue(switchPref.isChecked)
            }
        }
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        setPreferencesFromResource(R.xml.sound_settings, s)
        // A provider scoped to the activity hands the same view model to every owner that asks
        // through that activity.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
    }
}
