package com.hy.sfacer.module.hand;

import io.reactivex.Observable;

import com.hy.sfacer.common.network.request.HandRequest;
import com.hy.sfacer.common.network.result.HandResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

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
    @POST("api/v1/hand/identity")
    Observable<HandResult> identifyHand(@Body HandRequest request);
}
