package com.evritor.appstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app list that ships with the app, and opens this app's store page.
 */
public class AppCommon {
	/** The asset holding the app list: a JSON array of name, package, icon (an asset) and level. */
	public static String APP_LIST = "apps.json";

	/** The app list, or null when it can't be read. */
	public ObjAppControler loadAppControler(Context context) {
		try {
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// asset as one string; an empty asset makes next() throw NoSuchElementException, which
			// passes out of this method.
			Scanner scanner = new Scanner(context.getAssets().open(APP_LIST), "UTF-8").useDelimiter("\\A");
			JSONArray array = new JSONArray(scanner.next());
			scanner.close();
			List<ObjApps> apps = new ArrayList<ObjApps>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject app = array.getJSONObject(i);
				apps.add(new ObjApps(app.getString("name"), app.getString("package"),
						"file:///android_asset/" + app.getString("icon"), app.getInt("level")));
			}
			return new ObjAppControler(apps);
		} catch (IOException | JSONException e) {
			return null;
		}
	}

	public static void rateApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
