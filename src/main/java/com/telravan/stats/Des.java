/*
 * Encrypts a UTF-8 string with DES in ECB mode with PKCS5 padding and returns the result as Base64
 * on a single line.
 */
package com.telravan.stats;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 上报数据加密：DES(ECB/PKCS5Padding) 后 Base64
 */
class Des {

    protected static String encryptDES(String data, String key) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key and throws if the key has fewer than 8.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        // NO_WRAP keeps line breaks out of the Base64 text.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
