/*
 * Gson type token for List<ProgramObject>, used when ExploreFragment serializes a section list
 * into JSON.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.model.ProgramObject;

import java.util.List;

class ExploreFragmentProgramListToken extends TypeToken<List<ProgramObject>> {
    public ExploreFragmentProgramListToken() {}
}
