package app.diet.food

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.IncludeProgramListBinding
import app.base.BaseFragment
import app.cache.ResponseCache
import app.common.Component
import app.delivery.ResultDelivery
import app.http.UrlStack
import app.lifecycle.ViewModelProviders
import app.queue.TaskQueue
import app.search.SearchQueryListener
import app.widget.ListDivider
import app.worker.CacheThread
import app.worker.NetworkThread
import com.talnotec.taekwondo.FitnessApplication
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.utils.UserPreferences
import java.util.ArrayList
import java.util.concurrent.PriorityBlockingQueue

/** Fragment that shows a search interface for food items. */
open class FoodSearchFragment : BaseFragment(), SearchQueryListener {
    lateinit var taskPool: TaskQueue

    lateinit var preferences: UserPreferences
    lateinit var binding: IncludeProgramListBinding
    lateinit var adapter: FoodAdapter
    lateinit var searchConfig: IncludeProgramListBinding
    lateinit var localeParts: Array<String>
    lateinit var viewModel: FavoriteViewModel
    var cacheId: Long = 102L

    /**
     * This uses the same activity-scoped key as the favorites screen, so both fragments work on
     * one FavoriteViewModel.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared through the host activity's store.
        val owner = requireActivity()
        val store = owner.getViewModelStore()
        val factory = owner.getDefaultViewModelProviderFactory()
        val provider = ViewModelProviders.create(
            factory, "factory", store, factory, owner.getDefaultViewModelCreationExtras()
        )
        val modelClass = FavoriteViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val foodViewModel = provider.getViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        )
        viewModel = foodViewModel as FavoriteViewModel
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val root = getLayoutInflater().inflate(R.layout.include_program_search, null as ViewGroup?, false)
        val recyclerView = ViewBindings.findChildViewById(root, R.id.rvSearch) as RecyclerView?
        if (recyclerView == null) {
            throw NullPointerException(
                root.resources
                    .getResourceName(R.id.rvSearch)
                    .let { resourceName -> "Missing required view with ID: $resourceName" }
            )
        }
        val searchQuery = ViewBindings.findChildViewById(root, R.id.search_query) as SearchView?
        if (searchQuery != null) {
            binding = IncludeProgramListBinding(root as LinearLayout, recyclerView, searchQuery, 20)
            return root
        }
        throw NullPointerException(
            root.resources
                .getResourceName(R.id.search_query)
                .let { resourceName -> "Missing required view with ID: $resourceName" }
        )
    }

    final override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        preferences = UserPreferences.getInstance(requireContext())
        (binding.first as RecyclerView).setLayoutManager(LinearLayoutManager(1))
        (binding.first as RecyclerView).g(ListDivider(requireContext()), -1)
        adapter = FoodAdapter().apply {
            listener = this@FoodSearchFragment
            items = ArrayList()
            // Selection flags exist only for positions 0 to 999.
            selected = BooleanArray(1000)
        }
        (binding.first as RecyclerView).setAdapter(adapter)
        val context: Context = requireActivity()
        // The key and the secret are picked by the same package-name test, so they always come
        // from the same pair.
        val apiKey = if ((context.applicationContext as FitnessApplication)
                .packageName.contains("haza")
        ) "API_KEY_PLACEHOLDER"
        else "API_KEY_ALT_PLACEHOLDER"
        val apiSecret = if ((requireActivity().applicationContext as FitnessApplication)
                .packageName.contains("haza")
        ) "API_SECRET_PLACEHOLDER"
        else "API_SECRET_ALT_PLACEHOLDER"
        // The stored language must look like "en_US", which splits to ["en", "US"]. Any other
        // shape, such as "", "en" or "en_" (the trailing empty part is dropped), falls back to the
        // device locale.
        localeParts = preferences.language.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (localeParts.size != 2) {
            localeParts = arrayOf(
                requireContext().resources.configuration.locale.language,
                requireContext().resources.configuration.locale.country
            )
        }
        // Index 0 is the language and index 1 is the region. The device country may be an empty
        // string, but the array still has two entries.
        Log.d(
            "HAHA",
            "region=" + localeParts[1] + " language =" + localeParts[0]
        )
        val appContext = requireContext()
        // Each call to onViewCreated builds a new queue with its own cache and worker threads.
        val network = Component(UrlStack(26))
        val applicationContext = appContext.applicationContext
        val cacheSource = Component(applicationContext, 27)
        val queue = TaskQueue(ResponseCache(cacheSource), network)
        // Stop any running workers, then start the cache worker and one network worker per slot.
        val runningCacheThread = queue.cacheDispatcher as CacheThread?
        if (runningCacheThread != null) {
            runningCacheThread.quit()
        }
        for (worker in queue.dispatchers as Array<NetworkThread?>) {
            if (worker != null) {
                // The stopped flag plus an interrupt lets a worker that is blocked waiting on its
                // queue wake up and exit.
                worker.stopped = true
                worker.interrupt()
            }
        }
        // The cache thread receives both queues and the shared cache.
        val cacheThread = CacheThread(
            queue.cacheQueue as PriorityBlockingQueue<*>,
            queue.networkQueue as PriorityBlockingQueue<*>,
            queue.cache as ResponseCache,
            queue.delivery as ResultDelivery
        )
        queue.cacheDispatcher = cacheThread
        cacheThread.start()
        val workers = queue.dispatchers as Array<NetworkThread?>
        // One network worker is started per slot in dispatchers, and all workers share
        // networkQueue, cache and delivery.
        for (i in workers.indices) {
            val worker = NetworkThread(
                queue.networkQueue as PriorityBlockingQueue<*>,
                queue.network as Component,
                queue.cache as ResponseCache,
                queue.delivery as ResultDelivery
            )
            workers[i] = worker
            worker.start()
        }
        // The query listener is attached only after taskPool and searchConfig are set, so a search
        // never sees them uninitialised.
        taskPool = queue
        searchConfig = IncludeProgramListBinding(apiKey, apiSecret, this)
        (binding.second as SearchView).setOnQueryTextListener(
            this
        )
    }
}
