package com.cs.bd.a.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor ad SDK's ad-source filter set (com.cs.bd.a.k.b) and its builder.
 */
public class b_2 {

    final List<a_2> items;

    b_2(List<a_2> items) {
        this.items = items;
    }

    public static class a_2 {
        final int id;
        final int value;

        public a_2(int id, int value) {
            this.id = id;
            this.value = value;
        }
    }

    public static class b_3 {
        private final List<a_2> items = new ArrayList<>();

        public b_3 a(a_2 item) {
            items.add(item);
            return this;
        }

        public b_2 a() {
            return new b_2(items);
        }
    }
}
