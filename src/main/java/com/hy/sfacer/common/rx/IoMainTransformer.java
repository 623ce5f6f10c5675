package com.hy.sfacer.common.rx;

import b.b.f_2;
import b.b.i_2;
import b.b.j_2;

/**
 * Element type is unchanged, T in and T out.
 */
public class IoMainTransformer<T> implements j_2<T, T> {

    @Override
    public i_2<T> apply(f_2<T> upstream) {
        return upstream.b(b.b.h.a_2.b()).c(b.b.h.a_2.b()).a(b.b.a.b.a_2.a());
    }
}
