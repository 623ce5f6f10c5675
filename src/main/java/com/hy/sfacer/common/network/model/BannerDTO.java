/*
 * Describes one banner (id, image, action) and turns an action string into navigation.
 * handleAction chooses a route by prefix: webview schemes open WebViewActivity, plain http/https
 * go to BrowserUtils, and intent: strings are parsed by buildIntent and then started. buildIntent
 * hands each parsed extra to putTypedExtra. decodeUrl is a small percent-decoder that runs only on
 * the special Uri extra.
 */
package com.hy.sfacer.common.network.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cs.bd.util.browser.BrowserUtils;
import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.activity.WebViewActivity;
import com.hy.sfacer.debug.Logger;

public class BannerDTO {

    @SerializedName("id") public String id;
    @SerializedName("image") public String image;
    @SerializedName("action") public String action;

    /**
     * 处理功能点击
     *
     * @param action 功能地址
     */
    public static boolean handleAction(Context context, String action) {
        if(TextUtils.isEmpty(action)) {
            return false;
        }
        if(action.startsWith("webview://") || action.startsWith("webviews://")) {
            String url = action.replace("webview://", "http://").replace("webviews://", "https://");
            String title = "";
            WebViewActivity.start(context, url, title);
        } else if(action.startsWith("http://") || action.startsWith("https://")){
            BrowserUtils.openUrl(context, action);
        } else if (action.startsWith("intent:")) {
            // Any exception while building or starting the intent, such as a bad number or an
            // activity that cannot be found, is logged and reported as false.
            try {
                Intent intent = buildIntent(context, action);
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.logFormat("banner", "handler intent fail!", e);
                return false;
            }
        }
        // Reached for every handled prefix, and also for a non-empty action that matches none of
        // them; that action does nothing but still returns true.
        return true;
    }

    /**
     * 构建跳转Intent
     *
     * @param action 跳转地址
     */
    private static Intent buildIntent(Context context, String action) throws Exception {
        Intent intent = null;
        // Splits at the first '?' only, so the left part names the target and the right part holds
        // the extras; intent:action=X?k=Sv#n=I3 gives "intent:action=X" and "k=Sv#n=I3".
        String[] actionStr = action.split("\\?", 2);
        String uri1 = actionStr[0].replace("intent:", ""), uri2 = null;
        if (actionStr.length > 1) {
            uri2 = actionStr[1];
        }
        intent = new Intent();
        // NEW_TASK is set because the given Context may not be an Activity, and starting an
        // activity from such a context needs that flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Splits at the first '=' so a value that contains '=' stays whole; a target with no '='
        // throws, which handleAction turns into false.
        String[] actionOrClass = uri1.split("=", 2);
        if (actionOrClass.length <= 1) {
            throw new Exception("messageManager->parseActValue:actionOrClass is not be null");
        } else {
            // A prefix other than classname=, action= or packagename= leaves a bare intent that
            // carries only the NEW_TASK flag.
            if (uri1.startsWith("classname=")) {
                intent.setClassName(context, actionOrClass[1]);
            } else if (uri1.startsWith("action=")) {
                intent.setAction(actionOrClass[1]);
            } else if (uri1.startsWith("packagename=")) {
                // Replaces the intent created above with the package's launch intent, so flags set
                // earlier are not on the returned object.
                intent = context.getPackageManager().getLaunchIntentForPackage(actionOrClass[1]);
            }
        }

        if (uri2 != null) {
            // Extras are separated by '#', and each has the form key=<type letter><value>; age=I30
            // puts the int 30 under "age".
            String[] extras = uri2.split("#");
            for (int i = 0; i < extras.length; i++) {
                String[] values = extras[i].split("=", 2);
                if (values.length != 2) {
                    // The first entry without '=' ends parsing, so later extras are dropped even
                    // if they are well formed.
                    break;
                }
                String key = values[0];
                String typeClass = values[1].substring(0, 1);
                String value;
                // A lone type letter is accepted only for strings, where it gives an empty string;
                // any other type with no value is skipped.
                if (values[1].length() < 2) {
                    if (!"S".equals(typeClass)) {
                        continue;
                    }
                    value = "";
                } else {
                    value = values[1].substring(1, values[1].length());
                }

                putTypedExtra(intent, key, typeClass, value);
            }
        }
        return intent;
    }

    private static void putTypedExtra(Intent intent, String key, final String typeClass, String value) {
        switch (typeClass) {
            case "I":
                intent.putExtra(key, Integer.parseInt(value));
                break;
            case "F":
                intent.putExtra(key, Float.parseFloat(value));
                break;
            case "J":
                intent.putExtra(key, Long.parseLong(value));
                break;
            case "D":
                intent.putExtra(key, Double.parseDouble(value));
                break;
            case "Z":
                intent.putExtra(key, Boolean.parseBoolean(value));
                break;
            case "S":
                // A string extra keyed exactly "Uri" becomes the intent's data after decodeUrl,
                // not an extra.
                if ("Uri".equals(key)) {
                    intent.setData(Uri.parse(decodeUrl(value)));
                } else {
                    intent.putExtra(key, value);
                }
                break;
            case "B":
                intent.putExtra(key, Byte.parseByte(value));
                break;
        }
    }

    /**
     * decodeURL
     */
    public static String decodeUrl(String encodedURL) {
        if (encodedURL == null) {
            return null;
        }
        String decodedURL = encodedURL;

        decodedURL = decodedURL.replaceAll("%3A", ":");
        decodedURL = decodedURL.replaceAll("%2F", "/");
        decodedURL = decodedURL.replaceAll("%2B", "+");
        decodedURL = decodedURL.replaceAll("%20", " ");
        decodedURL = decodedURL.replaceAll("%3F", "?");
        decodedURL = decodedURL.replaceAll("%25 ", "%");
        decodedURL = decodedURL.replaceAll("%23 ", "#");
        decodedURL = decodedURL.replaceAll("%26", "&");
        decodedURL = decodedURL.replaceAll("%3D", "=");

        return decodedURL;
    }


}
