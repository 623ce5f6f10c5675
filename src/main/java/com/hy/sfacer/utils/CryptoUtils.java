/*
 * Builds a new AES cipher from the key on every call and uses it in both directions: encrypt
 * returns Base64 text and decrypt reverses it. Because the IV equals the key bytes, the same key
 * and plain text always give the same cipher text. encrypt lets failures through as exceptions,
 * while decrypt turns every failure into null.
 */
package com.hy.sfacer.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's wire encryption: AES-128/CBC/PKCS5 with the UTF-8 key cut or zero-padded to 16 bytes,
 * which also serves as the IV; the cipher text travels as Base64 (no line breaks).
 */
public class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String key, String plain) throws Exception {
        // A null plain text throws before any encryption takes place.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
    }

    /**
     * Returns null when data is not cipher text of this key.
     */
    public static String decrypt(String key, String data) {
        try {
            // Bad Base64, a wrong key and broken padding all land in the catch and give null.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A request body after encrypt: the same decryption. */
    public static String decryptBody(String key, String data) {
        return decrypt(key, data);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // copyOf cuts a longer key to its first 16 bytes and pads a shorter one with zero bytes;
        // for example, a 20-byte key keeps bytes 0 to 15.
        byte[] raw = Arrays.copyOf(key.getBytes(UTF8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(raw, "AES"), new IvParameterSpec(raw));
        return cipher;
    }
}
