// Stand-in for the vendor's screen-density holder (com.cs.bd.c.a.f_2): a is the display density.
package com.cs.bd.c.a;

import android.content.res.Resources;

public class f_2 {
    public static float a = Resources.getSystem().getDisplayMetrics().density;
}
