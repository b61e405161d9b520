/*
 * Describes to Room's open helper the tables of one of four databases, chosen by kind, and checks
 * them after opening. tables() builds an ordered map from table name to column definition text
 * each time it is called. createAllTables, dropAllTables and onValidateSchema all walk that same
 * map, so creation, dropping and validation always agree on the table names and columns. Any kind
 * other than 1, 2 or 3 falls to the user table. onOpen hands the opened database back to the
 * owning RoomDatabase through RoomDatabaseAccess.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseAccess;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Schema of the Room databases; kind picks the database: 1 history_database (version 3),
 * 2 program_database, 3 recipe_database (version 2), 4 user_database.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Captures each backquoted word in a definition string. Types, constraints and defaults are
     * unquoted, so the matches are exactly the column names: "`date` INTEGER PRIMARY KEY" yields
     * date.
     */
    private static final Pattern COLUMN = Pattern.compile("`(\\w+)`");

    public final RoomDatabase database;
    public final int kind;

    public OpenHelperDelegate(RoomDatabase database) {
        // The one-argument form defaults to kind 1, the history tables.
        this(database, 1);
    }

    public OpenHelperDelegate(RoomDatabase database, int kind) {
        // Kind 1 gives 3 and kind 3 gives 2; every other kind gives 1, so kind 2 and kind 4 both
        // give 1.
        super(kind == 1 ? 3 : kind == 3 ? 2 : 1);
        this.database = database;
        this.kind = kind;
    }

    /** Table name to column definitions. */
    private Map<String, String> tables() {
        // LinkedHashMap keeps insertion order, so the recipe tables are created, dropped and
        // validated as Meal, Food, DayMeal, MealFavorite.
        Map<String, String> tables = new LinkedHashMap<>();
        switch (kind) {
            case 1:
                tables.put("HistoryItem", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL, `program` TEXT");
                break;
            case 2:
                tables.put("ProgramObject", "`id` INTEGER PRIMARY KEY NOT NULL, `type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `total` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `brand` TEXT, `focus` TEXT, `description` TEXT, `body` TEXT, `plan` TEXT");
                break;
            case 3:
                tables.put("Meal", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `foodList` TEXT, `rep` INTEGER NOT NULL, `time` TEXT, `descriptions` TEXT, `energy` REAL NOT NULL, `isReminder` INTEGER NOT NULL");
                tables.put("Food", "`id` INTEGER PRIMARY KEY, `name` TEXT, `type` TEXT, `brandName` TEXT, `servings` TEXT, `scale` REAL NOT NULL, `favorite` INTEGER NOT NULL");
                // The goal columns are written by updateDay only.
                tables.put("DayMeal", "`date` INTEGER PRIMARY KEY NOT NULL, `day_carbon` REAL NOT NULL, `day_fat` REAL NOT NULL, `day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_sodium` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_fiber` REAL NOT NULL, `day_saturated_fat` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, `day_vitamin_c` REAL NOT NULL, `day_iron` REAL NOT NULL, `expectEnergy` REAL NOT NULL DEFAULT 0, `gP` REAL NOT NULL DEFAULT 0, `gC` REAL NOT NULL DEFAULT 0, `gF` REAL NOT NULL DEFAULT 0, `gFi` REAL NOT NULL DEFAULT 0, `gS` REAL NOT NULL DEFAULT 0, `gNa` REAL NOT NULL DEFAULT 0, `gWa` REAL NOT NULL DEFAULT 0, `fW` REAL NOT NULL DEFAULT 0, `fH` REAL NOT NULL DEFAULT 0, `fBMI` REAL NOT NULL DEFAULT 0, `fFat` REAL NOT NULL DEFAULT 0");
                tables.put("MealFavorite", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `descriptions` TEXT, `energy` REAL NOT NULL, `foods` TEXT");
                break;
            default:
                // Reached by 4 and by any kind outside 1 to 3, such as 0.
                tables.put("UserObject", "`date` INTEGER PRIMARY KEY NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL");
                break;
        }
        return tables;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (Map.Entry<String, String> table : tables().entrySet()) {
            // IF NOT EXISTS means a repeat call leaves an existing table and its rows untouched.
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table.getKey() + "` (" + table.getValue() + ")");
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : tables().keySet()) {
            // IF EXISTS lets this run on a database where some table was never created.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The opened database is handed to the owning RoomDatabase through
        // RoomDatabaseAccess.onOpen.
        RoomDatabaseAccess.onOpen(database, db);
    }

    /** After a migration every table must hold the columns that the DAO reads and writes. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Map.Entry<String, String> table : tables().entrySet()) {
            TableInfo found = TableInfo.read(db, table.getKey());
            List<String> missing = new ArrayList<>();
            Matcher column = COLUMN.matcher(table.getValue());
            while (column.find()) {
                // Only presence by name is checked. Types, nullability and defaults are not
                // compared, and extra columns in the database pass.
                if (!found.columns.containsKey(column.group(1))) {
                    missing.add(column.group(1));
                }
            }
            if (!missing.isEmpty()) {
                // Stops at the first table with gaps and reports all of its missing names, e.g.
                // "UserObject is missing [height]" when only date and weight exist.
                return new RoomOpenHelper.ValidationResult(false, table.getKey() + " is missing " + missing);
            }
        }
        // Reached only when every table holds every listed column.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
