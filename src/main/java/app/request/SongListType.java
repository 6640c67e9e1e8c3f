/*
 * Captures ArrayList<TrackModel> as a Gson type token for JSON arrays.
 */
package app.request;

import com.google.gson.reflect.TypeToken;

import app.model.TrackModel;

import java.util.ArrayList;

public final class SongListType extends TypeToken<ArrayList<TrackModel>> {

}
