/*
 * Small byte helpers: hex text for boxed byte arrays, a CRC-32 checksum, and conversion between
 * primitive byte arrays and lists of boxed Byte values.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

public class ByteUtils {
  
  public static String toHexString(Byte[] array) {
    int len = array.length;
    byte b;
    int h;
    int l;

    StringBuilder retval = new StringBuilder();
    for (int i = 0; i < len; i++) {
      b = array[i];
      // Masking after the shift gives 0 to 15 even for negative bytes, so 0xFF yields 15 and 15;
      // adding 55 maps 10 to 15 onto 'A' to 'F', which the final toLowerCase turns lowercase.
      h = (b >> 4) & 0x0f;
      l = b & 0x0f;
      if ((h < 10) && (h >= 0)) {
        retval.append(h);
      } else {
        retval.append((char) (h + 55));
      }
      if ((l < 10) && (l >= 0)) {
        retval.append(l);
      } else {
        retval.append((char) (l + 55));
      }
    }

    return retval.toString().toLowerCase();
  }

  public static long crc32(byte[] buff) {
    CRC32 checksum = new CRC32();
    checksum.update(buff);
    return checksum.getValue();
  }

  public static byte[] toByteArray(List bytes) {
    byte[] retval = new byte[bytes.size()];
    int pos = 0;
    for (Iterator it = bytes.iterator(); it.hasNext();)
      retval[pos++] = ((Byte) it.next());
    return retval;
  }

  public static List toByteList(byte[] bytes) {
    List retval = new ArrayList();
    for (int i = 0; i < bytes.length; i++)
      retval.add(bytes[i]);
    return retval;
  }

}
