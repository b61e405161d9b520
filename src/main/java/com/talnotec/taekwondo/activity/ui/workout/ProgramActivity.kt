/*
 * Shows one workout plan, received as a ProgramObject under the "PLAN" intent extra. bindPlan
 * loads the plan's demo image and its days. Days of a local plan come straight from the app
 * container. Days of an online plan come from an enqueued server request, and populateDays runs
 * when they arrive. populateDays fills the day list, the progress bar and the days-left label from
 * the progress stored for the plan id. openDay starts a day screen and sets launchedActivity, and
 * onResume then calls bindPlan again so new progress shows. The options menu handles favourites,
 * restarting, and a premium-only day picker.
 */
package com.talnotec.taekwondo.activity.ui.workout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.talnotec.taekwondo.FitnessApplication
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.api.PlanApiClient
import com.talnotec.taekwondo.activity.RestTimeActivity
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity
import com.talnotec.taekwondo.model.ProgramObject
import com.talnotec.taekwondo.model.Workout
import com.talnotec.taekwondo.utils.ProgramDao
import com.talnotec.taekwondo.utils.UserPreferences
import app.adapter.ExerciseAdapter
import app.diet.food.DayStartClickListener
import app.diet.food.DayPickerListener
import app.iter.NativeAdLoader
import app.ui.DialogClickListener
import app.ui.ProgramViewModel
import app.ui.callbacks.AdLoadListener
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.LiveDataObserver
import app.dispatch.MultiTypeHolder
import ads.AdManager
import locale.LocaleUtils
import app.databinding.ActivityProgramBinding
import java.util.Locale
import java.util.Objects

@SuppressLint("NonConstantResourceId")
class ProgramActivity : AppCompatActivity() {
    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu exists; it is hidden for
     * plans of type 3.
     */
    @JvmField
    var favoriteMenuItem: MenuItem? = null
    /**
     * The intent's extras, reused as the bundle forwarded to day screens; openDay writes
     * DAY_NUMBER into it before each launch, so it needs the intent to carry extras.
     */
    var extras: Bundle? = null
    /**
     * Assigned only when the intent has extras; without them it stays unset and the first read in
     * bindPlan throws.
     */
    lateinit var program: ProgramObject
    lateinit var days: List<Workout>
    var dayCount = 0
    /**
     * Stored progress for this plan id, used as the index of the first unfinished day for the
     * list, the progress bar and the start dialog.
     */
    @JvmField
    var completedDays = 0
    /**
     * Raised by openDay just before starting a day screen, so that onResume rebinds once the user
     * comes back.
     */
    var launchedActivity = false
    /**
     * When true, the favourite menu item asks for confirmation through a dialog instead of
     * toggling at once.
     */
    @JvmField
    var needsConfirm = false
    /**
     * A one-shot request for onResume to call bindPlan again; it is cleared before the rebind.
     */
    @JvmField
    var needsRefresh = false
    lateinit var viewModel: ProgramViewModel
    lateinit var config: UserPreferences
    lateinit var binding: ActivityProgramBinding
    /** Whether the plan is the user's, as the last bind observes it. */
    var mainProgram: LiveData<Boolean>? = null

    /**
     * Takes a zero-based day index and shows it one-based on the button, so day 2 reads as start,
     * day, 3. Any exception while building the dialog is printed and swallowed, so no dialog
     * appears.
     */
    fun showDayDialog(day: Int) {
        try {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            val dialog = builder.create()
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val dayView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_day, null)
            val btStart = dayView.findViewById<Button>(R.id.btStart)!!
            btStart.text =
                getString(R.string.start) + " " + getString(R.string.day) + " " + (day + 1)
            btStart.setOnClickListener(
                DayStartClickListener(
                    this, dialog, day
                )
            )
            dialog.setView(dayView)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A day index at or beyond the list size, or an empty list, does nothing. A day with no
     * actions opens RestTimeActivity and any other day opens PreviewActivity. Both get the shared
     * extras plus DAY_NUMBER. launchedActivity is set first so onResume reloads progress on
     * return.
     */
    fun openDay(day: Int) {
        if (days.size == 0) return
        if (day < days.size) {
            if (days[day].actionCount == 0) {
                extras!!.putInt("DAY_NUMBER", day)
                launchedActivity = true
                val intent = Intent(this, RestTimeActivity::class.java)
                intent.putExtras(extras!!)
                startActivity(intent)
            } else {
                launchedActivity = true
                val intent = Intent(this, PreviewActivity::class.java)
                extras!!.putInt("DAY_NUMBER", day)
                intent.putExtras(extras!!)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs from onCreate and again from onResume, so every call re-reads preferences, extras and
     * stored progress. ViewModelProvider returns the same ProgramViewModel for this activity each
     * time.
     */
    fun bindPlan() {
        viewModel = ViewModelProvider(this)[ProgramViewModel::class.java]
        config = UserPreferences(this)
        extras = intent.extras
        if (extras != null) {
            program = extras!!.getParcelable("PLAN")!!
        }
        // A local plan (isOnline 0) takes its image from the bundled assets and its days
        // synchronously. An online plan shows the brand label and builds the image path from brand
        // and image name.
        if (program.isOnline == 0) {
            Glide.with(this).load(Uri.parse("file:///android_asset/demo/" + program.image))
                .into(binding.demoImage)
            populateDays((applicationContext as FitnessApplication).appContainer.getWorkouts(program.plan))
            binding.brandLabel.visibility = View.GONE
        } else {
            binding.brandLabel.visibility = View.VISIBLE
            val url = "http://assets.example/files/" + program.brand + "/demo/" + program.image
            Glide.with(this).load(url).into(binding.demoImage)
            // The request is only queued, so days stays unset until its callback delivers them;
            // menu code that reads days must check isInitialized.
            PlanApiClient.getService(this).getPlanDays(program.id).enqueue(MultiTypeHolder(this, 11))
        }
        binding.startButton.setOnClickListener(
            ClickHandler(
                this, 11
            )
        )
    }

    /**
     * Cancel only closes the dialog. Only type 1 plans get the neutral start-from button, and the
     * positive button restarts from the first day.
     */
    fun showStartDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.start_plan) + " " + program.name)
        builder.setNegativeButton(getString(android.R.string.cancel), null)
        if (program.type == 1) {
            builder.setNeutralButton(
                getText(R.string.startfrom), DialogClickListener(
                    this, 1
                )
            )
        }
        builder.setPositiveButton(
            getString(R.string.start_at_first), DialogClickListener(
                this, 2
            )
        )
        builder.show()
    }

    /**
     * Not cancelable, so the user must choose exit or cancel. BadTokenException, thrown when the
     * window can no longer host a dialog, is logged and ignored.
     */
    fun showExitDialog() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setView(R.layout.dialog_exit_workout)
            builder.setPositiveButton(
                resources.getString(R.string.exit_wo), DialogClickListener(
                    this, 3
                )
            )
            builder.setNegativeButton(
                resources.getString(R.string.cancel), DialogClickListener(
                    this, 4
                )
            )
            builder.show()
        } catch (e: WindowManager.BadTokenException) {
            Log.e("HAHA", e.toString())
        }
    }

    /** The days of an online plan have come from the plan server; they are kept under its plan name for its day screens. */
    @Suppress("UNCHECKED_CAST")
    fun showPrograms(days: MutableList<*>) {
        (applicationContext as FitnessApplication).appContainer.savePlan(program.plan, days as List<Workout>)
        populateDays(days as List<Workout>)
    }

    /** The days of an online plan could not be loaded: offers the Wi-Fi settings or leaving. */
    fun showLoadError() {
        showExitDialog()
    }

    /**
     * Example: 10 days with stored progress 3 set the bar to 3 of 10 and the label to 7 days left.
     * The list scrolls to position 3 and the adapter receives 3 as the completed count.
     */
    fun populateDays(days: List<Workout>) {
        this.days = days
        dayCount = days.size
        completedDays = config.getPlanProgress(program.id)
        // Requires the plan to have a name, and sets it upper-cased in the default locale as the
        // screen title.
        title = program.name!!.uppercase(Locale.getDefault())
        binding.includeProgram.description.text = program.description
        val layoutManager = LinearLayoutManager(this)
        // The position is set on the layout manager before the adapter exists, and again after the
        // adapter is attached.
        layoutManager.scrollToPosition(completedDays)
        binding.includeProgram.recycler.layoutManager = layoutManager
        binding.includeProgram.recycler.isNestedScrollingEnabled = false

        val adapter = ExerciseAdapter(days, completedDays, this)
        binding.includeProgram.recycler.adapter = adapter

        binding.progressBar.max = dayCount
        binding.progressBar.progress = completedDays
        binding.includeProgram.recycler.scrollToPosition(completedDays)
        binding.dayProgress.text = "${(dayCount - completedDays)} ${getString(R.string.day_left)}"

        if (program.type == 1) {
            // Each bind observes a new query, so the last bind's observer goes first.
            mainProgram?.removeObservers(this)
            (viewModel.repository.dao as ProgramDao).isMainProgram(
                program.id
            )
                .also { mainProgram = it }
                .observe(
                    this, LiveDataObserver(
                        this, 12
                    )
                )
        }
        // True when every day is done, for example progress 10 of 10. It is also true for an empty
        // list (0 >= 0), so the start dialog opens in both cases.
        if (completedDays >= this.days.size) {
            showStartDialog()
        }
    }

    /**
     * Replaces the requested override with the base context's configuration, which carries the
     * locale set in attachBaseContext. Only the requested uiMode is kept, so the language override
     * survives a night-mode override.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Examples: a stored "en_US" is cut to "en", while "", "de" or any two-letter value falls back
     * to the system language. The chosen code wraps the base context before the activity uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = UserPreferences.getDefault(newBase)
        var lang = prefs.getString("ST_LANGUAGE", "")
        // only a stored value longer than two characters overrides the system language
        if (!lang!!.isEmpty() && lang.length > 2) {
            lang = lang.substring(0, 2)
        } else {
            lang = Locale.getDefault().language
        }
        super.attachBaseContext(LocaleUtils.wrap(newBase, lang))
    }

    /**
     * bindPlan must run before the ad checks because it assigns config, which they read. The
     * banner stays hidden unless ads are allowed, the splash was shown and the banner placement is
     * enabled; the interstitial is loaded under the same checks with its own placement.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_program, null, false)
        binding = ActivityProgramBinding.bind(view)
        setContentView(view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        Objects.requireNonNull(supportActionBar)!!.setDisplayHomeAsUpEnabled(true)
        bindPlan()
        binding.adView.visibility = View.GONE
        if (config.shouldShowAds() && config.isSplashShown && AdManager.getInstance()
                .isEnabled("banner")
        ) {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
            binding.adView.adListener = AdLoadListener(
                this, 9
            )
        }
        if (config.shouldShowAds() && config.isSplashShown && AdManager.getInstance()
                .isEnabled("inter_start")
        ) {
            Log.d("ProgramActivity", "loadAd inter start!")
            AdManager.getInstance().loadInterstitial(
                this, "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", NativeAdLoader(
                    11
                )
            )
        }
    }

    /**
     * The isInitialized check keeps menu creation from reading an unset program. The customize
     * item is hidden here for every plan.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_program, menu)
        favoriteMenuItem = menu!!.findItem(R.id.favorite_item)
        if (::program.isInitialized && program.type == 3) favoriteMenuItem!!.isVisible = false
        menu.findItem(R.id.customize_plan).isVisible = false
        return true
    }

    /**
     * Handled items return true and anything unmatched goes to the superclass. Customizing only
     * opens for local plans and forwards the plan under "PLAN".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.customize_plan -> {
                if (program.isOnline == 0) {
                    val intent = Intent(this, CustomMyWorkoutActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("PLAN", program)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            R.id.favorite_item -> {
                if (!needsConfirm) {
                    // Toggles the favourite state directly. With needsConfirm set, the toggle is
                    // left to the confirmation dialog's positive button.
                    viewModel.repository.toggleFavorite(program)
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(getString(R.string.startfrom))
                    val confirm = LayoutInflater.from(this)
                        .inflate(R.layout.dialog_confirm_message, null)
                    val confirmMessage = confirm.findViewById<TextView>(R.id.message)!!
                    confirmMessage.text = getString(R.string.confirm_add_fav)
                    builder.setView(confirm)
                    builder.setPositiveButton(
                        getString(R.string.confirm_and_continue), DialogClickListener(
                            this, 0
                        )
                    )
                    builder.setNegativeButton(getString(R.string.cancel), null)
                    builder.show()
                }
            }

            R.id.start_wo -> {
                showStartDialog()
            }


            R.id.start_from_day -> {
                // Premium members get a picker running from index 0 to size minus 1, labelled day
                // 1 to day N and starting at the stored progress. Other users get a toast and the
                // premium screen.
                val premiumMember = config.isPremiumMember
                if (premiumMember) {
                    // As in openDay, a plan without days (or whose online days have not come yet)
                    // has no day to start from.
                    if (!::days.isInitialized || days.isEmpty()) return true
                    val picker = NumberPicker(this)
                    picker.setMaxValue(days.size - 1)
                    picker.setMinValue(DEFAULT_INDEX)
                    picker.setValue(config.getPlanProgress(program.id))
                    val dayLabels = arrayOfNulls<String>(days.size)
                    for (i in days.indices) dayLabels[i] = getString(R.string.day) + " " + (i + 1)
                    picker.setDisplayedValues(dayLabels)
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Start from day")
                    builder.setMessage("Choose a day :")
                    builder.setView(picker)
                    builder.setPositiveButton("OK", DayPickerListener(this, picker, 4))
                    builder.setNegativeButton("CANCEL", null)
                    builder.show()
                } else {
                    Toast.makeText(this, "Please join Premium member", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this, PremiumActivity::class.java))
                }
            }

            android.R.id.home -> {
                onBackPressed()
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * The two flags are checked separately, so if both are set bindPlan runs twice. For an online
     * plan every rebind sends a new day request.
     */
    override fun onResume() {
        super.onResume()
        if (launchedActivity) {
            launchedActivity = false
            bindPlan()
        }
        if (needsRefresh) {
            needsRefresh = false
            bindPlan()
        }
    }

    companion object {
        /**
         * The lowest index in the start-from-day picker, which is the first day.
         */
        const val DEFAULT_INDEX = 0
    }
}
