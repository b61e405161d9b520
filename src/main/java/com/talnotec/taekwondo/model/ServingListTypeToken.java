/*
 * Same List of Serving capture, used by ProgramJsonConverter's serving reader.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.platform.model.Serving;

import java.util.List;

class ServingListTypeToken extends TypeToken<List<Serving>> {
}
