/*
 * Request body whose group_list stays null until setGroup fills it with one group name.
 */
package com.hy.sfacer.common.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupListRequest extends BaseRequest {

    @SerializedName("group_list")
    List<String> groupList;


    public GroupListRequest(Context context) {
        super(context);
    }


    /**
     * Leaves the list holding exactly this one group: it is created on the first call and cleared
     * on later ones, so a new group replaces the old one.
     */
    public void setGroup(String group) {
        if(groupList == null) {
            this.groupList = new ArrayList<String>();
            this.groupList.add(group);
        }
        else {
            this.groupList.clear();
            this.groupList.add(group);
        }
    }
}
