/*
 * Checks once, when the class loads, whether the optional Vungle mediation classes are present,
 * and if so adds a Vungle extras bundle naming one placement to an AdMob request builder. The
 * static block probes the extras builder first and probes each adapter only if that probe
 * succeeds, so each flag is true only when both the extras builder and that adapter were found.
 * Both setters return the same builder, unchanged when their flag is false, so callers can chain
 * them whether or not Vungle is bundled.
 */
package com.synovan;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;

public class MediationHelper {
    final static String VUNGLE_PLACEMENTS = "commercead";
    final static boolean VUNGLE_VIDEO_PLACE_AVAILABLE;
    final static boolean VUNGLE_INTERSTITIAL_PLACE_AVAILABLE;

    static{
        boolean vungleExtrasAvailable = false;
        boolean vungleAdapterAvailable = false;
        boolean vungleInterstitialAdapterAvailable = false;
        // Class.forName probes let this class load and run when the Vungle library is absent.
        try {
            Class.forName("com.vungle.mediation.VungleExtrasBuilder");
            vungleExtrasAvailable = true;
        }catch (ClassNotFoundException e){}

        if(vungleExtrasAvailable) {
            try {
                Class.forName("com.vungle.mediation.VungleAdapter");
                vungleAdapterAvailable = true;
            } catch (ClassNotFoundException e) {}
        }
        if(vungleExtrasAvailable){
            try {
                Class.forName("com.vungle.mediation.VungleInterstitialAdapter");
                vungleInterstitialAdapterAvailable = true;
            }catch (ClassNotFoundException e){}
        }
        VUNGLE_VIDEO_PLACE_AVAILABLE = vungleAdapterAvailable;
        VUNGLE_INTERSTITIAL_PLACE_AVAILABLE = vungleInterstitialAdapterAvailable;

    }
    public static AdRequest.Builder setInterstitialVunglePlacements(AdRequest.Builder request){
        // Checking the flag first means the Vungle classes used below are only reached when the
        // probe found them.
        if(VUNGLE_INTERSTITIAL_PLACE_AVAILABLE == false) return request;
        String [] placements = {VUNGLE_PLACEMENTS};
        Bundle bundle = new VungleExtrasBuilder(placements).build();
        // The bundle is keyed by the interstitial adapter class, while the rewarded video setter
        // keys it by VungleAdapter.
        request.addNetworkExtrasBundle(VungleInterstitialAdapter.class, bundle);
        return request;
    }
    public static AdRequest.Builder setRewardVideoVunglePlacements(AdRequest.Builder request){
        if(VUNGLE_VIDEO_PLACE_AVAILABLE == false) return request;
        String [] placements = {VUNGLE_PLACEMENTS};
        Bundle bundle = new VungleExtrasBuilder(placements).build();
        request.addNetworkExtrasBundle(VungleAdapter.class, bundle);
        return request;
    }
}
