/*
 * Answers the startup requests that reach this server through the proxy. dispatch parses the
 * absolute URL from the request line and routes by host to the AB-test, version or config handler.
 * Each handler reads its answers from JSON resources loaded once at construction. Any other host
 * gives null, so StubServer goes on to its next handler.
 */
package com.hy.sfacer.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the services the app asks at start (a replacement, not the real services):
 * - the AB-test service (its host and key are the app's hidden literals, decoded here at run time):
 *   GET abtestcenter/config | abtestcenter/cfg | cfg ?sid=..., answered with the test's infos from
 *   stubdata/abtest.json as {"status":200,"datas":{"infos":...}}, AES/ECB/PKCS5Padding-encrypted
 *   under the MD5 of the AB key and sent as Base64 text; an unknown sid gets status 404;
 * - the version service: GET /api/v1/product/versions?product_id=..., the latest version the
 *   product has in stubdata/versions.json (404 for an unknown product);
 * - the vendor config service: GET /config?app_id=..., {"configs": stubdata/config.json[app_id]}
 *   (404 for an unknown app id).
 * dispatch answers null for any other host.
 */
public class StartupHosts {

    private static final String AB_URL = "aHR0cDovL2FidGVzdC5nb2ZvcmFuZHJvaWQuY29tLw==";
    private static final String AB_KEY = "Z29tb19hYnRlc3RfMTYxMjE2";

    private final JsonObject abTests = read("abtest.json");
    private final JsonObject versions = read("versions.json");
    private final JsonObject configs = read("config.json");

    public MockResponse dispatch(RecordedRequest request) {
        // A proxied request's line carries the absolute URL the app asked for.
        HttpUrl url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
        if (url == null) {
            return null;
        }
        String host = url.host();
        if (host.equals(HttpUrl.parse(decode(AB_URL)).host())) {
            return abTest(url);
        }
        if (host.equals("version.app-service.example") && url.encodedPath().equals("/api/v1/product/versions")) {
            return json(versions.get(String.valueOf(url.queryParameter("product_id"))));
        }
        if (host.equals("config.example") && url.encodedPath().equals("/config")) {
            JsonElement values = configs.get(String.valueOf(url.queryParameter("app_id")));
            if (values == null) {
                return json(null);
            }
            JsonObject body = new JsonObject();
            body.add("configs", values);
            return json(body);
        }
        return null;
    }

    private MockResponse abTest(HttpUrl url) {
        if (!url.encodedPath().matches("/(abtestcenter/config|abtestcenter/cfg|cfg)")) {
            return new MockResponse().setResponseCode(404);
        }
        JsonElement infos = abTests.get(String.valueOf(url.queryParameter("sid")));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", infos == null ? 404 : 200);
        if (infos != null) {
            JsonObject datas = new JsonObject();
            datas.add("infos", infos);
            answer.add("datas", datas);
        }
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(decode(AB_KEY).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] sealed = cipher.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8));
            return new MockResponse().setBody(Base64.getEncoder().encodeToString(sealed));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private static MockResponse json(JsonElement body) {
        return body == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static String decode(String literal) {
        return new String(Base64.getDecoder().decode(literal), StandardCharsets.UTF_8);
    }

    private static JsonObject read(String name) {
        return new JsonParser().parse(new InputStreamReader(StartupHosts.class.getResourceAsStream("/stubdata/" + name),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
