/*
 * Computes HMAC-SHA256 digests with the JDK's javax.crypto Mac. sign turns key and message into
 * UTF-8 bytes and hands them to hmac. hmac gets a newly initialised Mac through createSha256Mac,
 * createMac and initMac, then finishes it over the whole message in one doFinal call. Checked
 * crypto exceptions and a null key are rethrown as IllegalArgumentException, so callers need no
 * checked-exception handling.
 */
package com.hy.sfacer.common.network.crypto;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    /**
     * Each call builds its own Mac, so concurrent calls share no state; an IllegalStateException
     * from doFinal is rethrown as IllegalArgumentException.
     */
    public static byte[] hmac(byte[] bArr, byte[] bArr2) {
        try {
            return createSha256Mac(bArr).doFinal(bArr2);
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Mac createSha256Mac(byte[] bArr) {
        return createMac(HmacAlgorithm.HMAC_SHA_256, bArr);
    }

    public static Mac createMac(HmacAlgorithm algorithm, byte[] bArr) {
        return initMac(algorithm.toString(), bArr);
    }

    public static Mac initMac(String str, byte[] bArr) {
        if (bArr != null) {
            try {
                // The same algorithm string names both the key spec and the Mac, so the key is
                // tagged for the algorithm that uses it.
                SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, str);
                Mac instance = Mac.getInstance(str);
                instance.init(secretKeySpec);
                return instance;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeyException e2) {
                throw new IllegalArgumentException(e2);
            }
        } else {
            throw new IllegalArgumentException("Null key");
        }
    }

    /**
     * Both the key and the message are UTF-8 encoded; a null key string ends in the "Null key"
     * exception.
     */
    public static byte[] sign(String key, String message) {
        return hmac(toUtf8Bytes(key), toUtf8Bytes(message));
    }

    private static byte[] toBytes(String str, Charset charset) {
        // A null string maps to null, which initMac turns into the "Null key" error when it is the
        // key.
        if (str == null) {
            return null;
        }
        return str.getBytes(charset);
    }

    public static byte[] toUtf8Bytes(String s) {
        return toBytes(s, Charset.forName("UTF-8"));
    }
}
