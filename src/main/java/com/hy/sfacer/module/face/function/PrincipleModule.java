/*
 * Builds the type 7 module, which inherits every empty behaviour of EmptyModule and only keeps the
 * photo entries handed to it.
 */
package com.hy.sfacer.module.face.function;

import android.content.Context;

import java.util.List;

/**
 * Type code 7. Nothing in the app names what it does: it has no module string, no title, no
 * request and no result screen, so it is never offered and behaves as the empty module.
 */
public class PrincipleModule extends EmptyModule {

    PrincipleModule(Context context, List<FunctionMarker> entries) {
        super(7);
        this.entries = entries;
    }
}
