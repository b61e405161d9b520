/*
 * Implements the recipe DAO by hand over one RoomDatabase: reads build a RoomSQLiteQuery and map
 * each cursor row through a static reader into a Meal, MealFavorite, Food or DayMeal, while writes
 * go through the adapters and statements made in the constructor. Observable reads return LiveData
 * that Room's InvalidationTracker recomputes whenever the named table changes, or a Flowable fed
 * by the same tracker; one-shot reads and writes are wrapped in Maybe, Single or Completable,
 * which do their work only when subscribed. The first and all helpers run a query and always close
 * its cursor. One-shot queries are released after use, while the LiveData queries are kept for
 * re-running.
 */
package recipe;

import adapter.EntityAdapter;
import adapter.EntityStatement;
import adapter.QueryStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.model.ProgramJsonConverter;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.utils.RecipeDao;
import com.talnotec.taekwondo.utils.RecipeDatabaseWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The RecipeDao of recipe_database: meals of a day (rep is the meal number), saved meal favourites,
 * foods and the daily nutrient totals. A food the user made has the type "my food"; the other foods
 * are the ones taken from the food search, the latest written first.
 */
public final class RecipeDaoImpl implements RecipeDao {
    /**
     * The type that marks a food the user made: getMyFood selects exactly this type and
     * getFoodRecent every other type.
     */
    private static final String MY_FOOD = "my food";

    /**
     * Every query, transaction and invalidation observer of this DAO runs against this one
     * database.
     */
    public final RoomDatabase database;
    /** Inserts DayMeal rows. */
    public final EntityAdapter insertionAdapter;
    public final EntityAdapter mealAdapter;
    public final EntityAdapter mealFavoriteAdapter;
    /**
     * insertFood passes its foods to this adapter inside a transaction.
     */
    public final EntityAdapter foodAdapter;
    /**
     * Each statement backs one method: this one updateMealFavorite, then deleteMealFavorite,
     * deleteMeals, deleteFood and updateDayMeal, through handle or handleMultiple.
     */
    public final EntityStatement mealFavoriteUpdate;
    public final EntityStatement mealFavoriteDelete;
    public final EntityStatement mealDelete;
    public final EntityStatement foodDelete;
    public final EntityStatement dayMealUpdate;
    /**
     * These statements hand out a statement through acquire that is given back with release; they
     * serve updateDay, deleteDayMealNow and updateFavorite in that order.
     */
    public final QueryStatement dayGoalUpdate;
    public final QueryStatement mealRepDelete;
    public final QueryStatement favoriteUpdate;

    /**
     * Builds every adapter and statement up front, so each method only binds values and runs them.
     */
    public RecipeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityAdapter(database, 12);
        this.mealAdapter = new EntityAdapter(database, 10);
        this.mealFavoriteAdapter = new EntityAdapter(database, 13);
        this.foodAdapter = new EntityAdapter(database, 11);
        this.mealFavoriteUpdate = new EntityStatement(database, 6);
        this.mealFavoriteDelete = new EntityStatement(database, 7);
        this.mealDelete = new EntityStatement(database, 8);
        this.foodDelete = new EntityStatement(database, 9);
        this.dayMealUpdate = new EntityStatement(database, 10);
        this.dayGoalUpdate = new QueryStatement(database, 21);
        this.mealRepDelete = new QueryStatement(database, 22);
        this.favoriteUpdate = new QueryStatement(database, 23);
    }

    @Override
    public LiveData<Meal> getMeal(long mealId) {
        // The query is bound once and kept by the LiveData, which re-runs it after each change to
        // Meal, so it is not released here; an unknown id yields null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE id = ?", 1);
        query.bindLong(1, mealId);
        return liveData("Meal", () -> first(query, RecipeDaoImpl::readMeal));
    }

    @Override
    public Maybe<Meal> getMealNow(long mealId) {
        // The query is built inside the callable, so each subscription gets its own and releases
        // it after reading; a null from first makes Maybe.fromCallable complete empty.
        return Maybe.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE id = ?", 1);
            query.bindLong(1, mealId);
            try {
                return first(query, RecipeDaoImpl::readMeal);
            } finally {
                query.release();
            }
        });
    }

    @Override
    public Single<Long> insertMealFavorite(MealFavorite item) {
        // The writer's result must be a Long, or the cast throws and the Single emits that error.
        return Single.fromCallable(() -> (Long) new RecipeDatabaseWriter(this, item, 2).call());
    }

    @Override
    public void updateMealFavorite(MealFavorite item) {
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only when handle returns, so a throw leaves the
        // transaction unmarked and endTransaction rolls it back; the other blocking writes follow
        // the same pattern.
        database.beginTransaction();
        try {
            mealFavoriteUpdate.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteMealFavorite(MealFavorite item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            mealFavoriteDelete.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<MealFavorite>> getMealFavorites() {
        // There is nothing to bind, hence the argument count of 0; the whole list is read again
        // after each change to MealFavorite.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MealFavorite", 0);
        return liveData("MealFavorite", () -> all(query, RecipeDaoImpl::readMealFavorite));
    }

    /** The meals logged on a date as meal number rep. */
    @Override
    public Single<List<Meal>> getMealRep(long date, int rep) {
        // Runs when subscribed; e.g. date 19000 and rep 2 bind slots 1 and 2, and no match gives
        // an empty list rather than an error.
        return Single.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Meal WHERE date = ? AND rep = ?", 2);
            query.bindLong(1, date);
            query.bindLong(2, rep);
            try {
                return all(query, RecipeDaoImpl::readMeal);
            } finally {
                query.release();
            }
        });
    }

    /** Deletes the meals of a date with meal number rep. */
    @Override
    public Completable deleteMeal(Long date, int rep) {
        // The boxed date is unboxed when deleteDayMealNow is called, so a null date fails the
        // Completable with a NullPointerException.
        return Completable.fromAction(() -> deleteDayMealNow(date, rep));
    }

    @Override
    public Completable insertNewDayMeal(List<DayMeal> list) {
        // The writer is built now, but Completable.fromCallable runs its call only on
        // subscription, and again on each further subscription.
        return Completable.fromCallable(new RecipeDatabaseWriter(this, list, 0));
    }

    @Override
    public LiveData<DayMeal> getDayMealWithFoodFood(long dateTime) {
        // Same query as getDayMeal: the long is boxed and matched against date.
        return getDayMeal(dateTime);
    }

    @Override
    public void updateDay(float expectEnergy, float gP, float gC, float gF, float gFi, float gS, float gNa, float gWa,
                          float fW, float fH, float fBMI, float fFat, long dateId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dayGoalUpdate.acquire();
        // The twelve floats go, in argument order, to slots 1 to 12 as doubles, e.g. expectEnergy
        // to 1 and fFat to 12, and dateId goes to 13, so the statement's placeholders must follow
        // this order.
        float[] values = {expectEnergy, gP, gC, gF, gFi, gS, gNa, gWa, fW, fH, fBMI, fFat};
        for (int i = 0; i < values.length; i++) {
            statement.bindDouble(i + 1, values[i]);
        }
        statement.bindLong(13, dateId);
        // The outer finally gives the statement back even when the transaction throws.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            dayGoalUpdate.release(statement);
        }
    }

    @Override
    public void updateDayMeal(DayMeal... dayMeals) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole array is handled in one transaction, so either all the rows change or none
            // do.
            dayMealUpdate.handleMultiple(dayMeals);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable insertMeal(Meal meal) {
        return Completable.fromCallable(new RecipeDatabaseWriter(this, meal, 1));
    }

    @Override
    public void deleteMeals(Meal... meals) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            mealDelete.handleMultiple(meals);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes the meals of a date with meal number meal. */
    @Override
    public void deleteDayMealNow(long dateId, int meal) {
        database.assertNotSuspendingTransaction();
        // dateId binds slot 1 and the meal number slot 2, so only that one meal of that one date
        // is deleted.
        SupportSQLiteStatement statement = mealRepDelete.acquire();
        statement.bindLong(1, dateId);
        statement.bindLong(2, meal);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            mealRepDelete.release(statement);
        }
    }

    /** Emits every food now and again each time the Food table changes. */
    @Override
    public Flowable<List<Food>> getAllFood() {
        return Flowable.create(emitter -> {
            // Watches only the Food table; each invalidation re-reads the full list.
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(new String[]{"Food"}) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    // Skips emitting once the subscriber has cancelled.
                    if (!emitter.isCancelled()) {
                        emitter.onNext(allFood());
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            // Cancelling removes the observer, so the tracker stops calling it once the subscriber
            // has gone.
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            // The current list is emitted only after the observer is registered, so a change in
            // between is not missed; with LATEST, a slow subscriber gets only the newest list.
            emitter.onNext(allFood());
        }, BackpressureStrategy.LATEST);
    }

    private List<Food> allFood() {
        // Each call acquires and releases its own query, so the repeated reads of getAllFood share
        // no query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food", 0);
        try {
            return all(query, RecipeDaoImpl::readFood);
        } finally {
            query.release();
        }
    }

    @Override
    public void insertFood(Food... foods) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            foodAdapter.insert(foods);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteFood(Food... foods) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            foodDelete.handleMultiple(foods);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<Food> getFood(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id = ?", 1);
        query.bindLong(1, id);
        return liveData("Food", () -> first(query, RecipeDaoImpl::readFood));
    }

    @Override
    public LiveData<Food> getFood(Long id) {
        // Unboxing happens here, so a null id throws before any query is built.
        return getFood(id.longValue());
    }

    @Override
    public Maybe<Food> getFoodNow(Long id) {
        return Maybe.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id = ?", 1);
            // bindLong unboxes id inside the callable, so a null id makes the Maybe emit a
            // NullPointerException.
            query.bindLong(1, id);
            try {
                return first(query, RecipeDaoImpl::readFood);
            } finally {
                query.release();
            }
        });
    }

    @Override
    public LiveData<DayMeal> getDayMeal(Long id) {
        // Matches on date; if several rows share a date, only the first row read is returned. A
        // null id throws here when bindLong unboxes it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal WHERE date = ?", 1);
        query.bindLong(1, id);
        return liveData("DayMeal", () -> first(query, RecipeDaoImpl::readDayMeal));
    }

    @Override
    public LiveData<List<DayMeal>> getAllDayMeal() {
        // Days come back in ascending date order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal ORDER BY date", 0);
        return liveData("DayMeal", () -> all(query, RecipeDaoImpl::readDayMeal));
    }

    @Override
    public LiveData<List<Food>> getMyFood() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE type = ?", 1);
        query.bindString(1, MY_FOOD);
        return liveData("Food", () -> all(query, RecipeDaoImpl::readFood));
    }

    @Override
    public LiveData<List<Food>> getFoodRecent() {
        // IS NOT, unlike !=, also matches rows whose type is NULL, so untyped foods count as
        // recent; rowid DESC puts the latest written row first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE type IS NOT ? ORDER BY rowid DESC", 1);
        query.bindString(1, MY_FOOD);
        return liveData("Food", () -> all(query, RecipeDaoImpl::readFood));
    }

    @Override
    public LiveData<List<Food>> getFoodFavorite() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE favorite = ?", 1);
        // Favourites are stored as 1, the same value updateFavorite writes for true.
        query.bindLong(1, 1);
        return liveData("Food", () -> all(query, RecipeDaoImpl::readFood));
    }

    @Override
    public LiveData<List<Food>> getFoods(List<Long> ids) {
        // Builds one placeholder per id, e.g. three ids give IN (?,?,?) bound at slots 1 to 3. An
        // empty list gives IN (), which SQLite accepts and which matches no row. The ids are read
        // now, so changing the list later does not change the query.
        StringBuilder sql = new StringBuilder("SELECT * FROM Food WHERE id IN (");
        for (int i = 0; i < ids.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.append(")").toString(), ids.size());
        for (int i = 0; i < ids.size(); i++) {
            query.bindLong(i + 1, ids.get(i));
        }
        return liveData("Food", () -> all(query, RecipeDaoImpl::readFood));
    }

    @Override
    public LiveData<Boolean> isExistsFood(long id) {
        // EXISTS always yields exactly one row holding 0 or 1, so first never returns null here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM Food WHERE id = ?)", 1);
        query.bindLong(1, id);
        return liveData("Food", () -> first(query, cursor -> cursor.getInt(0) != 0));
    }

    @Override
    public LiveData<Boolean> isFoodFavorite(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM Food WHERE id = ? AND favorite = ?)", 2);
        query.bindLong(1, id);
        query.bindLong(2, 1);
        return liveData("Food", () -> first(query, cursor -> cursor.getInt(0) != 0));
    }

    @Override
    public void updateFavorite(long foodId, boolean favorite) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = favoriteUpdate.acquire();
        // true is stored as 1 and false as 0 in slot 1, and foodId goes in slot 2.
        statement.bindLong(1, favorite ? 1 : 0);
        statement.bindLong(2, foodId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            favoriteUpdate.release(statement);
        }
    }

    /**
     * Turns the cursor's current row into one value; callers move the cursor.
     */
    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    /**
     * The false flag runs compute outside a transaction; the LiveData computes while it is active
     * and again after each change to the table.
     */
    private <T> LiveData<T> liveData(String table, Callable<T> compute) {
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, compute);
    }

    private <T> T first(RoomSQLiteQuery query, RowReader<T> reader) {
        // Reads only the first row and returns null when there is none; the finally closes the
        // cursor even when the reader throws.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? reader.read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private <T> List<T> all(RoomSQLiteQuery query, RowReader<T> reader) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized to the row count, then filled in cursor order.
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.read(cursor));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    /**
     * A NULL column gives null instead of calling getString; a missing column throws.
     */
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static float real(Cursor cursor, String column) {
        return cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static long integer(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    /**
     * foodList is stored as JSON and parsed back; isReminder is true for any nonzero value.
     */
    static Meal readMeal(Cursor cursor) {
        Meal meal = new Meal();
        meal.setId(integer(cursor, "id"));
        meal.setDate(integer(cursor, "date"));
        meal.setFoodList(ProgramJsonConverter.fromJsonFoodList(text(cursor, "foodList")));
        meal.setRep((int) integer(cursor, "rep"));
        meal.setTime(text(cursor, "time"));
        meal.setDescriptions(text(cursor, "descriptions"));
        meal.setEnergy(real(cursor, "energy"));
        meal.setReminder(integer(cursor, "isReminder") != 0);
        return meal;
    }

    static MealFavorite readMealFavorite(Cursor cursor) {
        MealFavorite favorite = new MealFavorite(text(cursor, "name"), text(cursor, "descriptions"),
                real(cursor, "energy"), ProgramJsonConverter.fromJsonFoodList(text(cursor, "foods")));
        favorite.id = integer(cursor, "id");
        return favorite;
    }

    static Food readFood(Cursor cursor) {
        Food food = new Food();
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // id is read as a nullable Long, so a NULL id stays null instead of becoming 0.
        food.setId(cursor.isNull(id) ? null : cursor.getLong(id));
        food.setName(text(cursor, "name"));
        food.setType(text(cursor, "type"));
        food.setBrandName(text(cursor, "brandName"));
        String servings = text(cursor, "servings");
        // A NULL servings column gives an empty list instead of being parsed.
        food.setServings(servings == null ? new ArrayList<>() : ProgramJsonConverter.fromJsonServingList(servings));
        food.scale = real(cursor, "scale");
        food.favorite = integer(cursor, "favorite") != 0;
        return food;
    }

    static DayMeal readDayMeal(Cursor cursor) {
        // Each DayMeal is keyed by its date; the rest are the day's nutrient totals.
        DayMeal day = new DayMeal(integer(cursor, "date"));
        day.setDay_carbon(real(cursor, "day_carbon"));
        day.setDay_fat(real(cursor, "day_fat"));
        day.setDay_protein(real(cursor, "day_protein"));
        day.setDay_energy(real(cursor, "day_energy"));
        day.setDay_sodium(real(cursor, "day_sodium"));
        day.setDay_potassium(real(cursor, "day_potassium"));
        day.setDay_calcium(real(cursor, "day_calcium"));
        day.setDay_fiber(real(cursor, "day_fiber"));
        day.setDay_saturated_fat(real(cursor, "day_saturated_fat"));
        day.setDay_vitamin_a(real(cursor, "day_vitamin_a"));
        day.setDay_vitamin_c(real(cursor, "day_vitamin_c"));
        day.setDay_iron(real(cursor, "day_iron"));
        return day;
    }
}
