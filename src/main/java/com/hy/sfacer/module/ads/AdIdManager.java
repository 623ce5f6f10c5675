/*
 * Maps an entrance number to an ad id and logs each mapping as a warning.
 */
package com.hy.sfacer.module.ads;

import com.hy.sfacer.debug.Logger;

public class AdIdManager {

    public static int getAppAdId2(int entrance) {
        int adId;
        // Entrances 1, 2 and 3 share 8260, and 4 maps to 8261. Entrances 5 through 9, plus 11 and
        // 12, each have their own id. Any other value, including 0 and 10, returns 10; for
        // example, entrance 10 gives 10.
        switch (entrance) {
            case 8 :{
                adId = 8349;
                break;
            }
            case 12 :{
                adId = 8351;
                break;
            }
            case 9 :{
                adId = 8350;
                break;
            }
            case 7 :{
                adId = 8348;
                break;
            }
            case 6 :{
                adId = 8347;
                break;
            }
            case 5 :{
                adId = 8346;
                break;
            }
            case 4 :
                adId = 8261;
                break;
            case 3 :
            case 2 :
            case 1 :
                adId = 8260;
                break;
            case 11:
                adId = 8352;
                break;
            default: {
                adId = 10;
                break;
            }
        }
        Logger.logWarnArgs("AdManager_AdIdManager", "entrance:" + entrance + "----->getAppAdId(" + entrance + ")的ID=" + adId);
        return adId;
    }
}
