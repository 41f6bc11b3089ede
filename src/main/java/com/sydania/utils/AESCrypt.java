/*
 * Turns strings into Base64 AES ciphertext tagged with a "+++" suffix, and back again. Both
 * directions hash the class's simple name with SHA-256 for the key and use CBC with PKCS7 padding
 * and the shared zeroIv array. The suffix is the only marker that tells the two forms apart.
 * Failures in either direction are swallowed, and the method returns whatever string it holds at
 * that point.
 */
package com.sydania.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESCrypt {
    public static final byte[] zeroIv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final String TRIPLE_PLUS_SUFFIX = "+++";

    public static String encrypt(String secret) {

        if (TextUtils.isEmpty(secret))
            return secret;

        // A string that contains the suffix anywhere is treated as already encrypted and returned
        // unchanged, so a second call does not wrap it twice.
        if (secret.contains(TRIPLE_PLUS_SUFFIX))
            return secret;

        try {
            String key = AESCrypt.class.getSimpleName();
            SecretKeySpec sec = deriveKey(key);
            byte[] encData = encryptBytes(sec, zeroIv, secret.getBytes("UTF-8"));

            // DEFAULT is zero, so the flags amount to NO_WRAP and the Base64 has no line breaks,
            // which matches the NO_WRAP decode in decrypt.
            secret = Base64.encodeToString(encData, Base64.NO_WRAP | Base64.DEFAULT) + TRIPLE_PLUS_SUFFIX;
        } catch (UnsupportedEncodingException e) {
        } catch (GeneralSecurityException e) {
        }

        return secret;
    }

    public static String decrypt(String secret) {
        if (TextUtils.isEmpty(secret))
            return secret;

        // Input without the suffix is treated as plain text and returned as given.
        if (!secret.contains(TRIPLE_PLUS_SUFFIX)) {
            encrypt(secret);
            return secret;
        }

        try {

            // If decoding or decryption fails after this point, the returned string is this text
            // with the suffix stripped.
            secret = secret.substring(0, secret.length() - TRIPLE_PLUS_SUFFIX.length());

            String key = AESCrypt.class.getSimpleName();
            SecretKeySpec sec = deriveKey(key);
            byte[] enc = Base64.decode(secret, Base64.NO_WRAP);
            byte[] decData = decryptBytes(sec, zeroIv, enc);
            secret = new String(decData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        } catch (GeneralSecurityException e) {
        }

        return secret;
    }

    /**
     * SHA-256 always yields 32 bytes, so the key is a 256-bit AES key.
     */
    public static SecretKeySpec deriveKey(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = password.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        SecretKeySpec sec = new SecretKeySpec(key, "AES");
        return sec;
    }

    public static byte[] encryptBytes(SecretKeySpec key, byte[] initVector, byte[] encData) throws GeneralSecurityException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector);

        cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);

        byte[] encrypted = cipher.doFinal(encData);

        return encrypted;
    }

    public static byte[] decryptBytes(SecretKeySpec key, byte[] initVector, byte[] encData) throws GeneralSecurityException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector);

        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);

        byte[] decrypted = cipher.doFinal(encData);

        return decrypted;
    }
}
