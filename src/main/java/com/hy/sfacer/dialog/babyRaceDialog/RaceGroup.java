/*
 * Models a two-level race list. RaceGroup holds an id, a title, a selected flag and a list of
 * RaceGroup.RaceChild entries, each with its own title and id. buildItems assembles a fixed list
 * of five groups with titles read from the application's string resources, which needs the
 * SFaceApplication instance to exist. Each child is given its group's id, so an id identifies a
 * group rather than a single child, and the adapter compares titles to tell siblings apart.
 */
package com.hy.sfacer.dialog.babyRaceDialog;

import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RaceGroup implements Serializable {
    /**
     * Group ids; buildItems also stamps them onto each group's children.
     */
    public static int CATEGORY_ONE = 1;
    public static int CATEGORY_TWO = 2;
    public static int CATEGORY_THREE = 3;
    public static int CATEGORY_FOUR = 4;
    public static int CATEGORY_FIVE = 5;
    public static int CATEGORY_SIX = 6;

    private int id;
    private String title;
    /**
     * Set by the adapter's onClick to record whether the group is expanded, and read back when the
     * group row is fully bound.
     */
    private boolean selected = false;
    private List<RaceChild> children;

    /**
     * children starts empty, never null, so getChildren can be iterated and added to at once.
     */
    public RaceGroup() {
        super();
        this.children = new ArrayList<>();
    }

    /**
     * Builds groups with ids 1, 2, 4, 5 and 6 that hold two, three, two, zero and zero children in
     * that order. The two childless groups are the ones the adapter selects directly when tapped.
     * Each call returns new objects in a new list.
     */
    public static List<RaceGroup> buildItems() {
        List<RaceGroup> list = new ArrayList<>();
        RaceGroup item = new RaceGroup();
        item.setId(CATEGORY_ONE);
        item.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.ki));

        RaceChild child = new RaceChild();
        child.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.k_));
        child.setId(CATEGORY_ONE);
        RaceChild child2 = new RaceChild();
        child2.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.ke));
        child2.setId(CATEGORY_ONE);
        item.getChildren().add(child);
        item.getChildren().add(child2);


        RaceGroup item2 = new RaceGroup();
        item2.setId(CATEGORY_TWO);
        item2.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.k8));

        RaceChild child22 = new RaceChild();
        child22.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.kb));
        child22.setId(CATEGORY_TWO);
        RaceChild child23 = new RaceChild();
        child23.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.kh));
        child23.setId(CATEGORY_TWO);
        RaceChild child24 = new RaceChild();
        child24.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.kg));
        child24.setId(CATEGORY_TWO);
        item2.getChildren().add(child22);
        item2.getChildren().add(child23);
        item2.getChildren().add(child24);


        RaceGroup item3 = new RaceGroup();
        item3.setId(CATEGORY_FOUR);
        item3.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.k7));
        RaceChild child31 = new RaceChild();
        child31.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.kc));
        child31.setId(CATEGORY_FOUR);
        RaceChild child32 = new RaceChild();
        child32.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.kd));
        child32.setId(CATEGORY_FOUR);
        item3.getChildren().add(child31);
        item3.getChildren().add(child32);

        RaceGroup item4 = new RaceGroup();
        item4.setId(CATEGORY_FIVE);
        item4.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.k9));

        RaceGroup item5 = new RaceGroup();
        item5.setId(CATEGORY_SIX);
        item5.setTitle(SFaceApplication.getInstance().getResources().getString(R.string.kf));
        new RaceChild();


        list.add(item);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the live list itself, which is how buildItems fills a group.
     */
    public List<RaceChild> getChildren() {
        return children;
    }

    public static class RaceChild implements Serializable {
        private String title;
        private int id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {

            this.title = title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
}
