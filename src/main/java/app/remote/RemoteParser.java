/*
 * Turns a JSON object, read with the help of the given adapter, into a RemoteTrackInfo; JSON
 * errors are passed on to the caller.
 */
package app.remote;

import app.imaging.AppServiceAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public interface RemoteParser {
   RemoteTrackInfo parse(AppServiceAdapter adapter, JSONObject json) throws JSONException;
}
