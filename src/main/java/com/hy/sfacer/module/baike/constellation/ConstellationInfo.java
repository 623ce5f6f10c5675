/*
 * Gson model of one zodiac sign, with JSON keys mapped to the annotated fields. Three lookups turn
 * the sign's id into icon, banner and thumbnail drawables. Each lookup starts from one default
 * drawable and replaces it only when the id matches one of the twelve lowercase sign names. The
 * aries entry and any unrecognized id therefore share the same image.
 */
package com.hy.sfacer.module.baike.constellation;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.R;

public class ConstellationInfo {
    //id
    @SerializedName("id")
    public String id;
    //名称
    @SerializedName("name")
    public String name;
    //开始日期
    @SerializedName("start_date")
    public String startDate;
    //结束日期
    @SerializedName("end_date")
    public String endDate;
    //性格特点
    @SerializedName("personality")
    public String personality;
    //描述
    @SerializedName("description")
    public String description;
    //能量类型
    @SerializedName("energy")
    public String energy;
    //守护星
    @SerializedName("guardian_planet")
    public String guardianPlanet;
    //守护花
    @SerializedName("flower")
    public String flower;
    //花语
    @SerializedName("flower_meanings")
    public String flowerMeanings;
    //星座明星
    @SerializedName("representatives")
    public String representatives;

    /**
     * Returns the icon drawable for this sign. Matching is exact and case-sensitive, so an id such
     * as "Aries" or "ram" gets the default.
     */
    public int getIconResId() {
        // The default doubles as the aries icon, which is why the aries case only breaks.
        int resId = R.drawable.of;
        // Switching on a String throws NullPointerException when id is null. The id must be set
        // first, normally by Gson from the "id" key, before any of the three lookups is called.
        switch (id) {
            case "aries":
                break;
            case "taurus":
                resId = R.drawable.ox;
                break;
            case "gemini":
                resId = R.drawable.ol;
                break;
            case "cancer":
                resId = R.drawable.oh;
                break;
            case "leo":
                resId = R.drawable.on;
                break;
            case "virgo":
                resId = R.drawable.oz;
                break;
            case "libra":
                resId = R.drawable.op;
                break;
            case "scorpio":
                resId = R.drawable.ov;
                break;
            case "sagittarius":
                resId = R.drawable.ot;
                break;
            case "capricorn":
                resId = R.drawable.oj;
                break;
            case "aquarius":
                resId = R.drawable.od;
                break;
            case "pisces":
                resId = R.drawable.or;
                break;
        }

        return resId;
    }

    /**
     * Banner lookup with the same scheme as the icon. For example, id "leo" yields R.drawable.kk,
     * and an unknown id yields R.drawable.kg.
     */
    public int getBannerResId() {
        int resId = R.drawable.kg;
        switch (id) {
            case "aries":
                break;
            case "taurus":
                resId = R.drawable.kp;
                break;
            case "gemini":
                resId = R.drawable.kj;
                break;
            case "cancer":
                resId = R.drawable.kh;
                break;
            case "leo":
                resId = R.drawable.kk;
                break;
            case "virgo":
                resId = R.drawable.kq;
                break;
            case "libra":
                resId = R.drawable.kl;
                break;
            case "scorpio":
                resId = R.drawable.ko;
                break;
            case "sagittarius":
                resId = R.drawable.kn;
                break;
            case "capricorn":
                resId = R.drawable.ki;
                break;
            case "aquarius":
                resId = R.drawable.kf;
                break;
            case "pisces":
                resId = R.drawable.km;
                break;
        }

        return resId;
    }

    /**
     * Thumbnail lookup with the same scheme. A sign added to one lookup must also be added to the
     * other two, or it shows the aries image there.
     */
    public int getThumbResId() {
        // Default thumbnail, also returned for aries.
        int resId = R.drawable.og;
        switch (id) {
            case "aries":
                break;
            case "taurus":
                resId = R.drawable.oy;
                break;
            case "gemini":
                resId = R.drawable.om;
                break;
            case "cancer":
                resId = R.drawable.oi;
                break;
            case "leo":
                resId = R.drawable.oo;
                break;
            case "virgo":
                resId = R.drawable.p0;
                break;
            case "libra":
                resId = R.drawable.oq;
                break;
            case "scorpio":
                resId = R.drawable.ow;
                break;
            case "sagittarius":
                resId = R.drawable.ou;
                break;
            case "capricorn":
                resId = R.drawable.ok;
                break;
            case "aquarius":
                resId = R.drawable.oe;
                break;
            case "pisces":
                resId = R.drawable.os;
                break;
        }

        return resId;
    }
}
