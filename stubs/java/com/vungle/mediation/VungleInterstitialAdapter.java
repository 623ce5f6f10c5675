/* Stand-in for the Vungle AdMob mediation adapter for interstitials (named by its class, to key network extras). */
package com.vungle.mediation;

/**
 * This class is empty here, while the real class is the adapter that loads and shows Vungle
 * interstitials.
 */
public class VungleInterstitialAdapter {
}
