/*
 * Continuation for DoneActivity.processResult: on resume it stores the result, marks the label and
 * calls processResult again with itself.
 */
package app.ui;

import com.talnotec.taekwondo.activity.ui.workout.DoneActivity;

import coroutines.BaseContinuation;

public final class DoneContinuation extends BaseContinuation {
    public Object result;
    public final DoneActivity activity;
    public int label;

    public DoneContinuation(DoneActivity doneActivity, BaseContinuation completion) {
        super(completion);
        this.activity = doneActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.activity.processResult(this);
    }
}
