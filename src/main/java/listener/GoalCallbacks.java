package listener;

/** The week-goal panel, as its week view reports to it. */
public interface GoalCallbacks {
    /** Opens the workout history. */
    void goHistory();
}
