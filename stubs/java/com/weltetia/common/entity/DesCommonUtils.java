// Stand-in for the host platform's 3DES helper: DESede/ECB/PKCS5Padding with a fixed key, Base64 text.
package com.weltetia.common.entity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCommonUtils {

    /** The shared 24-byte key (app and server stand-in use the same one). */
    public static String key = "AddrStandIn3DesKey#2024!";

    public static String encryptThreeDESECB(String text, String key) throws Exception {
        if (text == null) {
            return null;
        }
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    /** Returns text unchanged when it is not cipher text made with this key (checked by encrypting back). */
    public static String decryptThreeDESECB(String text, String key) throws Exception {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            byte[] in = Base64.getDecoder().decode(text.trim());
            if (in.length == 0 || in.length % 8 != 0) {
                return text;
            }
            String plain = new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
            // plain text that merely looks like Base64 would not encrypt back to itself
            return text.trim().equals(encryptThreeDESECB(plain, key)) ? plain : text;
        } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
            return text;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = Arrays.copyOf((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        return cipher;
    }
}
