/*
 * Binds model objects to the positional parameters of Room insert statements, with one class
 * serving seven tables through kind. createQuery and bind must agree. Each bind helper fills
 * exactly the columns its kind's SQL lists, in the same order, with booleans stored as 1 or 0 and
 * lists or nested objects stored as JSON text from ProgramJsonConverter. A kind other than 7 to 12
 * falls to MealFavorite in both switches. EntityStatement reuses the static helpers, because its
 * update statements begin with the same columns in the same order.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.model.ProgramJsonConverter;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.UserObject;
import com.talnotec.taekwondo.platform.model.Food;

/**
 * Insert statements of the Room databases; kind picks the table: 7 HistoryItem, 8 ProgramObject,
 * 9 UserObject, 10 Meal, 11 Food, 12 DayMeal, 13 MealFavorite. An id of 0 in HistoryItem, Meal and
 * MealFavorite lets SQLite pick the next id.
 */
public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    /**
     * kind is fixed at construction and both switches read it, so each instance always serves the
     * same table.
     */
    public final int kind;

    public EntityAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // ABORT is used for the tables whose ids come through nullif. REPLACE on ProgramObject,
        // UserObject and Food overwrites a row that clashes on a unique key. IGNORE on DayMeal
        // keeps an existing row and drops the new one.
        switch (kind) {
            case 7:
                return "INSERT OR ABORT INTO `HistoryItem` (`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`,`program`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `ProgramObject` (`id`,`type`,`level`,`total`,`premium`,`isOnline`,`progress`,`name`,`image`,`brand`,`focus`,`description`,`body`,`plan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)";
            case 10:
                return "INSERT OR ABORT INTO `Meal` (`id`,`date`,`foodList`,`rep`,`time`,`descriptions`,`energy`,`isReminder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `Food` (`id`,`name`,`type`,`brandName`,`servings`,`scale`,`favorite`) VALUES (?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR IGNORE INTO `DayMeal` (`date`,`day_carbon`,`day_fat`,`day_protein`,`day_energy`,`day_sodium`,`day_potassium`,`day_calcium`,`day_fiber`,`day_saturated_fat`,`day_vitamin_a`,`day_vitamin_c`,`day_iron`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `MealFavorite` (`id`,`name`,`descriptions`,`energy`,`foods`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // An entity of the wrong class for the kind throws ClassCastException here.
        switch (kind) {
            case 7:
                bindHistoryItem(statement, (HistoryItem) entity);
                return;
            case 8:
                bindProgram(statement, (ProgramObject) entity);
                return;
            case 9:
                bindUser(statement, (UserObject) entity);
                return;
            case 10:
                bindMeal(statement, (Meal) entity);
                return;
            case 11:
                bindFood(statement, (Food) entity);
                return;
            case 12:
                bindDayMeal(statement, (DayMeal) entity);
                return;
            default:
                bindMealFavorite(statement, (MealFavorite) entity);
        }
    }

    /** Inserts every entity, as Room's insert of an array. */
    public void insertAll(Object[] entities) {
        // Room's insert compiles the SQL from createQuery once and calls bind for each entity in
        // turn.
        insert(entities);
    }

    /** Inserts one entity, as Room's insert. */
    public void handle(Object entity) {
        insert(entity);
    }

    /**
     * Only non-null values reach bindString; a null string is bound as SQL NULL.
     */
    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Fills parameters 1 to 12 in kind 7's column order; EntityStatement kind 2 reuses it and
     * binds the WHERE id at 13.
     */
    static void bindHistoryItem(SupportSQLiteStatement statement, HistoryItem item) {
        statement.bindLong(1, item.getId());
        statement.bindLong(2, item.getStartTime());
        statement.bindLong(3, item.getEndTime());
        bindString(statement, 4, item.getName());
        statement.bindLong(5, item.getCalories());
        statement.bindLong(6, item.getDuration());
        statement.bindLong(7, item.getDate());
        bindString(statement, 8, item.getStart());
        statement.bindLong(9, item.isPassed() ? 1 : 0);
        statement.bindLong(10, item.getProgramId());
        statement.bindLong(11, item.getDayIndex());
        bindString(statement, 12, ProgramJsonConverter.toJsonProgramObject(item.getProgramObject()));
    }

    /**
     * Fills parameters 1 to 14, reading the fields directly rather than through getters.
     */
    static void bindProgram(SupportSQLiteStatement statement, ProgramObject program) {
        statement.bindLong(1, program.id);
        statement.bindLong(2, program.type);
        statement.bindLong(3, program.level);
        statement.bindLong(4, program.total);
        statement.bindLong(5, program.premium);
        statement.bindLong(6, program.isOnline);
        statement.bindLong(7, program.progress);
        bindString(statement, 8, program.name);
        bindString(statement, 9, program.image);
        bindString(statement, 10, program.brand);
        bindString(statement, 11, program.focus);
        bindString(statement, 12, program.description);
        bindString(statement, 13, program.body);
        bindString(statement, 14, program.plan);
    }

    /**
     * date is the key that UserObject rows are matched on: a same-date insert replaces the old
     * row, and EntityStatement kinds 4 and 5 look rows up by it.
     */
    static void bindUser(SupportSQLiteStatement statement, UserObject user) {
        statement.bindLong(1, user.getDate());
        statement.bindDouble(2, user.getWeight());
        statement.bindDouble(3, user.getHeight());
    }

    /**
     * The id at 1 passes through nullif, and the food list is stored as JSON in column 3.
     */
    static void bindMeal(SupportSQLiteStatement statement, Meal meal) {
        statement.bindLong(1, meal.getId());
        statement.bindLong(2, meal.getDate());
        bindString(statement, 3, ProgramJsonConverter.toJsonFoodList(meal.getFoodList()));
        statement.bindLong(4, meal.getRep());
        bindString(statement, 5, meal.getTime());
        bindString(statement, 6, meal.getDescriptions());
        statement.bindDouble(7, meal.getEnergy());
        statement.bindLong(8, meal.isReminder() ? 1 : 0);
    }

    static void bindFood(SupportSQLiteStatement statement, Food food) {
        // Food's id is a boxed Long, so null is bound as NULL instead of being unboxed, which
        // would throw NullPointerException.
        if (food.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, food.getId());
        }
        bindString(statement, 2, food.getName());
        bindString(statement, 3, food.getType());
        bindString(statement, 4, food.getBrandName());
        bindString(statement, 5, ProgramJsonConverter.toJsonServingList(food.getServings()));
        statement.bindDouble(6, food.scale);
        statement.bindLong(7, food.favorite ? 1 : 0);
    }

    /**
     * Binds thirteen values keyed by date; EntityStatement kind 10 binds the same ones and adds
     * the WHERE date at 14.
     */
    static void bindDayMeal(SupportSQLiteStatement statement, DayMeal day) {
        statement.bindLong(1, day.getDate());
        statement.bindDouble(2, day.getDay_carbon());
        statement.bindDouble(3, day.getDay_fat());
        statement.bindDouble(4, day.getDay_protein());
        statement.bindDouble(5, day.getDay_energy());
        statement.bindDouble(6, day.getDay_sodium());
        statement.bindDouble(7, day.getDay_potassium());
        statement.bindDouble(8, day.getDay_calcium());
        statement.bindDouble(9, day.getDay_fiber());
        statement.bindDouble(10, day.getDay_saturated_fat());
        statement.bindDouble(11, day.getDay_vitamin_a());
        statement.bindDouble(12, day.getDay_vitamin_c());
        statement.bindDouble(13, day.getDay_iron());
    }

    /**
     * Fills five parameters; EntityStatement kind 6 reuses them and adds the WHERE id at 6.
     */
    static void bindMealFavorite(SupportSQLiteStatement statement, MealFavorite favorite) {
        statement.bindLong(1, favorite.id);
        bindString(statement, 2, favorite.name);
        bindString(statement, 3, favorite.descriptions);
        statement.bindDouble(4, favorite.energy);
        bindString(statement, 5, ProgramJsonConverter.toJsonFoodList(favorite.foods));
    }
}
