package com.cs.bd.a.i;

/**
 * Stand-in for the vendor ad SDK's load callbacks (com.cs.bd.a.i.d): the module filter and the
 * load listener.
 */
public interface d_2 {

    /** Decides whether a module is loaded. */
    interface a_2 {
        boolean a(com.cs.bd.a.g.a.d_2 module);
    }

    /** Load listener: info finished, failed, shown, clicked, closed, video finished. */
    interface f_2 {
        void a(boolean flag, com.cs.bd.a.d.b_2 response);

        void a(com.cs.bd.a.d.b_2 response);

        void a(int errorCode);

        void a(Object ad);

        void b(Object ad);

        void c(Object ad);

        void d(Object ad);
    }
}
