package report

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.talnotec.taekwondo.model.HistoryItem
import com.talnotec.taekwondo.model.UserObject
import com.talnotec.taekwondo.utils.DataRepository
import com.talnotec.taekwondo.utils.HistoryDao
import com.talnotec.taekwondo.utils.HistoryDatabase
import com.talnotec.taekwondo.utils.UserDatabase

/**
 * Data of the report and history screens and of the weight dialog: the workout history, the
 * weight rows (one UserObject a day) and the repository that writes them.
 */
class ReportViewModel(application: Application) : AndroidViewModel(application) {

    /** Writes: a day's weight row (insertUser), clearing the history (clearAll). */
    @JvmField
    val repository = DataRepository(application)

    /** The workout history table. */
    @JvmField
    val database = History(HistoryDatabase.getDatabase(application).historyDao())

    /** The weight rows, for the weight chart and the highest, lowest and recent weight. */
    @JvmField
    val summary = Weights(UserDatabase.getDatabase(application).userDao().allUser)

    /** Every workout of the history, for the main screen's backup. */
    @JvmField
    val allHistoryItem: LiveData<List<HistoryItem>> = database.historyDao.allHistoryItem

    class History(@JvmField val historyDao: HistoryDao)

    class Weights(@JvmField val liveData: LiveData<List<UserObject>>)
}
