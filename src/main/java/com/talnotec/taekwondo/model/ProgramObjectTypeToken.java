/*
 * Type token for ProgramObject that ProgramJsonConverter passes when parsing JSON.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.reflect.TypeToken;

class ProgramObjectTypeToken extends TypeToken<ProgramObject> {
}
