/*
 * Captures List of Serving at runtime for ProgramJsonConverter's serving writer.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.platform.model.Serving;

import java.util.List;

class ServingListJsonTypeToken extends TypeToken<List<Serving>> {
}
