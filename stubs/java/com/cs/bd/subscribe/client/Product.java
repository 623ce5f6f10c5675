// Stand-in for the subscribe SDK's product description (com.cs.bd.subscribe.client.Product), read
// from the app's resources by name: a() the cid (string cfg_commerce_cid), f() the entrance
// (string cfg_commerce_entrance), g() whether the product uses the newer AB-test service (bool
// cfg_commerce_abtest_new; false when the app does not define it).
package com.cs.bd.subscribe.client;

import android.content.Context;

import com.cs.bd.subscribe.util.ResourceReader;

public class Product {
    private final String cid;
    private final String entrance;
    private final boolean newAbTest;

    public Product(Context context) {
        ResourceReader reader = new ResourceReader(context);
        cid = reader.getString("cfg_commerce_cid");
        entrance = reader.getString("cfg_commerce_entrance");
        newAbTest = reader.getBoolean("cfg_commerce_abtest_new");
    }

    public String a() {
        return cid;
    }

    public String f() {
        return entrance;
    }

    public boolean g() {
        return newAbTest;
    }
}
