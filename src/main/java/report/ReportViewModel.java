package report;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talnotec.taekwondo.utils.DataRepository;
import com.talnotec.taekwondo.utils.HistoryDatabase;

/** The workout history for the history screen: read through the database, cleared through the repository. */
public class ReportViewModel extends AndroidViewModel {
    public final HistoryDatabase database;
    public final DataRepository repository;

    public ReportViewModel(Application application) {
        super(application);
        database = HistoryDatabase.getDatabase(application);
        repository = new DataRepository(application);
    }
}
