/*
 * Holds two string lists, suit and taboo, with index lookups that return null rather than throw
 * when the index is too large.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SuitAndTabooDTO implements Serializable {

    @SerializedName("suit") public List<String> suit;
    @SerializedName("taboo") public List<String> taboo;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SuitAndTabooDTO{");
        sb.append("mSuit='").append(suit).append('\'');
        sb.append(", mTaboo='").append(taboo).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns null when the list is missing or the index is at or past its size, as with index 3
     * of a 3-item list; a negative index still throws.
     */
    public String getSuitAt(int index) {
        if (suit != null && index < suit.size()) {
            return suit.get(index);
        }
        return null;
    }

    /**
     * Applies the same bounds rule as getSuitAt to the taboo list.
     */
    public String getTabooAt(int index) {
        if (taboo != null && index < taboo.size()) {
            return taboo.get(index);
        }
        return null;
    }
}
