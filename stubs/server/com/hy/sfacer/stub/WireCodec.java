// Part of the stand-in server for the app's hosts (StubServer): not the real service.
package com.hy.sfacer.stub;

import com.hy.sfacer.common.network.crypto.HexEncoder;
import com.hy.sfacer.common.network.crypto.HmacUtil;
import com.hy.sfacer.common.network.interceptor.DecryptInterceptor;
import com.hy.sfacer.utils.CryptoUtils;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The wire of the app's own hosts, as the server sees it: checks X-Signature (HMAC-SHA256 of
 * "METHOD\n/path\nquery\nplain body" under the host's sign key), decrypts the body with the app's
 * CryptoUtils and the host's crypt key, and encrypts the answer the same way (Server-Encrypt: true).
 */
class WireCodec {

    /** Thrown when a request is not signed or encrypted as the app does it. */
    static class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }

    final HttpUrl url;
    final String cryptKey;
    final String signKey;

    WireCodec(RecordedRequest request) {
        this.url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
        this.cryptKey = DecryptInterceptor.getKey(url.toString());
        this.signKey = url.host().startsWith("extra") ? "<SIGN_KEY_EXTRA>" : "<SIGN_KEY_MAIN>";
    }

    /** The plain JSON body of a signed, encrypted request. */
    String open(RecordedRequest request) throws BadRequest {
        String signature = request.getHeader("X-Signature");
        if (signature == null) {
            throw new BadRequest("unsigned request");
        }
        String plain = CryptoUtils.decrypt(cryptKey, request.getBody().readUtf8());
        if (plain == null) {
            throw new BadRequest("body is not encrypted with the host's key");
        }
        StringBuilder path = new StringBuilder();
        for (String segment : url.pathSegments()) {
            path.append('/').append(segment);
        }
        String query = url.query() == null ? "" : url.query();
        String source = request.getMethod().toUpperCase() + "\n" + path + "\n" + query + "\n" + plain;
        if (!HexEncoder.encode(HmacUtil.sign(signKey, source)).equals(signature)) {
            throw new BadRequest("bad signature");
        }
        return plain;
    }

    MockResponse seal(String json) throws Exception {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setHeader("Server-Encrypt", "true").setBody(CryptoUtils.encrypt(cryptKey, json));
    }
}
