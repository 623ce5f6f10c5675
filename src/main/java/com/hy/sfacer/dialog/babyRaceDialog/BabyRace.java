/*
 * Describes a selectable baby-race group with an id, a display name, a selected flag and a list of
 * named options, and both types are Serializable. createBabyRaces builds the fixed set of groups,
 * reading every label from string resources through the application instance.
 */
package com.hy.sfacer.dialog.babyRaceDialog;

import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BabyRace implements Serializable {
   /**
    * Group ids; each option built below is given its group's id as its type.
    */
   static public int TYPE_1 = 1;
   static public int TYPE_2 = 2;
   static public int TYPE_3 = 3;
   static public int TYPE_4 = 4;
   static public int TYPE_5 = 5;
   static public int TYPE_6 = 6;

    private int id ;
    private String name;
    /**
     * Defaults to false for every new group, including those from createBabyRaces.
     */
    private boolean selected = false;

    /**
     * Created empty in the constructor and exposed by reference through getOptions, which is how
     * createBabyRaces fills it.
     */
    private List<BabyRaceOption> options;

    public BabyRace() {
        options = new ArrayList<>();
    }

    /**
     * One choice inside a group: a display name and the id of the group it belongs to.
     */
    public static class BabyRaceOption implements Serializable {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * Builds a new list on each call, with groups in id order 1, 2, 4, 5, 6. Groups 1, 2 and 4 get
     * two, three and two options, and groups 5 and 6 get none. Names come from the application's
     * resources, so they follow the current locale.
     */
    public static List<BabyRace> createBabyRaces() {
        List<BabyRace> raceList = new ArrayList<>();
       BabyRace baseRace = new BabyRace();
        baseRace.setId(TYPE_1);
       baseRace.setName(SFaceApplication.getInstance().getResources().getString(R.string.ki));
        BabyRaceOption chinese = new BabyRaceOption();
        chinese.setName(SFaceApplication.getInstance().getResources().getString(R.string.k_));
        chinese.setType(TYPE_1);
        // Both options in group 1 share type 1, so type alone does not tell them apart; only their
        // names do.
        BabyRaceOption american  = new BabyRaceOption();
        american.setName(SFaceApplication.getInstance().getResources().getString(R.string.ke));
        american.setType(TYPE_1);
        baseRace.getOptions().add(chinese);
        baseRace.getOptions().add(american);

        BabyRace raceType2 = new BabyRace();
        raceType2.setId(TYPE_2);
        raceType2.setName(SFaceApplication.getInstance().getResources().getString(R.string.k8));
        BabyRaceOption white = new BabyRaceOption();
        white.setName(SFaceApplication.getInstance().getResources().getString(R.string.kb));
        white.setType(TYPE_2);
        BabyRaceOption yellow = new BabyRaceOption();
        yellow.setName(SFaceApplication.getInstance().getResources().getString(R.string.kh));
        yellow.setType(TYPE_2);
        BabyRaceOption black = new BabyRaceOption();
        black.setName(SFaceApplication.getInstance().getResources().getString(R.string.kg));
        black.setType(TYPE_2);
        raceType2.getOptions().add(white);
        raceType2.getOptions().add(yellow);
        raceType2.getOptions().add(black);

        BabyRace raceType4 = new BabyRace();
        raceType4.setId(TYPE_4);
        raceType4.setName(SFaceApplication.getInstance().getResources().getString(R.string.k7));
        BabyRaceOption boy = new BabyRaceOption();
        boy.setName(SFaceApplication.getInstance().getResources().getString(R.string.kc));
        boy.setType(TYPE_4);
        BabyRaceOption girl = new BabyRaceOption();
        girl.setName(SFaceApplication.getInstance().getResources().getString(R.string.kd));
        girl.setType(TYPE_4);
        raceType4.getOptions().add(boy);
        raceType4.getOptions().add(girl);

        BabyRace raceType5 = new BabyRace();
        raceType5.setId(TYPE_5);
        raceType5.setName(SFaceApplication.getInstance().getResources().getString(R.string.k9));
        BabyRace raceType6 = new BabyRace();
        raceType6.setId(TYPE_6);
        raceType6.setName(SFaceApplication.getInstance().getResources().getString(R.string.kf));
        new BabyRaceOption();

        raceList.add(baseRace);
        raceList.add(raceType2);
        raceList.add(raceType4);
        raceList.add(raceType5);
        raceList.add(raceType6);

        return raceList;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this group.
     */
    public List<BabyRaceOption> getOptions() {
        return options;
    }
}
