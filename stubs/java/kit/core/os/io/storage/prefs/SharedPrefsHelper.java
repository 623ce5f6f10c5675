// Stand-in for the vendor's preferences helper (kit.core.os.io.storage.prefs.SharedPrefsHelper):
// hands on to Context.getSharedPreferences.
package kit.core.os.io.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
