/*
 * Binds model objects to the parameters of Room delete and update statements, with one class
 * covering several tables selected by kind. A delete binds only the key, at index 1. An update
 * reuses EntityAdapter's bind helpers for the SET columns, which are listed in the insert column
 * order, then binds the key again as the last parameter for the WHERE clause. Any kind outside 1
 * to 9 falls to the DayMeal update in both switches.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.UserObject;
import com.talnotec.taekwondo.platform.model.Food;

/**
 * Delete and update statements of the Room databases, matched by primary key; kind picks the
 * statement: 1 delete and 2 update HistoryItem, 3 delete ProgramObject, 4 update and 5 delete
 * UserObject, 6 update and 7 delete MealFavorite, 8 delete Meal, 9 delete Food, 10 update DayMeal.
 */
public final class EntityStatement extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * kind is set once in the constructor, and the two switches must stay in step for each value.
     */
    public final int kind;

    public EntityStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Updates use OR ABORT, so a constraint failure, such as setting id to a value another row
        // already has, aborts the statement.
        switch (kind) {
            case 1:
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ?,`program` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `ProgramObject` WHERE `id` = ?";
            case 4:
                return "UPDATE OR ABORT `UserObject` SET `date` = ?,`weight` = ?,`height` = ? WHERE `date` = ?";
            case 5:
                return "DELETE FROM `UserObject` WHERE `date` = ?";
            case 6:
                return "UPDATE OR ABORT `MealFavorite` SET `id` = ?,`name` = ?,`descriptions` = ?,`energy` = ?,`foods` = ? WHERE `id` = ?";
            case 7:
                return "DELETE FROM `MealFavorite` WHERE `id` = ?";
            case 8:
                return "DELETE FROM `Meal` WHERE `id` = ?";
            case 9:
                return "DELETE FROM `Food` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_fat` = ?,`day_protein` = ?,`day_energy` = ?,`day_sodium` = ?,`day_potassium` = ?,`day_calcium` = ?,`day_fiber` = ?,`day_saturated_fat` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_iron` = ? WHERE `date` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1:
                statement.bindLong(1, ((HistoryItem) entity).getId());
                return;
            case 2:
                EntityAdapter.bindHistoryItem(statement, (HistoryItem) entity);
                // The helper fills 1 to 12, and index 13 is the WHERE id, so the row is found by
                // the item's current id.
                statement.bindLong(13, ((HistoryItem) entity).getId());
                return;
            case 3:
                statement.bindLong(1, ((ProgramObject) entity).id);
                return;
            case 4:
                EntityAdapter.bindUser(statement, (UserObject) entity);
                // date is both set at 1 and matched at 4, so the update never moves a row to
                // another date.
                statement.bindLong(4, ((UserObject) entity).getDate());
                return;
            case 5:
                statement.bindLong(1, ((UserObject) entity).getDate());
                return;
            case 6:
                EntityAdapter.bindMealFavorite(statement, (MealFavorite) entity);
                statement.bindLong(6, ((MealFavorite) entity).id);
                return;
            case 7:
                statement.bindLong(1, ((MealFavorite) entity).id);
                return;
            case 8:
                statement.bindLong(1, ((Meal) entity).getId());
                return;
            case 9:
                // A null id is bound as NULL, and in SQL `id = NULL` matches no row, so that food
                // deletes nothing.
                Long id = ((Food) entity).getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                return;
            default:
                EntityAdapter.bindDayMeal(statement, (DayMeal) entity);
                // DayMeal is matched by date at 14, after its 13 SET columns.
                statement.bindLong(14, ((DayMeal) entity).getDate());
        }
    }

    /** Runs the statement for every entity, as Room's handleMultiple. */
    public int handleAll(Object[] entities) {
        // Returns the total number of rows changed across all entities, since handleMultiple adds
        // up each statement's count.
        return handleMultiple(entities);
    }
}
