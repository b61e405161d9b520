/*
 * Application-scoped view model that builds a DataRepository and sets its dao from this
 * application's ProgramDatabase before the repository is exposed.
 */
package app.ui;

import android.app.Application;

import com.talnotec.taekwondo.utils.DataRepository;
import com.talnotec.taekwondo.utils.ProgramDatabase;

import androidx.lifecycle.AndroidViewModel;

public class ProgramViewModel extends AndroidViewModel {

    public final DataRepository repository;


    public ProgramViewModel(final Application application){
        super(application);
        repository = new DataRepository();
        repository.dao = ProgramDatabase.getDatabase(application).programDao();
    }

}
