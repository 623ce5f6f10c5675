// Stand-in for the subscribe SDK's device id (com.cs.bd.subscribe.util.device.DeviceIdProvider): the
// Android id, or "UnableRetrieved" when there is none.
package com.cs.bd.subscribe.util.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "UnableRetrieved" : id;
    }
}
