// Stand-in for the Xiaomi analytics action factory (com.xiaomi.a.b_2): a() a new action.
package com.xiaomi.a;

public class b_2 {

    public static a_2 a() {
        return new a_2();
    }
}
