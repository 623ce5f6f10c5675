// Stand-in for the vendor's named config values (com.cs.bd.k.o), read from the app's resources by
// name: b() a string, c() a bool. A name the app does not define throws Resources.NotFoundException.
package com.cs.bd.k;

import android.content.Context;
import android.content.res.Resources;

public class o {
    private final Context context;

    public o(Context context) {
        this.context = context;
    }

    public String b(String name) {
        return context.getResources().getString(id(name, "string"));
    }

    public boolean c(String name) {
        return context.getResources().getBoolean(id(name, "bool"));
    }

    private int id(String name, String type) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException(type + "/" + name);
        }
        return id;
    }
}
