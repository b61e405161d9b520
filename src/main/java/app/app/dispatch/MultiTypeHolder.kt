package app.dispatch

import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity
import com.talnotec.taekwondo.model.Workout
import retrofit2.Call as HttpCall
import retrofit2.Callback as ResponseCallback
import retrofit2.Response as HttpResponse

/**
 * Holder whose behaviour is selected by [kind]; [target] is the object that kind works on.
 * Here: kind 11, the Retrofit callback of a ProgramActivity's online plan days. The library roles
 * are under unbuilt/.
 */
open class MultiTypeHolder(@JvmField var target: Any?, @JvmField val kind: Int) :
    ResponseCallback<List<Workout>> {

    override fun onResponse(call: HttpCall<List<Workout>>?, response: HttpResponse<List<Workout>>?) {
        val result2 = response!!.raw()
        if (result2.isSuccessful()) {
            (target as ProgramActivity).showPrograms(response.body() as MutableList<*>)
        } else {
            (target as ProgramActivity).showLoadError()
        }
    }

    override fun onFailure(call: HttpCall<List<Workout>>?, error: Throwable?) {
        val programActivity = target as ProgramActivity
        programActivity.showLoadError()
    }
}
