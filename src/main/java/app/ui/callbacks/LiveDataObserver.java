/*
 * Routes LiveData updates to one of several screens or adapters, choosing the handler by the kind
 * fixed at construction. onChanged casts the owner object and the emitted value to the types that
 * kind expects, then updates views or fields on the owner: native ad slots, a favorite icon, a
 * snackbar message, nutrient bars, meal totals, favorite and history lists, a workout preview with
 * its video downloads, and a program start button. Kind 8, and any kind not listed, leaves
 * everything untouched. The instance holds only its two final fields, so nothing carries over from
 * one emission to the next.
 */
package app.ui.callbacks;

import androidx.work.OneTimeWorkRequest;

import app.diet.food.FavoriteFoodAdapter;

import androidx.work.Data;

import androidx.work.WorkManager;

import app.ui.PreviewDownloadObserver;

import ads.AdManager;


import app.adapter.HistoryAdapter;
import app.adapter.ExerciseAdapter2;

import android.app.DownloadManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talnotec.taekwondo.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodDetailActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodSearchActivity;
import com.talnotec.taekwondo.activity.ui.food.LearnMoreActivity;
import com.talnotec.taekwondo.activity.ui.food.LogMealActivity;
import com.talnotec.taekwondo.activity.ui.food.MyFoodActivity;
import com.talnotec.taekwondo.activity.ui.history.HistoryActivity;
import com.talnotec.taekwondo.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.taekwondo.activity.ui.onboarding.BoardingActivity;
import com.talnotec.taekwondo.activity.ui.workout.DownloadWorker;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import decorators.HistoryDayDecorator;





import com.google.android.gms.ads.nativead.NativeAd;



import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch of onChanged; it must match the runtime type of target and of the values
     * the observed LiveData emits, or the casts in that branch throw ClassCastException.
     */
    public final int kind;
    /**
     * The screen or adapter the updates are applied to; which class it must be depends on kind.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs once per emitted value; each branch returns right after its own work, so no case falls
     * through into the next.
     */
    @Override
    public final void onChanged(Object value) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                NativeAd nativeAd = (NativeAd) value;
                UserFirstSetupActivity userFirstSetupActivity = (UserFirstSetupActivity) owner;
                // A null ad hides the container instead of leaving an empty slot.
                if (nativeAd != null) {
                    Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
                    FrameLayout setupAdContainer = (FrameLayout) userFirstSetupActivity.binding.adContainer;
                    // The layout constant passed here is the same one the boarding screen uses in
                    // kind 10.
                    AdManager.showNativeAd(userFirstSetupActivity, nativeAd, 2131558659, setupAdContainer);
                    return;
                }
                ((FrameLayout) userFirstSetupActivity.binding.adContainer).setVisibility(View.GONE);
                return;
            case 1:
                Boolean favorite = (Boolean) value;
                FoodDetailActivity foodDetailActivity = (FoodDetailActivity) owner;
                // A null value leaves both the flag and the icon as they were; true and false each
                // set the flag and swap the icon together, so the two never disagree.
                if (favorite != null) {
                    if (favorite.booleanValue()) {
                        foodDetailActivity.isFavorite = true;
                        foodDetailActivity.binding.favoriteButton.setImageResource(2131231102);
                        return;
                    }
                    foodDetailActivity.isFavorite = false;
                    foodDetailActivity.binding.favoriteButton.setImageResource(2131231103);
                    return;
                }
                return;
            case 2:
                List list = (List) value;
                FoodSearchActivity foodSearchActivity = (FoodSearchActivity) owner;
                com.google.android.material.snackbar.Snackbar snackbar = foodSearchActivity.snackbar;
                // The message only updates a snackbar the activity already holds; with none held,
                // the count is dropped. A list of 3 gives "Added 3 items".
                if (snackbar != null) {
                    snackbar.setText("Added " + list.size() + " items");
                    return;
                }
                return;
            case 3:
                DayMeal dayMeal = (DayMeal) value;
                LearnMoreActivity learnMoreActivity = (LearnMoreActivity) owner;
                // Bars are filled by index 0 to 8. Protein, fiber, potassium, saturated fat and
                // sodium go in as stored, while vitamin A, vitamin C, calcium and iron are first
                // multiplied by fixed factors, so an iron total of 10 fills bar 6 with 1.8.
                if (dayMeal != null) {
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_protein(), 0);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_fiber(), 1);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_potassium(), 2);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_vitamin_a() * 9.0f, 3);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_vitamin_c() * 0.9f, 4);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_calcium() * 0.13f, 5);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_iron() * 0.18f, 6);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_saturated_fat(), 7);
                    learnMoreActivity.nutrientBars.setBarValue(dayMeal.getDay_sodium(), 8);
                    Log.d("HAHA", "Sodium =" + dayMeal.getDay_sodium());
                    return;
                }
                return;
            case 4:
                List mealFoods = (List) value;
                LogMealActivity logMealActivity = (LogMealActivity) owner;
                app.diet.food.FoodAdapter foodAdapter = logMealActivity.adapter;
                // The adapter's own list is cleared and refilled in place rather than replaced, so
                // the adapter keeps the same list object it already holds.
                ArrayList mealItems = (ArrayList) foodAdapter.items;
                mealItems.clear();
                mealItems.addAll(mealFoods);
                foodAdapter.notifyDataChanged();
                // The totals are activity fields summed with +=, so they must go back to zero
                // first; otherwise each new emission would add onto the previous meal's totals.
                logMealActivity.calories = 0.0f;
                logMealActivity.fat = 0.0f;
                logMealActivity.protein = 0.0f;
                logMealActivity.carbs = 0.0f;
                // Each food adds its first serving's values times its scale: a serving of 200
                // calories at scale 1.5 adds 300. Nutrients left null are skipped one by one.
                for (int i = 0; i < mealFoods.size(); i++) {
                    try {
                        float scale = ((Food) mealFoods.get(i)).scale;
                        Food food = (Food) mealFoods.get(i);
                        if (food != null) {
                            Serving serving = (Serving) food.getServings().get(0);
                            if (serving.getCarbohydrate() != null) {
                                logMealActivity.carbs = (serving.getCarbohydrate().floatValue() * scale) + logMealActivity.carbs;
                            }
                            if (serving.getProtein() != null) {
                                logMealActivity.protein = (serving.getProtein().floatValue() * scale) + logMealActivity.protein;
                            }
                            if (serving.getFat() != null) {
                                logMealActivity.fat = (serving.getFat().floatValue() * scale) + logMealActivity.fat;
                            }
                            if (serving.getCalories() != null) {
                                logMealActivity.calories = (serving.getCalories().floatValue() * scale) + logMealActivity.calories;
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                ((TextView) logMealActivity.binding.calorieText).setText(((Object) logMealActivity.getText(2132017822)) + " : " + String.format("%.0f Cal", new Object[]{Float.valueOf(logMealActivity.calories)}));
                ((TextView) logMealActivity.binding.macroText).setText(String.format("Carb: %.1fg | Fat: %.1fg | Protein: %.1fg", new Object[]{Float.valueOf(logMealActivity.carbs), Float.valueOf(logMealActivity.fat), Float.valueOf(logMealActivity.protein)}));
                return;
            case 5:
                List favorites = (List) value;
                // Same in-place refresh as the meal list, with the adapter taken from the
                // favorites screen.
                FavoriteFoodAdapter favoriteFoodAdapter = ((MyFoodActivity) owner).adapter;
                ArrayList favoriteItems = favoriteFoodAdapter.items;
                favoriteItems.clear();
                favoriteItems.addAll(favorites);
                favoriteFoodAdapter.notifyDataChanged();
                return;
            case 6:
                List adapterFavorites = (List) value;
                // Here the target is the adapter itself rather than a screen holding one.
                FavoriteFoodAdapter targetAdapter = (FavoriteFoodAdapter) owner;
                ArrayList targetItems = targetAdapter.items;
                targetItems.clear();
                targetItems.addAll(adapterFavorites);
                targetAdapter.notifyDataChanged();
                return;
            case 7:
                List<HistoryItem> historyItems = (List) value;
                HistoryActivity historyActivity = (HistoryActivity) owner;
                ((ProgressBar) historyActivity.binding.progress).setVisibility(View.GONE);
                if (historyItems.size() > 0) {
                    ((TextView) historyActivity.binding.emptyView).setVisibility(View.GONE);
                    historyActivity.adapter.clearItems();
                    // group the entries by their day
                    // The days keep the list's order, the order they were stored in (oldest first),
                    // so the reverse below puts the newest day first.
                    HashMap itemsByDate = new LinkedHashMap();
                    for (HistoryItem historyItem : historyItems) {
                        // getDate holds a whole-day count that is turned into milliseconds below;
                        // entries sharing the same count land in one group.
                        long date = historyItem.getDate();
                        if (!itemsByDate.containsKey(Long.valueOf(date))) {
                            itemsByDate.put(Long.valueOf(date), new ArrayList());
                        }
                        ((List) itemsByDate.get(Long.valueOf(date))).add(historyItem);
                    }
                    ArrayList dayGroups = new ArrayList(itemsByDate.values());
                    Collections.reverse(dayGroups);
                    ArrayList markedDays = new ArrayList();
                    Iterator groupIterator = dayGroups.iterator();
                    while (groupIterator.hasNext()) {
                        List dayItems = (List) groupIterator.next();
                        long dayMillis = Calendar.getInstance().getTimeInMillis();
                        // Each group received its first item when it was created, so this takes
                        // the group's day: day 19800 becomes 19800 × 86,400,000 ms.
                        if (dayItems.size() > 0) {
                            dayMillis = TimeUnit.DAYS.toMillis(((HistoryItem) dayItems.get(0)).getDate());
                        }
                        Calendar dayCalendar = Calendar.getInstance();
                        dayCalendar.setTimeInMillis(dayMillis);
                        // MONTH starts at 0 in both, so March is 2.
                        markedDays.add(CalendarDay.from(dayCalendar.get(Calendar.YEAR), dayCalendar.get(Calendar.MONTH), dayCalendar.get(Calendar.DAY_OF_MONTH)));
                        // Each day becomes one section headed by its formatted date, and sections
                        // are added newest first.
                        historyActivity.adapter.addSection(new HistoryAdapter(historyActivity, historyActivity.dateFormat.format(Long.valueOf(dayMillis)), dayItems, historyActivity));
                    }
                    // The days collected above mark the calendar for this result.
                    HistoryDayDecorator dayDecorator = new HistoryDayDecorator(historyActivity, markedDays);
                    ((MaterialCalendarView) historyActivity.binding.calendar).addDecorator(dayDecorator);
                    historyActivity.adapter.notifyDataChanged();
                    return;
                }
                ((MaterialCalendarView) historyActivity.binding.calendar).removeDecorators();
                // The weekend tint is not a mark: it stays.
                ((MaterialCalendarView) historyActivity.binding.calendar).addDecorator(new app.ui2.WeekendDecorator());
                historyActivity.adapter.clearItems();
                historyActivity.adapter.notifyDataChanged();
                ((TextView) historyActivity.binding.emptyView).setVisibility(View.VISIBLE);
                return;
            case 9:
                NativeAd languageNativeAd = (NativeAd) value;
                LanguageFirstOpenActivity languageFirstOpenActivity = (LanguageFirstOpenActivity) owner;
                if (languageNativeAd != null) {
                    ((FrameLayout) languageFirstOpenActivity.binding.adContainer).setVisibility(View.VISIBLE);
                    FrameLayout languageAdContainer = (FrameLayout) languageFirstOpenActivity.binding.adContainer;
                    AdManager.showNativeAd(languageFirstOpenActivity, languageNativeAd, 2131558657, languageAdContainer);
                    return;
                }
                ((FrameLayout) languageFirstOpenActivity.binding.adContainer).setVisibility(View.GONE);
                return;
            case 10:
                NativeAd boardingNativeAd = (NativeAd) value;
                BoardingActivity boardingActivity = (BoardingActivity) owner;
                if (boardingNativeAd != null) {
                    ((FrameLayout) boardingActivity.binding.adContainer).setVisibility(View.VISIBLE);
                    FrameLayout boardingAdContainer = (FrameLayout) boardingActivity.binding.adContainer;
                    AdManager.showNativeAd(boardingActivity, boardingNativeAd, 2131558659, boardingAdContainer);
                    return;
                }
                ((FrameLayout) boardingActivity.binding.adContainer).setVisibility(View.GONE);
                return;
            case 11:
                List exercises = (List) value;
                PreviewActivity previewActivity = (PreviewActivity) owner;
                ExerciseAdapter2 previewExerciseAdapter = previewActivity.exerciseAdapter;
                ArrayList adapterExercises = previewExerciseAdapter.exercises;
                adapterExercises.clear();
                adapterExercises.addAll(exercises);
                previewExerciseAdapter.notifyDataSetChanged();
                // Duration sums, per exercise, the screen's transition time and the action time;
                // an action time whose unit has no "s" is multiplied by 4, so 10 with a 10-second
                // transition adds 50 seconds.
                Iterator exerciseIterator = exercises.iterator();
                int totalSeconds = 0;
                while (exerciseIterator.hasNext()) {
                    ExerciseItem exerciseItem = (ExerciseItem) exerciseIterator.next();
                    int transitionSeconds = previewActivity.metrics.transitionSeconds();
                    boolean inSeconds = exerciseItem.unit.contains("s");
                    int actionSeconds = exerciseItem.actionTime;
                    if (!inSeconds) {
                        actionSeconds *= 4;
                    }
                    totalSeconds += transitionSeconds + actionSeconds;
                }
                // 725 seconds gives 12 and 5, shown as "12:05"; %2d pads minutes below 10 with a
                // leading space.
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                ((TextView) previewActivity.binding.exerciseCount).setText("" + exercises.size());
                ((TextView) previewActivity.binding.durationText).setText(String.format("%2d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}));
                // Calories are 1000 per hour scaled by weight over 65: weight 65 for 1800 seconds
                // gives 500, and weight 78 gives 600.
                float burnedCalories = previewActivity.metrics.userWeight() / 65.0f * (totalSeconds / 3600.0f * 1000.0f);
                ((TextView) previewActivity.binding.caloriesText).setText(String.format("%.0f", new Object[]{Float.valueOf(burnedCalories)}));
                int cachedCount = previewActivity.savedProgress;
                // The saved progress is shown only when the day was left part-way; 3 of 12 done
                // shows 25%.
                if (cachedCount <= 0 || cachedCount >= exercises.size()) {
                    ((TextView) previewActivity.binding.progressLayout).setVisibility(View.GONE);
                } else {
                    ((TextView) previewActivity.binding.progressLayout).setVisibility(View.VISIBLE);
                    float cachedPercent = previewActivity.savedProgress * 100.0f / exercises.size();
                    ((TextView) previewActivity.binding.progressText).setText(previewActivity.getString(2132017563) + String.format("\n%.0f", new Object[]{Float.valueOf(cachedPercent)}) + "%");
                }
                DownloadManager downloadManager = (DownloadManager) previewActivity.getSystemService("download");
                ArrayList downloadUrls = new ArrayList();
                ArrayList downloadPaths = new ArrayList();
                Iterator videoIterator = exercises.iterator();
                while (videoIterator.hasNext()) {
                    ExerciseItem videoItem = (ExerciseItem) videoIterator.next();
                    String fileName = videoItem.videoUrl + ".mp4";
                    // getIdentifier returns 0 when no raw resource has that name, which sends the
                    // item to the files directory instead.
                    int rawId = previewActivity.getResources().getIdentifier("" + videoItem.videoUrl, "raw", previewActivity.getPackageName());
                    if (rawId > 0) {
                        // bundled video
                        videoItem.videoPath = "android.resource://" + previewActivity.getPackageName() + "/" + rawId;
                    } else {
                        boolean exists;
                        try {
                            exists = new File(previewActivity.getFilesDir() + "/" + fileName).exists();
                        } catch (Exception fileError) {
                            fileError.printStackTrace();
                            exists = false;
                        }
                        // The path is set whether or not the file exists yet, to the same path
                        // that is queued for download; only missing files get queued.
                        if (exists) {
                            videoItem.videoPath = previewActivity.getFilesDir() + "/" + fileName;
                        } else {
                            videoItem.videoPath = previewActivity.getFilesDir() + "/" + fileName;
                            // URLs and paths are appended in pairs, so index i of one list matches
                            // index i of the other.
                            downloadUrls.add(previewActivity.getString(com.talnotec.taekwondo.R.string.video_base_url) + previewActivity.program.brand + "/videos/" + fileName);
                            downloadPaths.add(previewActivity.getFilesDir() + "/" + fileName);
                        }
                    }
                }
                // All missing videos go to a single worker, passed as two string arrays under
                // URL_LIST and FILE_PATH_LIST.
                if (!downloadUrls.isEmpty()) {
                    String[] urlArray = new String[downloadUrls.size()];
                    String[] pathArray = new String[downloadUrls.size()];
                    downloadUrls.toArray(urlArray);
                    downloadPaths.toArray(pathArray);
                    LinkedHashMap inputMap = new LinkedHashMap();
                    inputMap.put("URL_LIST", urlArray);
                    inputMap.put("FILE_PATH_LIST", pathArray);
                    Data inputData = new Data.Builder().putAll(inputMap).build();
                    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
                    requestBuilder.setInputData(inputData);
                    OneTimeWorkRequest downloadRequest = requestBuilder.build();
                    ((ProgressBar) previewActivity.binding.progressBar).setMax(downloadUrls.size());
                    ((FrameLayout) previewActivity.binding.startLayout).setEnabled(false);
                    WorkManager.getInstance(previewActivity).enqueue(downloadRequest);
                    WorkManager scheduler = WorkManager.getInstance(previewActivity);
                    LiveData statusLiveData = scheduler.getWorkInfoByIdLiveData(downloadRequest.getId());
                    // Observing with the activity as lifecycle owner stops updates once the
                    // activity is destroyed.
                    statusLiveData.observe(previewActivity, new PreviewDownloadObserver(previewActivity, downloadUrls));
                    return;
                }
                ((ProgressBar) previewActivity.binding.progressBar).setMax(100);
                ((ProgressBar) previewActivity.binding.progressBar).setProgress(100);
                return;
            case 12:
                Boolean inProgress = (Boolean) value;
                ProgramActivity programActivity = (ProgramActivity) owner;
                // true labels the button with the next day, completedDays plus one, so 4 finished
                // days give day 5, and sets needsConfirm; false restores the plain label and
                // clears the flag.
                if (inProgress.booleanValue()) {
                    programActivity.needsConfirm = true;
                    ((Button) programActivity.binding.startButton).setText(((Object) programActivity.getText(2132017634)) + " " + programActivity.getString(2132017576) + " " + (programActivity.completedDays + 1));
                    MenuItem menuItem = programActivity.favoriteMenuItem;
                    // The menu title changes only when the field is non-null; the button text
                    // changes either way.
                    if (menuItem != null) {
                        menuItem.setTitle(programActivity.getString(2132017743));
                        return;
                    }
                    return;
                }
                programActivity.needsConfirm = false;
                ((Button) programActivity.binding.startButton).setText(programActivity.getString(2132017650));
                MenuItem startMenuItem = programActivity.favoriteMenuItem;
                if (startMenuItem != null) {
                    startMenuItem.setTitle(programActivity.getString(2132017650));
                    return;
                }
                return;
        }
    }
}
