package app.health

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import app.diet.food.CheckedChangeHandler
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.utils.UserPreferences

/**
 * The Health Connect sync dialog of the settings screen (tag "health_connect"). Its switch turns
 * the sync on or off through CheckedChangeHandler kind 1, which asks the host activity (listener)
 * to check availability and permissions.
 */
class HealthConnectDialog : DialogFragment() {

    /** The dialog's views: the Health Connect switch and the Google Fit one, which stays off. */
    class Binding(val root: View, val healthSwitch: Switch, val otherSwitch: Switch)

    lateinit var binding: Binding
    lateinit var myPreference: UserPreferences

    /** The host activity while attached. */
    var listener: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context
        myPreference = UserPreferences.getInstance(context)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_health_connect, container, false)
        binding = Binding(root, root.findViewById<Switch>(R.id.sw_health_connect)!!, root.findViewById<Switch>(R.id.sw_google_fit_sync)!!)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.healthSwitch.isChecked = myPreference.storage.getBoolean("SYNC_FIT", false)
        binding.healthSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
    }
}
