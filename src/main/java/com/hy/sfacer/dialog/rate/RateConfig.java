/*
 * Declares named accessors for rate prompt data: the last show time, and a show count read with a
 * caller-given default.
 */
package com.hy.sfacer.dialog.rate;

@a.a.a.a.c_2(a = "rate_config")
public interface RateConfig {

    @a.a.a.a.a_2(a = "last_rate_show_time")
    void setLastRateShowTime(long time);


    @a.a.a.a.d_2(a = "rate_show_count")
    int getRateShowCount(int defaultValue);

    @a.a.a.a.a_2(a = "rate_show_count")
    void setRateShowCount(int count);

}
