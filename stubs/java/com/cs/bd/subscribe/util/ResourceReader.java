// Stand-in for the vendor's resource reader (com.cs.bd.subscribe.util.ResourceReader): reads the
// app's string and bool resources by name; a name the app does not define gives "" / false.
package com.cs.bd.subscribe.util;

import android.content.Context;

public class ResourceReader {
    private final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }

    public boolean getBoolean(String name) {
        int id = context.getResources().getIdentifier(name, "bool", context.getPackageName());
        return id != 0 && context.getResources().getBoolean(id);
    }
}
