package adapter;

import com.talnotec.taekwondo.model.ProgramObject;

/** Hears which program of a ProgramAdapter tile list was picked. */
public interface PlanClickListener {
    void onPlanClick(ProgramObject plan);
}
