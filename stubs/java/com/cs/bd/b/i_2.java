// Stand-in for the buy-channel SDK's channel listener (com.cs.bd.b.i_2).
package com.cs.bd.b;

public interface i_2 {
    void a(String buyChannel);
}
