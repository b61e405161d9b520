package app.ui;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.taekwondo.utils.DataRepository;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.Locale;

/**
 * Every value is read from UserPreferences once, at construction. Preference changes made later do
 * not reach these fields through this class.
 */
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
        UserPreferences instance = UserPreferences.getInstance(application);
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        this.backgroundMusic = mutableLiveData;
        // "song_1" and the MUSIC_ON default of true match the defaults WorkoutObserver uses. Keep
        // both sides in step.
        mutableLiveData.postValue(((SharedPreferences) instance.storage).getString("BACK_GROUND_MUSIC", "song_1"));
        MutableLiveData<Float> mutableLiveData2 = new MutableLiveData<>();
        this.volume = mutableLiveData2;
        mutableLiveData2.postValue(instance.getMusicVolume());
        MutableLiveData<Boolean> mutableLiveData3 = new MutableLiveData<>();
        this.musicOn = mutableLiveData3;
        mutableLiveData3.postValue(((SharedPreferences) instance.storage).getBoolean("MUSIC_ON", true));
        MutableLiveData<Boolean> mutableLiveData4 = new MutableLiveData<>();
        this.enabled = mutableLiveData4;
        // Enabled always starts false, whatever was stored before; setEnabled is how this class
        // changes it.
        mutableLiveData4.postValue(Boolean.FALSE);
        MutableLiveData<String> mutableLiveData5 = new MutableLiveData<>();
        this.ttsLanguage = mutableLiveData5;
        String string = ((SharedPreferences) instance.storage).getString("ST_TTS_LANGUAGE", "");
        // A missing or empty stored language falls back to the device locale's language code, for
        // example "en".
        mutableLiveData5.postValue(string.isEmpty() ? Locale.getDefault().getLanguage() : string);
    }

    public final void setEnabled(Boolean bool) {
        this.enabled.postValue(bool);
    }
}
