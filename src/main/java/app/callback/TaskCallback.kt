/*
 * Collects many unrelated callback interfaces in one class, and the constructor's kind number
 * picks which branch each method runs. Each method reads kind on its own, so one instance can
 * serve several of these interfaces. A given kind only matters to the methods that test for it,
 * and every other method falls into its else branch. The work ranges from forwarding timer events
 * and reading pending transport contexts out of SQLite to serializing event records, building
 * registrar components and logging write failures. A companion helper makes one binder call to the
 * health data service.
 */
package app.callback

import A6.EventSerializer
import E3.HistoryComponentHub
import F1.TimerCallback
import F1.TimerEvent
import F1.TimerHost
import G3.ComponentProvider
import I6.Transformer
import J3.PriorityMapper
import L6.ResultListener
import L6.TaskResult
import T6.SerializerHolder
import U6.EventRecord
import V5.Dispatcher
import Z0.HealthDataServiceProxy
import android.database.sqlite.SQLiteDatabase
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Z_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import s.Notifier
import w3.Sink
import z3.TransportRuntime

// One class serving many callbacks; `kind` selects which behaviour each callback has.
class TaskCallback(@JvmField val kind: Int) : Dispatcher, TimerCallback, ComponentProvider, OnFailureListener, Continuation<Any?, Any?>, Transformer, Sink, Notifier, ResultListener {

    /**
     * Kinds 3 to 5 forward the event to a specific host hook, and kind 6 calls onPaused without
     * it; any other kind, including kinds the other methods use, calls onStopped.
     */
    override fun dispatch(host: TimerHost, event: TimerEvent) {
        when (kind) {
            3 -> host.onStarted(event)
            4 -> host.onProgress(event)
            5 -> host.onFinished(event)
            6 -> host.onPaused()
            else -> host.onStopped()
        }
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            8 -> {
                // The join keeps only contexts that have at least one event, and distinct folds a
                // context with several events into one row; the empty array means the query has no
                // bind arguments.
                val cursor = (o as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                try {
                    val list = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val builder: Z_2 = TransportRuntime.newBuilder()
                        // Column indexes follow the select list: 1 is backend_name, 2 is priority
                        // and 3 is extras.
                        builder.H(cursor.getString(1))
                        builder.d = PriorityMapper.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // Extras are stored as Base64 text, and flag 0 is Base64.DEFAULT; a null
                        // column stays null rather than becoming an empty array.
                        builder.c = if (string == null) null else Base64.decode(string, 0)
                        list.add(builder.g())
                    }
                    list
                } finally {
                    // Closing in finally releases the cursor even if mapping or decoding a row
                    // throws partway through.
                    cursor.close()
                }
            }
            else -> {
                // Any kind other than 8 treats the input as an EventRecord, so a different type
                // throws ClassCastException.
                val eventRecord = o as EventRecord
                val serializer: EventSerializer = SerializerHolder.serializer
                val outputStream = ByteArrayOutputStream()
                try {
                    serializer.encode(eventRecord, outputStream)
                } catch (ignored: IOException) {
                }
                // An IOException from encode is caught, so the caller gets whatever bytes were
                // written before it, possibly none.
                outputStream.toByteArray()
            }
        }
    }

    // Nothing to do with the result.
    override fun onResult(result: TaskResult) {
    }

    /**
     * Kinds 0, 1, 2, 16 and 19 choose a registrar factory; every other kind falls through to
     * FirebasePerfRegistrar.
     */
    override fun create(container: HistoryComponentHub): Any? {
        return when (kind) {
            16 -> FirebaseInstallationsRegistrar.a(container)
            2 -> TransportRegistrar.a(container)
            1 -> TransportRegistrar.b(container)
            0 -> TransportRegistrar.c(container)
            19 -> AbtRegistrar.a(container)
            else -> FirebasePerfRegistrar.a(container)
        }
    }

    /**
     * Kinds 9 and 10 log a progress write failure, and any other kind logs a history write
     * failure, with the exception's text appended.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            9 -> Log.d("HAHA", "write diet progress fail!" + e)
            10 -> Log.d("HAHA", "write progress fail!" + e)
            else -> Log.d("HAHA", "write history fail!" + e)
        }
    }

    /**
     * The task is never inspected, whether it succeeded or failed; kind 20 yields 403 and every
     * other kind yields -1.
     */
    override fun then(task: Task<Any?>): Any? {
        return if (kind == 20) 403 else -1
    }

    companion object {
        // Transaction 1 of the health data service returns an int.
        @JvmStatic
        @Throws(RemoteException::class)
        fun getServiceVersion(iInterface: IInterface): Int? {
            // The caller must pass the health data service proxy; any other IInterface throws
            // ClassCastException here.
            val proxy = iInterface as HealthDataServiceProxy
            val obtain = Parcel.obtain()
            val obtain2 = Parcel.obtain()
            try {
                obtain.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                proxy.remote.transact(1, obtain, obtain2, 0)
                // Rethrows an exception that the remote side wrote into the reply, so readInt runs
                // only after a successful call.
                obtain2.readException()
                return obtain2.readInt()
            } finally {
                // Both parcels go back to the pool even when transact, readException or readInt
                // throws.
                obtain2.recycle()
                obtain.recycle()
            }
        }
    }
}
