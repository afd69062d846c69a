package com.elrotra.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The app's protocol cipher (AES/CBC/PKCS5, key and IV from the shared settings) and the hashes the gateways use. */
final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    static String setting(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null) v = System.getenv(env);
        return v == null ? fallback : v;
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = new byte[32], iv = new byte[16];
        byte[] k = setting("mone.cipher.key", "MONE_CIPHER_KEY", "mone-local-cipher-key").getBytes(StandardCharsets.UTF_8);
        byte[] i = setting("mone.cipher.iv", "MONE_CIPHER_IV", "mone-local-iv-00").getBytes(StandardCharsets.UTF_8);
        System.arraycopy(k, 0, key, 0, Math.min(k.length, 32));
        System.arraycopy(i, 0, iv, 0, Math.min(i.length, 16));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    static String encrypt(String text) {
        if (text == null) return null;
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text) {
        if (text == null) return null;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha(String algorithm, String text) {
        return hex(digest(algorithm, text.getBytes(StandardCharsets.UTF_8)));
    }

    static String salt() {
        byte[] b = new byte[8];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String passwordHash(String salt, String password) {
        return sha("SHA-256", salt + ":" + password);
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** PayU reverse hash of a transaction response: sha512(salt|status||||||udf5|..|udf1|email|firstname|productinfo|amount|txnid|key). */
    static String payuResponseHash(Map<String, String> f, String key, String salt) {
        String s = salt + "|" + f.getOrDefault("status", "") + "||||||" + f.getOrDefault("udf5", "") + "|" + f.getOrDefault("udf4", "") + "|"
                + f.getOrDefault("udf3", "") + "|" + f.getOrDefault("udf2", "") + "|" + f.getOrDefault("udf1", "") + "|" + f.getOrDefault("email", "")
                + "|" + f.getOrDefault("firstname", "") + "|" + f.getOrDefault("productinfo", "") + "|" + f.getOrDefault("amount", "") + "|"
                + f.getOrDefault("txnid", "") + "|" + key;
        return sha("SHA-512", s);
    }

    private static final byte[] PAYTM_IV = "@@@@&&&&####$$$$".getBytes(StandardCharsets.US_ASCII);

    /** Paytm checksum: AES-128-CBC (merchant key) over sha256(values sorted by key, "|"-joined, "|" + salt) + salt. */
    static String paytmChecksum(Map<String, String> params, String merchantKey, String salt) {
        String hash = sha("SHA-256", paytmString(params) + "|" + salt) + salt;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16(merchantKey), "AES"), new IvParameterSpec(PAYTM_IV));
            return Base64.getEncoder().encodeToString(c.doFinal(hash.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean paytmVerify(Map<String, String> params, String merchantKey, String checksum) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16(merchantKey), "AES"), new IvParameterSpec(PAYTM_IV));
            String hash = new String(c.doFinal(Base64.getDecoder().decode(checksum)), StandardCharsets.UTF_8);
            String salt = hash.substring(hash.length() - 4);
            return hash.equals(sha("SHA-256", paytmString(params) + "|" + salt) + salt);
        } catch (Exception e) {
            return false;
        }
    }

    private static String paytmString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("CHECKSUMHASH")) continue;
            if (sb.length() > 0) sb.append('|');
            sb.append(e.getValue() == null || e.getValue().equals("null") ? "" : e.getValue());
        }
        return sb.toString();
    }

    private static byte[] key16(String key) {
        byte[] k = new byte[16];
        byte[] b = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, k, 0, Math.min(16, b.length));
        return k;
    }

    /** CCAvenue response: hex AES-128-CBC with key md5(working key) and IV 00..0f. */
    static String ccavenueDecrypt(String hexText, String workingKey) {
        try {
            byte[] data = new byte[hexText.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hexText.substring(2 * i, 2 * i + 2), 16);
            byte[] iv = new byte[16];
            for (int i = 0; i < 16; i++) iv[i] = (byte) i;
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest("MD5", workingKey.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(iv));
            return new String(c.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
