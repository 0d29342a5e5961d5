/*
 * Hashes a string with a MessageDigest algorithm named by the caller. One method returns the
 * digest as lowercase hex and the other as Base64. In both, an unknown algorithm name is logged at
 * debug level and the method returns null instead of throwing.
 */
package jp.co.velbemex.android.utillib.security;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jp.co.velbemex.android.utillib.LogUtil;

/**
 * <PRE>
 * 暗号化関連のUtilクラス。
 * </PRE>
 */
public class EncryptUtil {

    /**
     * 各種ハッシュ値を算出する
     *
     * @param algorithm ハッシュ値を算出するための暗号アルゴリズムを表す文字列
     * @param value 入力値
     * @return 算出したハッシュ値(16進数)
     */
    public static String toEncryptedHashValue(String algorithm, String value) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logDebug(e);
            return null;
        }
        // getBytes() uses the platform default charset, so the digest of non-ASCII input depends
        // on that encoding.
        messageDigest.update(value.getBytes());
        StringBuilder strBuilder = new StringBuilder();
        for (byte b : messageDigest.digest()) {
            // %02x pads each byte to two hex digits and prints a negative byte as its unsigned
            // value. For example, 0x0a gives "0a" and -1 gives "ff", so the result is twice the
            // digest length.
            strBuilder.append(String.format("%02x", b));
        }
        return strBuilder.toString();
    }

    /**
     * 各種ハッシュ値を算出する
     *
     * @param algorithm ハッシュ値を算出するための暗号アルゴリズムを表す文字列
     * @param value 入力値
     * @return 算出したハッシュ値(base64)
     */
    public static String toEncryptedBase64Value(String algorithm, String value) { // Base64エンコード
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logDebug(e);
            return null;
        }
        md.update(value.getBytes());
        // Base64.DEFAULT wraps long output and ends it with a newline, so the returned string has
        // a trailing line break.
        String hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
        return hash;
    }
}
