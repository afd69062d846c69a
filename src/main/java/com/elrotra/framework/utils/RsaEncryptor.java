/*
 * Encrypts a string with RSA and PKCS#1 v1.5 padding under a public key given as Base64 of its
 * X.509 encoding. The result is Base64 with default flags, which adds line breaks; any failure
 * prints the error and returns null.
 */
package com.elrotra.framework.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor
{
	public static String encryptWithPublicKey(String data, String base64Key)
	{
		PublicKey publicKey;
		try
		{
			KeyFactory rsaKeyFactory = KeyFactory.getInstance("RSA");
			publicKey = rsaKeyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, 0)));

			Cipher rsaEncryptor = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsaEncryptor.init(Cipher.ENCRYPT_MODE, publicKey);
			// PKCS#1 padding limits input to the key size minus 11 bytes, for example 245 UTF-8
			// bytes for a 2048-bit key; longer data makes doFinal throw, so null is returned.
			byte[] toEncrypt = data.getBytes("UTF-8");
			return Base64.encodeToString(rsaEncryptor.doFinal(toEncrypt), 0);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
