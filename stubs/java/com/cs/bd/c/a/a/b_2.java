// Stand-in for the vendor's response decryption (com.cs.bd.c.a.a.b_2), used on AB-test answers.
// The data is Base64 text of AES/ECB/PKCS5Padding cipher bytes; the AES key is the MD5 digest of
// the key string's UTF-8 bytes. The stand-in server encrypts the same way.
package com.cs.bd.c.a.a;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class b_2 {

    public static String c(String key, String data) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
