/*
 * Gson type token for List<ProgramObject>, used by ExploreDetailActivity to parse its PLAN_MORE
 * extra.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.model.ProgramObject;

import java.util.List;

class ExploreDetailProgramListToken extends TypeToken<List<ProgramObject>> {
    public ExploreDetailProgramListToken() {}
}
