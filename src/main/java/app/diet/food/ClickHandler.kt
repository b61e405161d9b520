/*
 * Dispatches a view click to one of six behaviours chosen by the integer action, casting target
 * and argument to the types that branch expects, so each action number must be paired with the
 * right adapter and item or the click throws ClassCastException. Some branches hand the item to an
 * adapter's listener, one looks a food up in the recipe DAO off the main thread, one opens an
 * app's store page, and one records a program choice on the activity and may show an interstitial
 * ad before opening it.
 */
package app.diet.food

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.adapter.HistoryAdapter
import app.adapter.ProgramAdapter
import app.adapter.ProgramListener
import app.adapter.ProgramSectionAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.taekwondo.activity.ui.home.HomeFragment
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity
import com.talnotec.taekwondo.model.AppInfo
import com.talnotec.taekwondo.model.HistoryItem
import com.talnotec.taekwondo.model.ProgramObject
import com.talnotec.taekwondo.platform.model.CompactFood
import com.talnotec.taekwondo.platform.model.Food
import com.talnotec.taekwondo.utils.RecipeDao
import ui.RecommendAdapter

/** Click listener shared by several screens; [action] selects what a click does. */
class ClickHandler(
    val action: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The when has no else, so any action outside 0 to 5 makes the click do nothing.
        when (action) {
            // Action 0 needs a FoodAdapter whose listener is a FoodActionListener and a Food
            // argument.
            0 -> ((target as FoodAdapter).listener as FoodActionListener).openFoodDetail(argument as Food)
            1 -> (target as FoodAdapter).let { adapter ->
                val foodId = (argument as CompactFood).id
                // Action 1 needs the adapter's listener to be a FoodSearchFragment, whose view
                // model's DAO is queried by the compact food's id.
                val fragment = adapter.listener as FoodSearchFragment
                (fragment.viewModel.repository.dao as RecipeDao).getFoodNow(foodId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(FoodLookupCallback(fragment, 0), FoodLookupCallback(fragment, 1), FoodCallback(fragment, foodId, 2))
            }

            // Action 2 passes the HistoryItem to the history adapter's own listener.
            2 -> (target as HistoryAdapter).listener.onItemClick(argument as HistoryItem)
            3 -> {
                val host = target as RecommendAdapter
                // The appId is used as the store package id in both URIs below.
                val packageName = (argument as AppInfo).appId
                try {
                    host.context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName")
                        ).apply {
                            addFlags(1207959552)
                        }
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no installed app handles the market scheme, the same id is opened
                    // through the web store address instead.
                    host.context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }

            4 -> {
                // Action 4 needs the ProgramAdapter's payload to be a HomeFragment; while its
                // programCallback is null the click is ignored.
                val fragment = (target as ProgramAdapter).payload as HomeFragment
                val program = argument as ProgramObject
                if (fragment.programCallback != null) {
                    val mainActivity = fragment.programCallback as FitnessActivity
                    // The program is stored first, so it is already in place whether the program
                    // opens now or an ad is shown first.
                    mainActivity.selectedProgram = program

                    // Firebase Analytics
                    val bundle = Bundle()
                    bundle.apply {
                        putInt("ProgramId", program.id)
                        putString("ProgramName", program.name)
                    }
                    // The analytics event carries the program's id and name from the bundle above.
                    FirebaseAnalytics.getInstance(mainActivity)
                        .logEvent("scr_home_click_program", bundle)

                    // With ads due and an interstitial loaded, pendingAdAction is set to 1, the ad
                    // is shown and the return skips openProgram; if no ad is loaded the program
                    // opens at once.
                    if (mainActivity.myDB.shouldShowAds()) {
                        val ad = mainActivity.interstitialAd
                        if (ad != null) {
                            mainActivity.pendingAdAction = 1
                            ad.show(mainActivity)
                            return
                        }
                    }
                    mainActivity.openProgram()
                }
            }

            // Action 5 forwards the ProgramObject to the section adapter's listener.
            5 -> ((target as ProgramSectionAdapter).listener as ProgramListener).onProgramClick(argument as ProgramObject)
        }
    }
}
