/*
 * Lists the ad formats of each network, each with a unique platform id and a category code shared
 * by that network. The platform ids group each network into its own hundreds range. NoMatch is the
 * fallback for an unknown id.
 */
package com.hy.sfacer.module.ads2;

public enum AdSourceType {

    // AdMob
    AdMobInterstitialAd(100,2),
    AdMobBanner(101,2),
    AdMobNative(102,2),
    AdMobRewardedVideo(103,2),
    AdMobOpen(104,2),

    // Facebook
    FBInterstitialAd(200,1),
    FBBanner(201,1),
    FBNative(202,1),
    FBNativeBanner(203,1),
    FBRewardedVideo(204,1),

    // Mopub
    MopubInterstitialAd(300,3),
    MopubBanner(301,3),
    MopubNative(302,3),

    //AppLovin
    ALRewardedVideo(403,4),

    // csj
    CSJNative(502,64),
    CSJFeed(506,64),
    CSJInterstitialAd(500,64),
    CSJBanner(501,64),
    CSJRewardedVideo(503,64),
    CSJFullScreenVideo(504,64),
    CSJDrawFeedVideo(505,64),
    CSJInformation(507,64),
    CSJSplash(508,64),
    // bd
    BdInterstitialAd(600,63),
    BdBanner(601,63),
    BdNative(602,63),
    BdRewardedVideo(603,63),
    // gdt
    GDTInterstitialAd(700,62),
    GDTBanner(701,62),
    GDTNative(702,62),
    GDTRewardedVideo(703,62),
    GDTSplashAd(704,62),
    GDTFullScreenInterstitialAd(705,62),

    NoMatch(888888,0);


    int platformId;
    int categoryCode;
    AdSourceType(int platformId, int categoryCode) {
        this.platformId = platformId;
        this.categoryCode = categoryCode;
    }

    public int getPlatformId(){
        return platformId;
    }

    /**
     * Scans values in declaration order and returns the first constant with the given id. The CSJ
     * constants are not declared in id order, but ids are unique, so order does not change the
     * result. For example, 503 gives CSJRewardedVideo and 999 gives NoMatch.
     */
    public static AdSourceType fromPlatformId(int platformId){
        for (AdSourceType adSourceType : AdSourceType.values()) {
            if(adSourceType.platformId == platformId) {
                return adSourceType;
            }
        }
        return NoMatch;
    }
}
