/*
 * Callback for a chosen program and for a loaded item list with its prefix.
 */
package app.adapter;

import com.talnotec.taekwondo.model.ProgramObject;

import java.util.List;

public interface ProgramListener {
    void onProgramClick(ProgramObject item);

    void onItemsLoaded(String prefix, List items);
}
