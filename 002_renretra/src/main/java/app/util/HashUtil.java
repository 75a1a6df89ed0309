/*
 * Hashes strings with MD5 over their US-ASCII bytes. It can keep only the first 8 of the 16 digest
 * bytes, optionally lowercasing the input first, and can format any byte array as lowercase hex.
 * md5 is the base step; the 8-byte variants and invalidDomainHash8 build on it.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
  
  public static final String MATCH_BY_NAME = "BY_NAME";
  public static final String MATCH_BY_CONTENT = "BY_CONTENT";
  
  private static final String CHARSET_NAME = "US-ASCII";
  public static final String INVALID_DOMAIN_KEY = "ssp.platform.sw_domain::common.invalid";

  /**
   * Returns null if MD5 or US-ASCII is unavailable, because the exception is caught and dropped.
   * Characters outside ASCII are encoded as the charset's replacement byte, so strings differing
   * only in them hash alike.
   */
  public static byte[] md5(String input) {
    byte[] result = null;
    try {
      MessageDigest md;
      md = MessageDigest.getInstance("MD5");
      md.update(input.getBytes(CHARSET_NAME));
      result = md.digest();
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
    }
    return result;
  }

  /**
   * Lowercasing first makes "ABC" and "abc" give the same 8 bytes.
   */
  public static byte[] lowerCaseHash8(String input) {
    byte[] hash128 = md5(input.toLowerCase());
    byte[] hash64 = new byte[8];
    System.arraycopy(hash128, 0, hash64, 0, 8);
    return hash64;
  }
  
  public static byte[] hash8(String input) {
    byte[] hash128 = md5(input);
    byte[] hash64 = new byte[8];
    System.arraycopy(hash128, 0, hash64, 0, 8);
    return hash64;
  }
  
  public static byte[] invalidDomainHash8(){
    return hash8(INVALID_DOMAIN_KEY);
  }

  /**
   * Each byte becomes two digits, high nibble first. A nibble of 12 gives '0'+12 = '<', then
   * adding 'a'-'0'-10 = 39 turns it into 'c'. So 0x3C yields "3c", and an empty array yields "".
   */
  public static String toString(byte[] bytes) {
    StringBuffer s = new StringBuffer();
    char a;
    int maxi = bytes.length - 1;
    for (int i = 0; i <= maxi; i++) {
      a = (char) (((bytes[i] & 0xF0) >> 4) + '0');
      if (a > '9') {
        a += 'a' - '0' - 10;
      }
      s.append(a);
      a = (char) ((bytes[i] & 0X0F) + '0');
      if (a > '9') {
        a += 'a' - '0' - 10;
      }
      s.append(a);
    }
    return s.toString();
  }
}
