/*
 * Bundles many unrelated callback and helper roles into one class. Each constructor fixes kind and
 * fills target, and every method then casts target to the type its role expects, so a method works
 * only on a holder built for its role and throws ClassCastException on any other. Roles include a
 * continuation-resuming response callback, a Firebase Messaging preferences store, providers, a
 * Lottie network file cache, menu and accessibility callbacks, measurement event and deferred deep
 * link handling, task bridges, an entry pool and a WorkManager token map. target is a var only so
 * constructors can assign it after delegating.
 */
package app.dispatch

// The library roles of app.dispatch.MultiTypeHolder (Retrofit's await continuation, Firebase
// Messaging's store, datatransport providers, Lottie's network cache, accessibility, menu callbacks,
// Measurement events and deep link, Tasks, pools, futures, FirebaseUI, ads webview signals,
// WorkManager tokens, content info), moved here unchanged: no app code creates them and their
// library classes are not in the build. The app's role (kind 11, the Retrofit callback of
// ProgramActivity's online plan days) is in src/main/java/app/app/dispatch/MultiTypeHolder.kt.

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import actionbar.ToolbarActionBar
import adflags.FlagRegistry
import adlog.AdLog
import adsruntime.AdsRuntime
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import auth.SignInMethodsResult
import authconfig.AuthUiException
import authui.FlowParameters
import callbacks.ResultCallback
import com.bumptech.glide.c_2
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzgfp
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity
import common.ContextProvider
import common.StartStopToken
import compat.ContentInfoHolder
import container.AppContainer
import contentcompat.ContextDirs
import coroutines.CancellableResumer
import eventstore.EventStoreOpenHelper
import eventtasks.LogEventTask
import functions.UnaryFunction
import futures.FutureCompleter
import futures.FutureResolver
import inject.ValueProvider
import inputcontent.ContentInfoApi25
import lazyinit.LazyProvider
import measurement.MeasurementEventListener
import measurement.MeasurementScope
import measurement.MeasurementService
import measurement.NetworkResponseCallback
import menu.MenuBuilder
import menu.MenuCallback
import menuhost.MenuProviderEntry
import menulisteners.ToolbarItemListener
import net.BodyConverter
import net.CallContinuation
import net.Continuations
import net.HttpCall
import net.HttpException
import net.HttpResponse
import net.ResponseCallback
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import pool.PooledEntry
import provision.Checks
import services.ServiceComponent
import signals.SignalGenerator
import toolbarmenu.MenuItemClickForwarder
import util.HexChars
import widget.WidgetCallback
import workid.WorkGenerationalId
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holder whose behaviour is selected by [kind]; [target] is the object that kind works on.
 */
open class MultiTypeHolder(@JvmField var target: Any?, @JvmField val kind: Int) :
    ResponseCallback, BodyConverter, ValueProvider, NetworkResponseCallback, MeasurementEventListener, LazyProvider,
    Continuation<Any?, Any?>, zzgfp<Any?>, e_2, WidgetCallback,
    FutureResolver, OnCompleteListener<Any?>, MenuCallback, ResultCallback {
    /**
     * Builds a holder of the given kind with no target; the flag argument plays no part.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Kind 7 keeps the supplied list itself as target.
     */
    constructor(items: MutableList<Any>) : this(items, 7)

    /**
     * Kind 25: attachCompleter later invokes this function with the completer it receives.
     */
    constructor(function: UnaryFunction) : this(function, 25)

    /**
     * Kind 12: target becomes the private preferences file. A marker file detects a restore from
     * backup: if the marker is missing but the preferences already hold data, that data is treated
     * as restored and cleared.
     */
    constructor(context: Context) : this(null, 12) {
        val sharedPreferences =
            context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        target = sharedPreferences
        // The marker lives in the no-backup directory, so it is absent after a restore even when
        // the preferences themselves were restored.
        val file = File(ContextDirs.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns true only when this call created the marker. The emptiness
                // check is synchronized on this, the same lock clearPreferences holds.
                if (file.createNewFile() && !synchronized(this) { sharedPreferences.all.isEmpty() }) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    clearPreferences()
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged at debug level. The preferences
                // are kept, and the check runs again on the next construction because the marker
                // still does not exist.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Synchronized on the holder. commit writes the cleared preferences synchronously, and its
     * boolean result is ignored.
     */
    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    /**
     * Kind 17 keeps only the radio group as target.
     */
    constructor(layout: LinearLayout?, group: RadioGroup?) : this(group, 17)

    /**
     * Delegates to the converter held in target and wraps its result in Optional, so a null
     * conversion becomes Optional.empty rather than null.
     */
    override fun convert(o: Any?): Any? {
        val responseBody = o as ResponseBody
        return Optional.ofNullable((target as BodyConverter).convert(responseBody))
    }

    /**
     * Kind 15 content info. On API 25 and up the platform-backed ContentInfoApi25 is used; below
     * that, ContentInfoHolder is used, built with its own kind 22.
     */
    constructor(uri: Uri?, clip: ClipDescription?, uri2: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) ContentInfoApi25(uri, clip, uri2)
        else ContentInfoHolder(uri, clip, uri2, 22),
        15
    )

    /**
     * Kind 6 gets an empty list. Kind 14 gets an accessibility node provider bound to this holder.
     * Kind 8 gets the LinkedHashMap used by the WorkManager token methods. Every other kind gets
     * an empty ArrayDeque, the pool that recycle fills.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> target = ArrayList<Any>()
            // API 26 and up get NodeProviderApi26, older versions get NodeProviderLegacy. Both
            // receive this holder.
            14 -> target = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            8 -> target = LinkedHashMap<Any, Any>()
            else -> {
                // Touches the class so its static initialization runs before the pool is used.
                HexChars.CHARS
                target = ArrayDeque<Any>(0)
            }
        }
    }

    /**
     * Kind 3 returns target as stored. Kind 5 opens a new event store helper on every call, using
     * the Context held by the nested holder in target. Any other kind returns the app container's
     * service component after passing it through Checks.requireProvided.
     */
    override fun get(): Any? {
        return when (kind) {
            3 -> target
            5 -> {
                val context = (target as MultiTypeHolder).target as Context
                EventStoreOpenHelper(
                    context,
                    "com.google.android.datatransport.events",
                    EventStoreOpenHelper.SCHEMA_VERSION
                )
            }
            else -> {
                val component = (target as AppContainer).component as ServiceComponent
                Checks.requireProvided(component)
                component
            }
        }
    }

    /**
     * Writes under the temporary name (isTemporary true, so .temp precedes the extension). Both
     * streams are closed by their use blocks even if a read or write throws. An IOException
     * propagates to the caller and can leave a partial file behind.
     */
    @Throws(IOException::class)
    fun writeToCache(fileName: String, stream: InputStream, format: CacheFileType): File {
        val name = cacheFileName(fileName, format, true)
        val file = File(getNetworkCacheDir(), name)
        stream.use {
            val fos = FileOutputStream(file)
            fos.use { out ->
                val buf = ByteArray(1024)
                var n: Int
                // Copies in 1 KiB chunks. read returns -1 at end of stream, and n holds the count
                // actually read, so a short final chunk is written exactly.
                while (it.read(buf).also { len -> n = len } != -1) {
                    out.write(buf, 0, n)
                }
                out.flush()
            }
        }
        return file
    }

    /**
     * Looks only for final, non-temporary names, trying JSON, then ZIP, then GZIP. It returns the
     * first file that exists, or null when none does. Files still carrying the .temp name from
     * writeToCache are never found here.
     */
    fun findCachedFile(fileName: String): File? {
        var file = File(getNetworkCacheDir(), cacheFileName(fileName, CacheFileType.JSON, false))
        if (file.exists()) return file
        file = File(getNetworkCacheDir(), cacheFileName(fileName, CacheFileType.ZIP, false))
        if (file.exists()) return file
        file = File(getNetworkCacheDir(), cacheFileName(fileName, CacheFileType.GZIP, false))
        return if (file.exists()) file else null
    }

    /**
     * Called for every lookup and write. A plain file sitting at the directory path is deleted
     * first so mkdirs can create a directory there. The mkdirs result is not checked.
     */
    fun getNetworkCacheDir(): File {
        val directory = File((target as ContextProvider).context.cacheDir, "lottie_network_cache")
        if (directory.isFile) {
            directory.delete()
        }
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * These three accessibility hooks report no virtual views: performAction handles nothing,
     * createNodeInfo returns no node, and findFocus finds no focused view.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Returns false when the ActionMenuView in target has no item listener. Otherwise it returns
     * true if any registered MenuProviderEntry handles the selection or, failing that, if the
     * toolbar's MenuItemClickForwarder passes the item to the wrapped window callback and that
     * returns true.
     */
    override fun onMenuItemSelected(menu: MenuBuilder?, menuItem: MenuItem?): Boolean {
        val listener = (target as ActionMenuView).T ?: return false
        val toolbar = (listener as ToolbarItemListener).toolbar as Toolbar
        // any stops at the first handling entry, and || then skips the window callback. A missing
        // forwarder makes the second operand null, which is not == true, so the result is false.
        val handled =
            (toolbar.c0.c as CopyOnWriteArrayList<*>).any { (it as MenuProviderEntry).provider.handlesSelection() } ||
                toolbar.e0?.let {
                    ((it as MenuItemClickForwarder).actionBar as ToolbarActionBar).windowCallback.wrapped.onMenuItemSelected(
                        0,
                        menuItem
                    )
                } == true
        return handled
    }

    /**
     * Forwards menu mode changes only when the view has a callback set; otherwise they are
     * dropped.
     */
    override fun onMenuModeChange(menu: MenuBuilder?) {
        val callback = (target as ActionMenuView).O
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * With a non-empty app id, the event is posted as a LogEventTask via zzl(). With no app id,
     * the event is dropped and an error is logged, but only if the scope has a service.
     */
    override fun onEvent(appId: String?, eventName: String?, params: Bundle?) {
        if (!TextUtils.isEmpty(appId)) {
            (target as MeasurementScope).zzl()
                .post(LogEventTask(this, appId, eventName, params))
        } else {
            val service = ((target as MeasurementScope).service)
            if (service != null) {
                // The logger is checked ready before every use. The same pattern repeats in
                // onNetworkResponse.
                MeasurementService.checkLoggerReady(service.logger)
                service.logger.error.logArg("AppId not known when logging event", eventName)
            }
        }
    }

    /**
     * Completes the TaskCompletionSource in target with the value, which may be null. Per the
     * Tasks API, setting a result on an already completed source throws IllegalStateException.
     */
    override fun deliverResult(value: String?) {
        (target as TaskCompletionSource<String?>).setResult(value)
    }

    /**
     * Wraps the message in a plain Exception and fails the same task source.
     */
    override fun deliverError(message: String?) {
        (target as TaskCompletionSource<*>).setException(Exception(message))
    }

    /**
     * Clears key and value before returning the entry to the pool deque, so pooled entries hold no
     * old data. Synchronized on the holder to guard the deque.
     */
    @Synchronized
    fun recycle(entry: PooledEntry) {
        entry.key = null
        entry.value = null
        (target as ArrayDeque<Any>).offer(entry)
    }

    /**
     * Kind 25: the function in target receives the completer, and whatever it returns becomes the
     * result.
     */
    override fun attachCompleter(completer: FutureCompleter?): Any? {
        return ((target as UnaryFunction).invoke(completer))
    }

    /**
     * Bridges a Play Services Task to a cancellable resumer. An exception is checked first and
     * resumes with failure. A cancel without an exception cancels with no cause. Anything else
     * resumes with the task result as success.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                (target as CancellableResumer<Any?>).cancel(null)
            } else {
                (target as CancellableResumer<Any?>).resumeWith(Result.success(task.result))
            }
        } else {
            (target as CancellableResumer<Any?>).resumeWith(Result.failure(exception))
        }
    }

    /**
     * Handles the deferred deep link response. Only status 200, 204 or 304 with no IOException
     * counts as success. In that case the retrieved flag is set before the body is read, so an
     * empty or unparsable body still marks the link as fetched. Any other outcome is logged as a
     * warning with its status.
     */
    override fun onNetworkResponse(status: Int, error: IOException?, body: ByteArray?) {
        val service = (target as MeasurementService)
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val prefs = (service).prefs
            val recorder = service.recorder
            MeasurementService.checkPrefsReady(prefs)
            prefs.deepLinkRetrieved.set(true)
            val logger = service.logger
            if (body == null || body.size == 0) {
                MeasurementService.checkLoggerReady(logger)
                logger.debug.log("Deferred Deep Link response empty.")
                return
            }
            // String(body) decodes with the platform default charset, which is UTF-8 on Android.
            val response = String(body)
            try {
                val json = JSONObject(response)
                // A missing deeplink key yields the default, so an absent key and an empty value
                // take the same early return.
                val deepLink = json.optString("deeplink", "")
                if (TextUtils.isEmpty(deepLink)) {
                    MeasurementService.checkLoggerReady(logger)
                    logger.debug.log("Deferred Deep Link is empty.")
                    return
                }
                val gclid = json.optString("gclid", "")
                val gbraid = json.optString("gbraid", "")
                val gadSource = json.optString("gad_source", "")
                // timestamp falls back to 0.0 when absent and is passed on to recordDeepLink.
                val timestamp = json.optDouble("timestamp", 0.0)
                val bundle = Bundle()
                MeasurementService.checkRecorderReady(recorder)
                val isEmpty = TextUtils.isEmpty(deepLink)
                if (!isEmpty) {
                    // The link is accepted only if some installed activity resolves a VIEW intent
                    // for it. With no match, the validation failure is logged with the click ids
                    // and nothing is recorded.
                    val list = (recorder.service as MeasurementService).context.packageManager.queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                    if (list == null || list.isEmpty()) {
                        MeasurementService.checkLoggerReady(logger)
                        logger.warning.logArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                    } else {
                        // gbraid and gad_source are added only when non-empty, while gclid is
                        // always put, even when empty. The _cmp event, logged with origin auto and
                        // _cis set to ddp, precedes recordDeepLink.
                        if (!TextUtils.isEmpty(gbraid)) {
                            bundle.putString("gbraid", gbraid)
                        }
                        if (!TextUtils.isEmpty(gadSource)) {
                            bundle.putString("gad_source", gadSource)
                        }
                        bundle.putString("gclid", gclid)
                        bundle.putString("_cis", "ddp")
                        service.analytics.logEvent("auto", "_cmp", bundle)
                        recorder.recordDeepLink(deepLink, timestamp)
                        return
                    }
                } else {
                    MeasurementService.checkLoggerReady(logger)
                    logger.warning.logArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                }
            } catch (e2: JSONException) {
                MeasurementService.checkLoggerReady(logger)
                logger.error.logArg("Failed to parse the Deferred Deep Link response. exception", e2)
            }
            return
        }
        val failureLogger = service.logger
        MeasurementService.checkLoggerReady(failureLogger)
        failureLogger.warning.logStatus(status, "Network Request for Deferred Deep Link failed. response, exception", error)
    }

    /**
     * Reading result throws for a failed task. For a successful one, keeps the sign-in methods
     * registered for the email whose provider ids are enabled in the FlowParameters in target,
     * then orders them. A null method list is treated as empty.
     */
    override fun then(task: Task<Any?>): Any? {
        var list = (task.result as SignInMethodsResult?)!!.signInMethods
        if (list == null) {
            list = ArrayList<String>()
        }
        val flowParameters = target as FlowParameters
        val providerIds = ArrayList<String>(flowParameters.providers.size).also {
            flowParameters.providers.mapTo(it) { config -> config.providerId }
        }
        val matched = ArrayList<String>(list.size)
        // Each match is inserted at index 0, so matches end up in reverse of the returned order.
        // For example, methods [password, google.com], both enabled, give [google.com, password]
        // before reordering.
        for (method in list) {
            val providerId = when (method) {
                "twitter.com" -> "twitter.com"
                "google.com" -> "google.com"
                "facebook.com" -> "facebook.com"
                "phone" -> "phone"
                "password" -> "password"
                "github.com" -> "github.com"
                "emailLink" -> "emailLink"
                else -> method
            }
            if (providerIds.contains(providerId)) {
                matched.add(0, providerId)
            }
        }
        // An account with a password but no email link still gets emailLink offered when the flow
        // enables it.
        if (providerIds.contains("emailLink") && list.contains("password") && !list.contains("emailLink")) {
            matched.add(0, "emailLink")
        }
        // If methods exist but none is enabled in this flow, the task fails with
        // AuthUiException(3) instead of returning an empty list.
        if (task.isSuccessful && matched.isEmpty() && list.isNotEmpty()) {
            return Tasks.forException<List<String>>(AuthUiException(3))
        }
        // Final order: password moves to the front, then google.com moves ahead of it, then
        // emailLink moves to the end. For example, [emailLink, password] becomes [password,
        // emailLink], and [emailLink, google.com, password] becomes [google.com, password,
        // emailLink].
        reorderItem(matched, "password", true)
        reorderItem(matched, "google.com", true)
        reorderItem(matched, "emailLink", false)
        return Tasks.forResult(matched)
    }

    /**
     * Kind 1 resumes the awaiting continuation in target. A successful raw response resumes with
     * the body, which may be null. Any other status resumes with an HttpException wrapping the
     * response. A null response throws at the !!.
     */
    override fun onResponse(call: HttpCall?, response: HttpResponse?) {
        if (kind == 1) {
            val result = response!!.raw
            if (result.isSuccessful()) {
                Continuations.resumeWithValue(target as CallContinuation?, response.body)
            } else {
                Continuations.resumeWithHttpError(target as CallContinuation?, HttpException(response))
            }
        } else {
            // kind 11 (ProgramActivity): in src/main/java/app/app/dispatch/MultiTypeHolder.kt
        }
    }

    /**
     * Kind 1 resumes the same continuation with the failure's throwable.
     */
    override fun onFailure(call: HttpCall?, error: Throwable?) {
        if (kind == 1) {
            Continuations.resumeWithFailure(target as CallContinuation?, error)
        } else {
            // kind 11 (ProgramActivity): in src/main/java/app/app/dispatch/MultiTypeHolder.kt
        }
    }

    /**
     * On webview initialization failure: reports the error and sends an sgf report with the reason
     * and current attempt count. It then retries initializeWebView only while the zzjI flag is on,
     * initialization has not succeeded, and the attempt count is below the zzjJ limit. A null
     * error throws at error!!.
     */
    override fun zza(error: Throwable?) {
        AdsRuntime.instance.errorReporter.zzw(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection")
        val generator = (target as SignalGenerator)
        c_2.j0(generator.reporter, "sgf", Pair("sgf_reason", error!!.message), Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)), Pair("scar", "true"), Pair("sgi_rn", Integer.toString(generator.attempts.get())))
        AdLog.logError("Failed to initialize webview for loading SDKCore. ", error)
        // getAndIncrement runs only if the first two tests pass, so it counts real retry checks.
        // With a limit of 3, checks that read 0, 1 and 2 retry; the next reads 3 and stops.
        if (FlagRegistry.shared.reader.zza(zzbep.zzjI) as Boolean && !generator.initialized.get() && generator.attempts.getAndIncrement() < (FlagRegistry.shared.reader.zza(zzbep.zzjJ) as Int)) {
            generator.initializeWebView()
        }
    }

    /**
     * On success: when the zzjI flag is on, sends an sgs report with the attempt count and sets
     * initialized. Once initialized is set, the retry test in zza fails.
     */
    override fun zzb(obj: Any?) {
        AdLog.logInfo("Initialized webview successfully for SDKCore.")
        if (FlagRegistry.shared.reader.zza(zzbep.zzjI) as Boolean) {
            val generator = (target as SignalGenerator)
            c_2.j0(generator.reporter, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)), Pair("scar", "true"), Pair("sgi_rn", Integer.toString(generator.attempts.get())))
            generator.initialized.set(true)
        }
    }

    /**
     * Removes and returns the token for this exact generational id, or null if there is none.
     */
    fun removeRequest(id: WorkGenerationalId): StartStopToken? {
        return (target as LinkedHashMap<WorkGenerationalId, StartStopToken?>).remove(id)
    }

    /**
     * Removes every token whose id has this work spec id, whatever its generation, and returns
     * them in the map's insertion order. Matches are collected first because removing from the map
     * while iterating its entries would throw ConcurrentModificationException.
     */
    fun removeByWorkSpecId(workSpecId: String): List<StartStopToken> {
        val tokens = target as LinkedHashMap<WorkGenerationalId, StartStopToken>
        val linkedHashMap = LinkedHashMap<WorkGenerationalId, StartStopToken>()
        for (entry in tokens.entries) {
            if (entry.key.workSpecId == workSpecId) {
                linkedHashMap[entry.key] = entry.value
            }
        }
        for (key in linkedHashMap.keys) {
            tokens.remove(key)
        }
        return linkedHashMap.values.toList()
    }

    /**
     * Returns the stored token or creates, stores and returns a new one, so repeated calls with an
     * equal id share one token.
     */
    fun getOrCreateRequest(requestId: WorkGenerationalId): StartStopToken {
        val tokens = target as LinkedHashMap<WorkGenerationalId, StartStopToken>
        var request = tokens[requestId]
        if (request == null) {
            request = StartStopToken(requestId)
            tokens[requestId] = request
        }

        return request
    }

    companion object {
        /** Moves [str] to the front (or the end) of [list] if it is present. */
        @JvmStatic
        fun reorderItem(list: ArrayList<String>, str: String, flag: Boolean) {
            // remove drops only the first occurrence and returns false when the item is absent,
            // leaving the list unchanged. flag true re-adds the item at index 0; false re-adds it
            // at the end.
            if (list.remove(str)) {
                if (flag) {
                    list.add(0, str)
                } else {
                    list.add(str)
                }
            }
        }

        /** Builds the cache file name; names that are too long are replaced by their MD5 hash. */
        @JvmStatic
        fun cacheFileName(fileName: String, format: CacheFileType, isTemporary: Boolean): String {
            // Temporary names put .temp in front of the format's extension, so they never match
            // the final names findCachedFile looks for.
            var extension = format.extension
            if (isTemporary) {
                extension = ".temp$extension"
            }
            // Strips every run of non-word characters; for example, "my-anim.v2" becomes
            // "myanimv2".
            var safeName = fileName.replace("\\W+".toRegex(), "")
            // The name part is capped at 242 minus the extension length. With the 13-character
            // lottie_cache_ prefix, the full name stays within 255 characters.
            val maxLength = 242 - extension.length
            if (safeName.length > maxLength) {
                // A too-long name becomes the 32 lowercase hex digits of its MD5 digest. %02x pads
                // each byte to two digits, so the length is fixed.
                return try {
                    val md = MessageDigest.getInstance("MD5")
                    val bytes = md.digest(safeName.toByteArray())
                    val sb = StringBuilder()
                    for (b in bytes) {
                        sb.append(String.format("%02x", b))
                    }
                    "lottie_cache_$sb$extension"
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5, the name is cut to the limit instead, so long names sharing
                    // that prefix map to the same file.
                    safeName = safeName.substring(0, maxLength)
                    "lottie_cache_$safeName$extension"
                }
            }
            return "lottie_cache_$safeName$extension"
        }
    }
}
