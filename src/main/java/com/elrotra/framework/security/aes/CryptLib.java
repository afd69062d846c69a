/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * unwrapped Base64. The UTF-8 bytes of the key and IV strings are copied into shared, zero-filled
 * static buffers of 32 and 16 bytes. These buffers and one lazily created cipher are reused on
 * every call, and crypt holds the class lock while it fills and uses them.
 */
package com.elrotra.framework.security.aes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib
{
	/**
	 * Created on first use by getCipher and reused afterwards; crypt reinitialises it for each
	 * mode before use.
	 */
	private static Cipher cipher;
	private static byte[] ivBytes = null;
	private static byte[] keyBytes = null;

	private static synchronized String crypt(String text, String key, EncryptMode mode, String iv)
			throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException,
			IllegalBlockSizeException, BadPaddingException
	{

		byte[] bytes = key.getBytes("UTF-8");
		int keylength = (bytes.length);
		int len1 = 0;
		len1 = keylength;

		// A key longer than 32 bytes is cut to its first 32; a shorter one keeps its length and
		// the rest stays zero, so a 20-byte key gives a 32-byte AES key ending in 12 zero bytes.
		if (key.getBytes("UTF-8").length > getKeyBytes().length)
		{
			len1 = getKeyBytes().length;
		}
		int ivkeylength = (iv.getBytes("UTF-8").length);
		int len2 = 0;
		len2 = ivkeylength;
		// The IV is handled the same way against the 16-byte buffer: cut when longer, zero-padded
		// when shorter.
		if (iv.getBytes("UTF-8").length > getIvBytes().length)
		{
			len2 = getIvBytes().length;
		}

		// Zeroing first clears bytes left by an earlier, longer key or IV, which would otherwise
		// end up in this call's key.
		Arrays.fill(getKeyBytes(), (byte) 0);
		Arrays.fill(getIvBytes(), (byte) 0);
		System.arraycopy(key.getBytes("UTF-8"), 0, getKeyBytes(), 0, len1);
		System.arraycopy(iv.getBytes("UTF-8"), 0, getIvBytes(), 0, len2);
		SecretKeySpec keySpec = new SecretKeySpec(getKeyBytes(), "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(getIvBytes());
		String returnValue = "";

		if (mode.equals(EncryptMode.ENCRYPT))
		{
			getCipher().init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			// NO_WRAP gives a single line with no breaks, the form the DECRYPT branch decodes.
			returnValue = Base64.encodeToString(getCipher().doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		}
		if (mode.equals(EncryptMode.DECRYPT))
		{
			getCipher().init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			// Undoes the Base64 step of encryption; a wrong key or IV usually fails in doFinal
			// with a padding error.
			byte[] decodeValue = Base64.decode(text.getBytes(), Base64.NO_WRAP);
			byte[] resultByte = getCipher().doFinal(decodeValue);
			returnValue = new String(resultByte);
		}

		return returnValue;
	}

	public static String encrypt(String plainText, String key, String iv)
			throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException,
			IllegalBlockSizeException, BadPaddingException
	{
		return crypt(plainText, key, EncryptMode.ENCRYPT, iv);
	}

	public static byte[] getKeyBytes()
	{
		if (keyBytes == null)
			keyBytes = new byte[32];
		return keyBytes;
	}

	public static byte[] getIvBytes()
	{
		if (ivBytes == null)
			ivBytes = new byte[16];
		return ivBytes;
	}

	public static String decrypt(String encryptedText, String key, String iv)
			throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException,
			IllegalBlockSizeException, BadPaddingException
	{
		return crypt(encryptedText, key, EncryptMode.DECRYPT, iv);
	}

	private enum EncryptMode
	{
		ENCRYPT, DECRYPT
	};

	public static Cipher getCipher()
	{
		if (cipher == null)
		{
			try
			{
				// On failure the error is only printed and null is returned, and cipher stays
				// null, so the lookup is tried again on the next call.
				cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			} catch (NoSuchAlgorithmException e)
			{
				e.printStackTrace();
			} catch (NoSuchPaddingException e)
			{
				e.printStackTrace();
			}
		}
		return cipher;
	}
}
