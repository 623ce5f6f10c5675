/* Stand-in for the Vungle mediation extras builder: a Bundle that carries the Vungle placements. */
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final String[] placements;

    public VungleExtrasBuilder(String[] placements) {
        this.placements = placements;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("placements", placements);
        return bundle;
    }
}
