/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as 32 lowercase hex digits. A
 * null input is hashed as the text "null", because String.valueOf is applied first.
 */
package com.syviren.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名：UTF-8 内容的 MD5，32 位小写十六进制
 */
public final class Md5Util {
    private Md5Util() {
    }

    public static String getMd5Key(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            // The sign argument of 1 keeps the number positive. The zero padding restores leading
            // zeros that BigInteger drops, so the result is always 32 characters long.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
