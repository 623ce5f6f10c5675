package com.cs.bd.a.d;

/**
 * Stand-in for the vendor ad SDK's app-centre (offline) ad bean (com.cs.bd.a.d.a): only passed
 * through by the app.
 */
public class a_2 {
}
