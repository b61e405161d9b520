package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talnotec.taekwondo.utils.DataRepository;
import com.talnotec.taekwondo.utils.HistoryDatabase;

/** The week-goal panel's access to the workout history: the repository's dao is the HistoryDao. */
public class WeekGoalViewModel extends AndroidViewModel {
    public final DataRepository repository;

    public WeekGoalViewModel(Application application) {
        super(application);
        repository = new DataRepository();
        repository.dao = HistoryDatabase.getDatabase(application).historyDao();
    }
}
