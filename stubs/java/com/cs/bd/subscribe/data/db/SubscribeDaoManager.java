// Stand-in for the subscribe SDK's order database (com.cs.bd.subscribe.data.db.SubscribeDaoManager):
// the paid orders of this process, in memory.
package com.cs.bd.subscribe.data.db;

import android.content.Context;

import com.cs.bd.subscribe.config.SubscribeInfo;

import java.util.ArrayList;
import java.util.List;

public class SubscribeDaoManager {
    private static SubscribeDaoManager instance;
    private final List<SubscribeInfo> items = new ArrayList<>();

    public static synchronized SubscribeDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new SubscribeDaoManager();
        }
        return instance;
    }

    public synchronized void insert(SubscribeInfo info) {
        items.add(info);
    }

    public synchronized List<SubscribeInfo> queryAll() {
        return new ArrayList<>(items);
    }
}
