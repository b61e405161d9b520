/*
 * Declares access to stored ProgramObject records: bulk insert and delete, a LiveData from
 * getMyProgram, and two checks on an int plan id.
 */
package com.talnotec.taekwondo.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.taekwondo.model.ProgramObject;

public interface ProgramDao {

    void insertProgram(ProgramObject... programObject);

    void delete(ProgramObject... programObjects);

    LiveData<ProgramObject> getMyProgram();

    LiveData<Boolean> isMainProgram(int planId);

    boolean hasProgram(int planId);

}
