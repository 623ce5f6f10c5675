package com.hy.sfacer.module.hand;

import b.b.f_2;

import com.hy.sfacer.common.network.request.HandRequest;
import com.hy.sfacer.common.network.result.HandResult;

import j.c.o;

/**
 * <p>
 * hand analyse API
 *
 */
public interface HandApi {
    /**
     * identify palmistry report
     *
     * @param request request body
     * @return report result
     */
    @o(a = "api/v1/hand/identity")
    f_2<HandResult> identifyHand(@j.c.a_2 HandRequest request);
}
