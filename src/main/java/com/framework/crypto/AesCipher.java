/*
 * Turns a hex string back into text. decryptWithKey parses the hex into bytes and derives a
 * 128-bit AES key from the key string's bytes: it seeds a SHA1PRNG generator with them and lets
 * KeyGenerator draw from it. It then decrypts with the provider's default AES transformation and
 * builds a String from the result with the platform charset. No state is kept between calls.
 */
package com.framework.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	
	public static String decryptWithKey(String key, String input) 
			throws InvalidKeyException, NoSuchAlgorithmException, 
			BadPaddingException, IllegalBlockSizeException, 
			NoSuchPaddingException{
		byte[] byteText = aesDecrypt(generateAesKey(key.getBytes()), hexToBytes(input));
		String plainText = new String(byteText);
		return plainText;
	}
	
	/**
	 * Reads two hex digits per byte, ignores a trailing odd digit, and throws
	 * NumberFormatException on a non-hex pair. Example: "0aff" gives 0x0a = 10 and 0xff = 255,
	 * which byteValue turns into -1.
	 */
	public static byte[] hexToBytes(String hex) {
		int length = hex.length()/2;
		byte[] arr = new byte[length];
		for (int i=0;i<length;i++){
			arr[i] = Integer.valueOf(hex.substring(i*2,i*2+2), 16).byteValue();
		}
        return arr;
    }
	
	private static byte[] generateAesKey(byte[] seedBytes) 
			throws NoSuchAlgorithmException {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
		random.setSeed(seedBytes);
		kgen.init(128, random);
		SecretKey key = kgen.generateKey();
		byte[] aesKey = key.getEncoded();
	    return aesKey;
	}
	
	private static byte[] aesDecrypt(byte[] key, byte[] encrypted) 
			throws InvalidKeyException, NoSuchAlgorithmException, 
			BadPaddingException, IllegalBlockSizeException, 
			NoSuchPaddingException{
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
	    Cipher cipher = Cipher.getInstance("AES");
	    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	    return cipher.doFinal(encrypted);
	}
	
}
