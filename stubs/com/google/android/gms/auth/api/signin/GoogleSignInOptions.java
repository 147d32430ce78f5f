// Stand-in for the sign-in options: parsed from their stored JSON.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads scopes and accountName from JSON; a missing scopes array leaves the list empty.
 */
public class GoogleSignInOptions {
    public final List<String> scopes = new ArrayList<>();
    public String accountName;

    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        GoogleSignInOptions options = new GoogleSignInOptions();
        JSONArray scopes = object.optJSONArray("scopes");
        for (int i = 0; scopes != null && i < scopes.length(); i++) {
            options.scopes.add(scopes.getString(i));
        }
        options.accountName = object.optString("accountName", null);
        return options;
    }
}
