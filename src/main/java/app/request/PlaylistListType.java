/*
 * Captures ArrayList<PlaylistModel> as a Gson type token for JSON arrays.
 */
package app.request;

import app.model.PlaylistModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PlaylistListType extends TypeToken<ArrayList<PlaylistModel>> {

}
