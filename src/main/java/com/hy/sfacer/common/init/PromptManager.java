/*
 * Keeps per-prompt counts and timestamps in a private SharedPreferences file and caches each one
 * in memory after its first read. A prompt is an index from 0 to 3 into four parallel arrays: the
 * limit, the cached count, the cached time and the preference key. Any other index throws
 * ArrayIndexOutOfBoundsException. isPromptNeeded and countPrompt compare the cached count with the
 * limit, and both setters write the cache and the preference together.
 */
package com.hy.sfacer.common.init;

import android.content.Context;
import android.content.SharedPreferences;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.debug.Logger;

import kit.core.os.io.storage.prefs.SharedPrefsHelper;

public class PromptManager {
    private static final String TAG = "g";

    private static class InstanceHolder {
        private static final PromptManager INSTANCE = new PromptManager();
    }

    // Upper limit of the count of each prompt, indexed like keys
    private int defaultCounts[] = new int[]{
            -2,
            1,
            1,
            1,
    };

    /**
     * -1 marks a count not yet loaded from preferences; getPromptCount replaces it on first use.
     */
    private int counts[] = new int[]{
            -1,
            -1,
            -1,
            -1
    };

    /**
     * -1 has the same not-yet-loaded meaning here as in counts, for times read by getPromptTime.
     */
    private long times[] = new long[]{
            -1,
            -1,
            -1,
            -1
    };

    private String keys[] = new String[]{
            "share_rate",
            "ad_rate",
            "rate_share_suc",
            "ad_rate_suc"
    };
    private SharedPreferences prefs;

    /**
     * The constructor fails fast if any array is not exactly four entries long, since every method
     * indexes the arrays in parallel.
     */
    private PromptManager() {
        if (defaultCounts.length != 4) {
            throw new IllegalStateException("mPromptDefaultCount length " + defaultCounts.length + " should be 4");
        }

        if (counts.length != 4) {
            throw new IllegalStateException("mPromptToCount length " + counts.length + " should be 4");
        }

        if (keys.length != 4) {
            throw new IllegalStateException("mPromptToKey length " + keys.length + " should be 4");
        }

        if (times.length != 4) {
            throw new IllegalStateException("mPromptToKey length " + keys.length + " should be 4");
        }

        prefs = SharedPrefsHelper.getSharedPreferences(SFaceApplication.getInstance(), "prompt_sp", Context.MODE_PRIVATE);
    }

    public static PromptManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private int getDefaultCount(int prompt) {
        Logger.logDebugArgs(TAG, "getPromptCount: prompt: " + prompt + " key: " + getPromptKey(prompt) + " default: " + defaultCounts[prompt]);
        return defaultCounts[prompt];
    }


    private String getPromptKey(int prompt) {
        return keys[prompt];
    }

    /**
     * Times share the preferences file with counts under a prefixed key; for example, prompt 1
     * stores its count under "ad_rate" and its time under "time/ad_rate".
     */
    private String getPromptTimeKey(int prompt) {
        return "time/" + getPromptKey(prompt);
    }

    /**
     * A cached -1 triggers a read. If setPromptCount was given -1, the next call reads -1 back
     * from preferences, resets it to 0 and stores 0.
     */
    public int getPromptCount(int prompt) {
        int ret = counts[prompt];
        if (ret == -1) {
            ret = readCountFromPrefs(prompt);
            counts[prompt] = ret;
        }
        Logger.logDebugArgs(TAG, "getPromptCount: prompt: " + prompt + " key: " + getPromptKey(prompt) + " count: " + ret);
        return ret;
    }

    private int readCountFromPrefs(int prompt) {
        int ret;
        String key = getPromptKey(prompt);
        // A missing key yields -1, which is treated as first use: 0 is written back so later reads
        // find a value.
        ret = prefs.getInt(key, -1);
        if (ret == -1) {
            ret = 0;
            setPromptCount(prompt, ret);
        }
        Logger.logDebugArgs(TAG, "getPromptFormSp: prompt: " + prompt + " key: " + getPromptKey(prompt) + " count: " + ret);
        return ret;
    }

    private long readTimeFromPrefs(int prompt) {
        long ret;
        String key = getPromptTimeKey(prompt);
        ret = prefs.getLong(key, -1);
        // The same first-use rule as for counts applies: an absent time becomes 0 and is saved.
        if (ret == -1) {
            ret = 0;
            setPromptTime(prompt, ret);
        }
        Logger.logDebugArgs(TAG, "getPromptFormSp: prompt: " + prompt + " key: " + getPromptKey(prompt) + " count: " + ret);
        return ret;
    }

    public boolean isPromptNeeded(int prompt) {
        int cur = getPromptCount(prompt);
        boolean ret;
        int defaultCount = getDefaultCount(prompt);

        // A limit of -2 always means the prompt is needed. Otherwise it is needed while the count
        // is below the limit: limit 1 with count 0 gives true, and count 1 gives false.
        ret = !(defaultCount != -2 && cur >= defaultCount);


        Logger.logDebugArgs(TAG, "isNeedPrompt: prompt: " + prompt + " key: " + getPromptKey(prompt) + " isNeed: " + ret);
        return ret;
    }


    public void countPrompt(int prompt) {
        int cur = getPromptCount(prompt);

        // Counting stops at the limit. Prompt 0 has the limit -2 (always needed), so it is always
        // counted.
        if (getDefaultCount(prompt) != -2 && cur >= getDefaultCount(prompt)) {
            return;
        }

        int ret = cur + 1;

        Logger.logDebugArgs(TAG, "countPrompt: prompt: " + prompt + " key: " + getPromptKey(prompt) + " result: " + ret);

        setPromptCount(prompt, ret);
    }

    public void setPromptCount(int prompt, int count) {
        counts[prompt] = count;
        Logger.logDebugArgs(TAG, "setPrompt: prompt: " + prompt + " key: " + getPromptKey(prompt) + " count: " + count);
        // apply() writes to disk asynchronously, but the cache above is updated at once, so reads
        // through this class see the new value immediately.
        prefs.edit().putInt(getPromptKey(prompt), count).apply();
    }

    public void setPromptTime(int prompt, long time) {
        times[prompt] = time;
        prefs.edit().putLong(getPromptTimeKey(prompt), time).apply();
    }

    public long getPromptTime(int prompt) {
        long t = times[prompt];
        if (t == -1) {
            t = readTimeFromPrefs(prompt);
            times[prompt] = t;
        }
        Logger.logDebugArgs(TAG, "getPromptTime: prompt: " + prompt + " key: " + getPromptTimeKey(prompt) + " time: " + t);
        return t;
    }
}
