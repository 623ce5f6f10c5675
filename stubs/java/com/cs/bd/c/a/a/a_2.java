// Stand-in for the vendor's Base64 helper (com.cs.bd.c.a.a.a_2): decodes with android.util.Base64.
package com.cs.bd.c.a.a;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class a_2 {

    /** Decodes Base64 text and reads the bytes in the given charset. */
    public static String b(String text, String charset) throws UnsupportedEncodingException {
        return new String(Base64.decode(text, Base64.DEFAULT), charset);
    }
}
