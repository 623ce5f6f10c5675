/*
 * Serializable alarm record with an id, a time, a label, a per-day repeat list and an enabled
 * flag. The constructor fills the repeat list with seven true entries, so a new alarm repeats on
 * all seven days until a caller changes them.
 */
package com.hy.sfacer.utils.alarm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Alarm implements Serializable {

    private long id;
    private long time;

    private String label;

    //order repeat alarm clock
    private List<Boolean> allDays = new ArrayList<>();

    //switch status
    private boolean isEnabled;

    public Alarm() {
        //default alarm clock every day
        allDays.add(true);
        allDays.add(true);
        allDays.add(true);
        allDays.add(true);
        allDays.add(true);
        allDays.add(true);
        allDays.add(true);
    }

    /**
     * Returns the live list, not a copy, so callers switch single days in place by index, for
     * example set(0, false).
     */
    public List<Boolean> getAllDays() {
        return allDays;
    }

    public long getId() {
        return id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "Alarm{" +
                "id=" + id +
                ", time=" + time +
                ", label='" + label + '\'' +
                ", allDays=" + allDays +
                ", isEnabled=" + isEnabled +
                '}';
    }
}
