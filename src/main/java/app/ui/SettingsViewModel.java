/*
 * Loads audio and speech settings from UserPreferences into LiveData fields when created, so
 * screens can observe them. The enabled flag starts false and changes only through setEnabled.
 * Every value is set with postValue, so observers receive it on the main thread after construction
 * returns.
 */
package app.ui;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.taekwondo.utils.DataRepository;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.Locale;

public class SettingsViewModel extends AndroidViewModel {
    public final MutableLiveData<String> backgroundMusic;
    public final MutableLiveData<Boolean> enabled;
    public final MutableLiveData<Boolean> musicOn;
    public final DataRepository repository;
    public final MutableLiveData<String> ttsLanguage;
    public final MutableLiveData<Float> volume;

    public SettingsViewModel(Application application) {
        super(application);
        this.repository = new DataRepository(application);
        UserPreferences prefs = UserPreferences.getInstance(application);
        MutableLiveData<String> backgroundMusic = new MutableLiveData<>();
        this.backgroundMusic = backgroundMusic;
        // Missing entries fall back to defaults: track "song_1" here, music on below.
        backgroundMusic.postValue(((SharedPreferences) prefs.storage).getString("BACK_GROUND_MUSIC", "song_1"));
        MutableLiveData<Float> volume = new MutableLiveData<>();
        this.volume = volume;
        volume.postValue(prefs.getMusicVolume());
        MutableLiveData<Boolean> musicOn = new MutableLiveData<>();
        this.musicOn = musicOn;
        musicOn.postValue(((SharedPreferences) prefs.storage).getBoolean("MUSIC_ON", true));
        MutableLiveData<Boolean> enabled = new MutableLiveData<>();
        this.enabled = enabled;
        enabled.postValue(Boolean.FALSE);
        MutableLiveData<String> ttsLanguage = new MutableLiveData<>();
        this.ttsLanguage = ttsLanguage;
        String language = ((SharedPreferences) prefs.storage).getString("ST_TTS_LANGUAGE", "");
        // An empty stored language means none was chosen, so the device locale's language is used;
        // for example, an empty entry on a French-locale device yields "fr".
        ttsLanguage.postValue(language.isEmpty() ? Locale.getDefault().getLanguage() : language);
    }

    /**
     * Uses postValue, so it may be called off the main thread; several calls before the main
     * thread runs deliver only the last value.
     */
    public final void setEnabled(Boolean bool) {
        this.enabled.postValue(bool);
    }
}
