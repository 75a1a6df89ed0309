/*
 * Arranges the bytes of integers for a requested byte order, either by reordering an existing
 * array or by splitting a long's low 32 bits into four ints.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import java.nio.ByteOrder;

public class ByteOrderUtils {
  /**
   * Reverses the array for little endian and copies it unchanged for big endian, so the result is
   * a new array; a null order returns null.
   */
  public static int[] orderInts(ByteOrder bo, int[] iArr) {
    if (bo == ByteOrder.LITTLE_ENDIAN)
      return reverseInts(iArr);
    if (bo == ByteOrder.BIG_ENDIAN)
      return copyInts(iArr);
    return null;
  }

  public static int[] orderLong(ByteOrder bo, long result) {
    if (bo == ByteOrder.BIG_ENDIAN)
      return bigEndianBytes(result);
    if (bo == ByteOrder.LITTLE_ENDIAN)
      return littleEndianBytes(result);
    return null;
  }

  private static int[] reverseInts(int[] iArr) {
    int[] retval = new int[iArr.length];
    int l = iArr.length - 1;
    for (int i = 0; i <= l; i++)
      retval[i] = iArr[(l - i)];
    return retval;
  }

  private static int[] copyInts(int[] iArr) {
    int[] retval = new int[iArr.length];
    System.arraycopy(iArr, 0, retval, 0, iArr.length);

    return retval;
  }

  /**
   * Keeps only the low 32 bits: the value is printed as 16 hex digits and the last 8 are split
   * into four bytes, most significant first, so 0x12345678 gives 0x12, 0x34, 0x56, 0x78.
   */
  private static int[] bigEndianBytes(long result) {
    int[] retval = new int[4];

    String s = String.format("%016x", new Object[] { Long.valueOf(result) });
    s = s.substring(8, 16);

    retval[0] = Integer.parseInt(s.substring(0, 2), 16);
    retval[1] = Integer.parseInt(s.substring(2, 4), 16);
    retval[2] = Integer.parseInt(s.substring(4, 6), 16);
    retval[3] = Integer.parseInt(s.substring(6), 16);

    return retval;
  }

  private static int[] littleEndianBytes(long result) {
    int[] retval = new int[4];

    // Reversing the bytes moves the low 32 bits to the top, so the first 8 hex digits hold them
    // least significant first: 0x12345678 gives 0x78, 0x56, 0x34, 0x12.
    String s = String.format("%016x", new Object[] { Long.valueOf(Long.reverseBytes(result)) });
    s = s.substring(0, 8);

    retval[0] = Integer.parseInt(s.substring(0, 2), 16);
    retval[1] = Integer.parseInt(s.substring(2, 4), 16);
    retval[2] = Integer.parseInt(s.substring(4, 6), 16);
    retval[3] = Integer.parseInt(s.substring(6), 16);

    return retval;
  }
}
