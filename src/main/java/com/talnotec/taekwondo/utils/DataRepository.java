package com.talnotec.taekwondo.utils;

import android.app.Application;

import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.UserObject;

/**
 * The screens' way to write to the Room databases: every write runs on that database's write
 * executor. {@code dao} is the DAO a view model hands in (ProgramViewModel sets the ProgramDao);
 * the Application constructor opens the history and user databases.
 */
public class DataRepository {
    public Object dao;
    HistoryDao historyDao;
    UserDao userDao;

    public DataRepository() {
    }

    public DataRepository(Application application) {
        historyDao = HistoryDatabase.getDatabase(application).historyDao();
        userDao = UserDatabase.getDatabase(application).userDao();
    }

    /** Adds the program to the user's programs. */
    public void save(ProgramObject program) {
        ProgramDao programDao = (ProgramDao) dao;
        ProgramDatabase.databaseWriteExecutor.execute(() -> programDao.insertProgram(program));
    }

    public void deleteProgram(ProgramObject program) {
        ProgramDao programDao = (ProgramDao) dao;
        ProgramDatabase.databaseWriteExecutor.execute(() -> programDao.delete(program));
    }

    /** Adds the program to the user's programs, or removes it when it is there. */
    public void toggleFavorite(ProgramObject program) {
        ProgramDao programDao = (ProgramDao) dao;
        ProgramDatabase.databaseWriteExecutor.execute(() -> {
            if (programDao.hasProgram(program.id)) {
                programDao.delete(program);
            } else {
                programDao.insertProgram(program);
            }
        });
    }

    public void insertUser(UserObject user) {
        UserDatabase.databaseWriteExecutor.execute(() -> userDao.insert(user));
    }

    /** Adds a finished workout to the history. */
    public void insertHistory(HistoryItem item) {
        HistoryDatabase.databaseWriteExecutor.execute(() -> historyDao.insertHistory(item));
    }

    /** Deletes the whole workout history. */
    public void clearAll() {
        HistoryDatabase.databaseWriteExecutor.execute(() -> historyDao.deleteAllHistoryItem());
    }
}
