/*
 * Type token for ProgramObject that ProgramJsonConverter passes when writing JSON.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.reflect.TypeToken;

class ProgramObjectJsonTypeToken extends TypeToken<ProgramObject> {
}
