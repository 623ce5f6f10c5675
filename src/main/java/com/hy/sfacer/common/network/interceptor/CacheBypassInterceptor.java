package com.hy.sfacer.common.network.interceptor;

import h.ac;
import h.u_2;

import java.io.IOException;

public class CacheBypassInterceptor implements u_2 {

    // 以原样重建请求后继续执行
    @Override
    public ac a(a_2 chain) throws IOException {
        return chain.a(chain.a().e().a());
    }
}
