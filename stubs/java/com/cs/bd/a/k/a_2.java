package com.cs.bd.a.k;

import android.content.Context;

import com.cs.bd.a.i.d_2;

/**
 * Stand-in for the vendor ad SDK's load parameters (com.cs.bd.a.k.a) and their builder.
 */
public class a_2 {

    public final Context context;
    public final int adId;
    public final d_2.f_2 listener;
    public d_2.a_2 filter;
    public int count = 1;

    a_2(a_3 builder) {
        context = builder.context;
        adId = builder.adId;
        listener = builder.listener;
        filter = builder.filter;
        count = builder.count;
    }

    public static class a_3 {
        private final Context context;
        private final int adId;
        private final d_2.f_2 listener;
        private d_2.a_2 filter;
        private int count = 1;

        public a_3(Context context, int adId, Object extra, d_2.f_2 listener) {
            this.context = context;
            this.adId = adId;
            this.listener = listener;
        }

        public a_3 a(d_2.a_2 filter) {
            this.filter = filter;
            return this;
        }

        public a_3 a(int count) {
            this.count = count;
            return this;
        }

        public a_3 a(boolean flag) {
            return this;
        }

        public a_3 b(boolean flag) {
            return this;
        }

        public a_3 c(boolean flag) {
            return this;
        }

        public a_3 d(boolean flag) {
            return this;
        }

        public a_3 e(boolean flag) {
            return this;
        }

        public a_3 a(b_2 filters) {
            return this;
        }

        public a_3 a(com.cs.bd.a.l.c_2 option) {
            return this;
        }

        public a_3 b(Integer daysSinceInstall) {
            return this;
        }

        public a_3 a(String channelId) {
            return this;
        }

        public a_3 a(Integer buyChannelType) {
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
