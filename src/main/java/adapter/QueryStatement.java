package adapter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Fixed write statements of the Room DAOs, bound by the caller; kind picks the SQL: 20 clears
 * HistoryItem, 21 sets a DayMeal's goals, 22 deletes the meals of one date and meal number, 23 sets
 * a food's favourite flag.
 */
public final class QueryStatement extends SharedSQLiteStatement {
    public final int kind;

    public QueryStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 20:
                return "DELETE FROM HistoryItem";
            case 21:
                return "UPDATE DayMeal SET expectEnergy = ?, gP = ?, gC = ?, gF = ?, gFi = ?, gS = ?, gNa = ?, gWa = ?, fW = ?, fH = ?, fBMI = ?, fFat = ? WHERE date = ?";
            case 22:
                return "DELETE FROM Meal WHERE date = ? AND rep = ?";
            default:
                return "UPDATE Food SET favorite = ? WHERE id = ?";
        }
    }
}
