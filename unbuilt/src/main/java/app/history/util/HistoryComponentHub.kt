/*
 * Keeps five untyped slots, primary through quinary, whose contents depend on how the instance was
 * set up. Over these slots it offers several unrelated roles: a component factory, a dependency
 * container that checks requests against declared sets before delegating, a transport scheduler
 * provider, a saved-state map feeding flows, ads signal callbacks, a Firebase Messaging topic
 * queue and a transport event sender. Each method casts the slots to the types its role expects,
 * so it works only on an instance filled for that role. The companion builds and loads the topic
 * queue.
 */
package app.history.util

// The library roles of app.history.util.HistoryComponentHub (Firebase component container,
// datatransport scheduler and sender, ads signal callbacks, FCM topic queue, saved-state map), moved
// here unchanged: no app code creates them and their library classes are not in the build.

import backends.BackendRegistry

import builders.EventBuilder

import components.BlockedPublisher
import components.ComponentCreator
import components.DeferredValue
import components.DependencyContainer
import components.QualifiedType

import errors.DependencyException

import events.EventPublisher

import factories.InstanceFactory

import flags.AdsFlags

import flows.MutableValueFlow
import flows.ValueFlowImpl

import guards.SyncGuard


import injection.InstanceProvider

import logging.AdsLog

import lookup.ValueProvider

import persistence.EventStore
import persistence.QueueSyncRunnable

import providers.LazyProvider

import requests.SignalRequest

import runtime.EncodedData
import runtime.TransportRuntimeCore
import runtime.TransportTarget

import savedstate.StateSaver

import services.AdsServices

import signals.QueryInfo
import signals.SignalGenerator

import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.ScheduleCallback
import transport.TransportEvent

import work.WorkScheduler
import android.content.SharedPreferences
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzbgd
import com.google.android.gms.internal.ads.zzcbd
import com.google.android.gms.internal.ads.zzcbk
import com.google.android.gms.internal.ads.zzfmc
import com.google.android.gms.internal.ads.zzgfp
import com.google.firebase.auth.FirebaseAuthRegistrar

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

import org.json.JSONException
import org.json.JSONObject

class HistoryComponentHub : InstanceFactory, ComponentCreator, DependencyContainer, zzgfp<Any?>, HistoryDao {

    /**
     * Saved-state role: primary copies the initial entries, the next three maps start empty, and
     * quinary is a StateSaver bound to this hub.
     */
    constructor(initialState: Map<*, *>) {
        primary = LinkedHashMap<Any?, Any?>(initialState)
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = LinkedHashMap<Any?, Any?>()
        quaternary = LinkedHashMap<Any?, Any?>()
        quinary = StateSaver(this, 0)
    }


    /**
     * Hands the five slots, cast to QualifiedType, plus the container to the auth registrar's
     * component lambda.
     */
    override fun createComponents(container: HistoryComponentHub?): Any? {
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            primary as QualifiedType?,
            secondary as QualifiedType?,
            tertiary as QualifiedType?,
            quaternary as QualifiedType?,
            quinary as QualifiedType?,
            container
        )
    }

    /**
     * Restricted container role. primary holds the declared direct dependencies, secondary the
     * providers, tertiary the deferred ones and quaternary the sets, while quinary is the real
     * container. Each getter throws DependencyException for anything undeclared and otherwise
     * delegates to quinary.
     */
    override fun getDependency(c: Class<*>): Any? {
        val p = QualifiedType.forClass(c)
        if (!(primary as Set<Any?>).contains(p)) {
            throw DependencyException("Attempting to request an undeclared dependency $c.", 5)
        }
        // The real lookup runs even for EventPublisher, but its result is only cast and discarded.
        // Callers get a BlockedPublisher instead.
        val result = (quinary as DependencyContainer).getDependency(c)
        if (c != EventPublisher::class.java) {
            return result
        }
        // a requested publisher is handed out as a BlockedPublisher
        result as EventPublisher?
        return BlockedPublisher()
    }

    override fun getDeferred(p: QualifiedType?): DeferredValue? {
        if (!(tertiary as Set<Any?>).contains(p)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$p>.", 5)
        }
        return (quinary as DependencyContainer).getDeferred(p)
    }

    override fun getProvider(p: QualifiedType?): ValueProvider? {
        if (!(secondary as Set<Any?>).contains(p)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$p>.", 5)
        }
        return (quinary as DependencyContainer).getProvider(p)
    }

    override fun getRequired(p: QualifiedType?): Any? {
        if (!(primary as Set<Any?>).contains(p)) {
            throw DependencyException("Attempting to request an undeclared dependency $p.", 5)
        }
        return (quinary as DependencyContainer).getRequired(p)
    }

    override fun getDependencySet(p: QualifiedType?): Set<*>? {
        if (!(quaternary as Set<Any?>).contains(p)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$p>.", 5)
        }
        return (quinary as DependencyContainer).getDependencySet(p)
    }

    /**
     * The by-class variants turn the class into a QualifiedType and go through the same
     * declared-set checks.
     */
    override fun getProviderByClass(anInterface: Class<*>?): ValueProvider? {
        return getProvider(QualifiedType.forClass(anInterface))
    }

    override fun getDeferredByClass(anInterface: Class<*>?): DeferredValue? {
        return getDeferred(QualifiedType.forClass(anInterface))
    }

    fun getDependencySetByClass(anInterface: Class<*>?): Set<*>? {
        return getDependencySet(QualifiedType.forClass(anInterface))
    }

    /**
     * Scheduler provider role: each call builds a new EventScheduler from the five slot providers.
     * Arguments are evaluated in order, so the event store from quinary is fetched third.
     */
    override fun get(): Any {
        return EventScheduler(
            (this.primary as InstanceProvider).get() as Executor?,
            (this.secondary as InstanceProvider).get() as BackendRegistry?,
            (this.quinary as LazyProvider).get() as EventStore?,
            (this.tertiary as InstanceProvider).get() as WorkScheduler?,
            (this.quaternary as InstanceProvider).get() as SyncGuard?
        )
    }

    /**
     * Writes the value into primary first, so the map already holds it when the flows registered
     * under the same key in tertiary and quaternary are updated. Keys without flows only change
     * the map.
     */
    fun putValue(value: Any?, key: String) {
        (primary as LinkedHashMap<String, Any?>)[key] = value
        ((tertiary as LinkedHashMap<String, Any?>)[key] as MutableValueFlow?)?.let {
            (it as ValueFlowImpl).updateValue(value)
        }
        ((quaternary as LinkedHashMap<String, Any?>)[key] as MutableValueFlow?)?.let {
            (it as ValueFlowImpl).updateValue(value)
        }
    }

    /**
     * Signal generation failure: reports the error through one of two reporter calls, chosen by
     * the zzhP flag. When the zzbgd flag is on and a tracker exists for the request and params, it
     * records a failed report. Finally it sends a message to the callback in tertiary.
     */
    override fun zza(th: Throwable) {
        val message = th.message
        if (AdsFlags.instance.source.zza(zzbep.zzhP) as Boolean) {
            AdsServices.instance.errorReporter.zzv(th, "SignalGeneratorImpl.generateSignals")
        } else {
            AdsServices.instance.errorReporter.zzw(th, "SignalGeneratorImpl.generateSignals")
        }
        val tracker = SignalGenerator.createTracker(
            primary as SignalRequest?,
            secondary as zzcbk?
        )
        if ((zzbgd.zze.zze() as Boolean) && tracker != null) {
            val report = quaternary as zzfmc
            report.zzi(th)
            report.zzh(false)
            tracker.zza(report)
            tracker.zzi()
        }
        try {
            // The unsupported-format message passes through unchanged. Any other message gets a
            // prefix, so "boom" becomes "Internal error. boom" and a null message becomes
            // "Internal error. null".
            val string = if (!"Unknown format is no longer supported.".equals(message)) "Internal error. $message" else message
            (tertiary as zzcbd).zzb(string)
        } catch (e: RemoteException) {
            // A RemoteException from the callback is logged with an empty message and not
            // rethrown.
            AdsLog.logError("", e)
        }
    }

    /**
     * Signal generation success: marks the generator in quinary as requested. Then, unless the
     * zzhK flag disables generation, it validates the query info and passes query, request JSON
     * and extras to the callback in tertiary, recording the outcome on the report in quaternary.
     */
    override fun zzb(p0: Any?) {
        val queryInfo = p0 as QueryInfo?
        val requestParams = secondary as zzcbk?
        val tracker = SignalGenerator.createTracker(
            primary as SignalRequest?,
            requestParams
        )
        val generator = quinary as SignalGenerator
        generator.requested.set(true)
        val booleanValue = AdsFlags.instance.source.zza(zzbep.zzhK) as Boolean
        val callback = tertiary as zzcbd
        val quinary2 = quaternary as zzfmc
        // With generation disabled, the callback gets an error, and the tracker, if enabled,
        // records it. This path returns before the try, so the finally below does not run for it.
        if (!booleanValue) {
            try {
                callback.zzb("QueryInfo generation has been disabled.")
            } catch (e: RemoteException) {
                AdsLog.logInfo("QueryInfo generation has been disabled." + e.toString())
            }
            if ((zzbgd.zze.zze() as Boolean) && tracker != null) {
                quinary2.zzc("QueryInfo generation has been disabled.")
                quinary2.zzh(false)
                tracker.zza(quinary2)
                tracker.zzi()
                return
            }
            return
        }
        try {
            try {
                // A null query info is delivered as three nulls and still counts as success.
                if (queryInfo == null) {
                    callback.zzc(null, null, null)
                    quinary2.zzh(true)
                    return
                }
                val jSONObject2 = try {
                    JSONObject(queryInfo.requestJson)
                } catch (e: JSONException) {
                    AdsLog.logWarning("Failed to create JSON object from the request string.")
                    callback.zzb("Internal error for request JSON: $e")
                    quinary2.zzi(e)
                    quinary2.zzh(false)
                    AdsServices.instance.errorReporter.zzw(e, "SignalGeneratorImpl.generateSignals.onSuccess")
                    return
                }
                // A missing or empty request_id fails the request just like unparsable JSON: an
                // error goes to the callback and the report is marked failed.
                if (TextUtils.isEmpty(jSONObject2.optString("request_id", ""))) {
                    AdsLog.logWarning("The request ID is empty in request JSON.")
                    callback.zzb("Internal error: request ID is empty in request JSON.")
                    quinary2.zzc("Request ID empty")
                    quinary2.zzh(false)
                    return
                }
                val bundle = queryInfo.extras
                // Extras are only filled where missing: -1 marks an absent counter. The tag is
                // built once, cached on the generator and reused.
                if (generator.addCounter && bundle != null && bundle.getInt(generator.counterKey, -1) == -1) {
                    bundle.putInt(generator.counterKey, generator.counter.get())
                }
                if (generator.addTag && bundle != null && TextUtils.isEmpty(bundle.getString(generator.tagKey))) {
                    if (TextUtils.isEmpty(generator.tag)) {
                        generator.tag = AdsServices.instance.utilities.buildTag(generator.context, generator.clientInfo.version)
                    }
                    bundle.putString(generator.tagKey, generator.tag)
                }
                callback.zzc(queryInfo.query, queryInfo.requestJson, bundle)
                quinary2.zzh(true)
            } catch (e: RemoteException) {
                quinary2.zzi(e)
                quinary2.zzh(false)
                AdsLog.logError("", e)
                AdsServices.instance.errorReporter.zzw(e, "SignalGeneratorImpl.generateSignals.onSuccess")
            }
        } finally {
            // the outcome is reported on every path, also when an exception escapes
            if ((zzbgd.zze.zze() as Boolean) && tracker != null) {
                tracker.zza(quinary2)
                tracker.zzi()
            }
        }
    }

    /**
     * Topic queue role: the deque in quaternary is both the queue and the lock for every access to
     * it.
     */
    fun peekTopic(): String? {
        synchronized(quaternary as ArrayDeque<*>) {
            return (quaternary as ArrayDeque<*>).peek() as String?
        }
    }

    fun removeTopic(topicOperation: Any?): Boolean {
        synchronized(quaternary as ArrayDeque<*>) {
            val q = quaternary as ArrayDeque<Any?>
            val removed: Boolean = q.remove(topicOperation)
            // Only a successful removal queues a QueueSyncRunnable on the executor in quinary;
            // removing an absent operation schedules nothing.
            if (removed) {
                (quinary as ScheduledThreadPoolExecutor).execute(QueueSyncRunnable(this, 4))
            }
            return removed
        }
    }

    /**
     * Transport sender role: primary is the target, secondary the name, tertiary the encoding,
     * quaternary the transformer and quinary the runtime. A null name or transformer throws
     * NullPointerException before any work is done. The event is stamped with both clocks, and a
     * ScheduleTask is queued on the scheduler's executor, so this returns before scheduling
     * happens.
     */
    fun sendTransportEvent(
        event: TransportEvent,
        callback: ScheduleCallback?
    ) {
        val target = primary as TransportTarget?
        val transportName = secondary as String?
        if (transportName == null) {
            throw NullPointerException("Null transportName")
        }
        val transformer = quaternary as PayloadTransformer?
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        }
        val encoding = tertiary as PayloadEncoding?
        val transportRuntime = quinary as TransportRuntimeCore
        val context = target!!.withPriority(event.priority)
        val builder = EventBuilder()
        builder.metadata = HashMap()
        builder.eventMillis = transportRuntime.eventClock.now()
        builder.uptimeMillis = transportRuntime.uptimeClock.now()
        builder.transportName = transportName
        // transformer.apply must yield a ByteArray or null; anything else makes the cast throw
        // ClassCastException.
        builder.payload = EncodedData(encoding, transformer.apply(event.payload) as ByteArray?)
        builder.code = null
        // The product id is copied only when the event carries product data.
        event.productData?.let {
            builder.productId = it.productId
        }
        val built = builder.build()
        val scheduler = transportRuntime.scheduler as EventScheduler
        scheduler.executor.execute(ScheduleTask(scheduler, context, callback, built, 0))
    }

    companion object {

        /**
         * Fills a fresh hub for the topic queue from one preferences string split on commas. For
         * example, "a,b," loads [a, b], and empty pieces are skipped. A stored value with no comma
         * at all loads nothing.
         */
        @JvmStatic
        fun loadTopicQueue(
            sharedPreferences: SharedPreferences,
            executor: ScheduledThreadPoolExecutor
        ): HistoryComponentHub {
            return HistoryComponentHub().apply {
                quaternary = ArrayDeque<String>()
                primary = sharedPreferences
                secondary = "topic_operation_queue"
                tertiary = ","
                quinary = executor
                synchronized(quaternary as ArrayDeque<*>) {
                    val q = quaternary as ArrayDeque<String>
                    q.clear()
                    val encodedTopicOperations: String? =
                        (primary as SharedPreferences).getString(secondary as String?, "")
                    if (!TextUtils.isEmpty(encodedTopicOperations)
                        && encodedTopicOperations!!.contains(tertiary as String)
                    ) {
                        val topicOperations =
                            encodedTopicOperations.split(tertiary as String)
                                .toTypedArray()
                        if (topicOperations.isEmpty()) {
                            Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                        }
                        for (topicOperation in topicOperations) {
                            if (!TextUtils.isEmpty(topicOperation)) {
                                (quaternary as ArrayDeque<String>).add(topicOperation)
                            }
                        }
                    }
                }
            }
        }
    }
}
