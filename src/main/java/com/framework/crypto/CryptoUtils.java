/*
 * Splits a marked string at "*@" and decrypts only the part before it: "abcd*@tail" gives
 * decryptWithKey(seed, "abcd") + "tail". Without the marker, lastIndexOf returns -1 and substring
 * throws.
 */
package com.framework.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoUtils {
	public static String decryptMarked(String code) 
			throws InvalidKeyException, NoSuchAlgorithmException, 
			BadPaddingException, IllegalBlockSizeException, 
			NoSuchPaddingException{
		String code1 = code.substring(0, code.lastIndexOf("*@"));
		String code2 = code.substring(code.indexOf("*@")+2, code.length());
		return AesCipher.decryptWithKey("KEY_SEED_PLACEHOLDER", code1)+code2;
	}
}
