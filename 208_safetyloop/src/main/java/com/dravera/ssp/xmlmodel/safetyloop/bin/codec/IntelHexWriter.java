/*
 * Renders bytes as Intel HEX text. Each format method turns its input into a list of Integer byte
 * values; formatInt and formatLong first split the number and order its bytes with ByteOrderUtils.
 * formatList passes the list to toRecords, which builds the ASCII characters of the records, then
 * decodes them as a US-ASCII string.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import java.io.UnsupportedEncodingException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IntelHexWriter {
  private static final String ENCODING = "US-ASCII";

  public static String formatByte(byte b, boolean withNewlines) throws UnsupportedEncodingException {
    List litList = new ArrayList(1);
    // The byte is stored signed, so 0xFF arrives as -1; appendHexByte masks it to "FF", and the
    // checksum, taken modulo 256, comes out the same.
    litList.add(Integer.valueOf(b));
    return formatList(litList, withNewlines);
  }

  public static String formatBytes(Byte[] bytes, boolean withNewlines) throws UnsupportedEncodingException {
    List bytesList = new ArrayList();
    for (int i = 0; i < bytes.length; i++)
      bytesList.add(Integer.valueOf(bytes[i].byteValue()));
    return formatList(bytesList, withNewlines);
  }

  public static String formatInt(int value, ByteOrder bo, boolean withNewlines) throws UnsupportedEncodingException {
    // splitInt keeps only the low 16 bits, high byte first; little endian reverses them, so 0x1234
    // gives 0x34 then 0x12.
    return formatInts(ByteOrderUtils.orderInts(bo, splitInt(value)), withNewlines);
  }

  public static String formatLong(long value, ByteOrder bo, boolean withNewlines) throws UnsupportedEncodingException {
    // Only the low 32 bits of the value are written, as four bytes.
    return formatInts(ByteOrderUtils.orderInts(bo, splitLong(value)), withNewlines);
  }

  public static String formatInts(int[] ints, boolean withNewlines) throws UnsupportedEncodingException {
    List intList = new ArrayList(ints.length);
    int[] values = ints;
    int count = ints.length;
    for (int idx = 0; idx < count; idx++)
    {
      int i = values[idx];
      intList.add(Integer.valueOf(i));
    }
    return formatList(intList, withNewlines);
  }

  public static String formatList(List bytes, boolean withNewlines) throws UnsupportedEncodingException {
    List recs = toRecords(bytes, withNewlines);
    byte[] recBytes = new byte[recs.size()];
    int pos = 0;
    for (Iterator it = recs.iterator(); it.hasNext();)
      recBytes[pos++] = ((Byte) it.next());
    return new String(recBytes, "US-ASCII");
  }

  // Builds Intel HEX data records of up to 16 bytes, followed by an end-of-file record.
  public static List toRecords(List bytes, boolean withNewlines) {
  List recs = new ArrayList();
    int address = 0;
    int sum = 0;
    int nBytes = bytes.size();
    // Each record is ':' followed by length, 16-bit address, record type 00, data and checksum as
    // hex pairs; an empty list yields only the end-of-file record.
    for (int i = 0; i < nBytes; i += 16) {
      recs.add( (byte) ':');

      int len = nBytes - i;
      if (len > 16)
        len = 16;

      appendHexByte(len, recs);
      sum += len;

      // The address starts at 0 and grows by 16 per record; only its low 16 bits are written, so
      // it wraps after 4096 records.
      appendHexByte(address >> 8 & 0xFF, recs);
      sum += (address >> 8 & 0xFF);

      appendHexByte(address & 0xFF, recs);
      sum += (address & 0xFF);

      address += 16;

      appendHexByte(0, recs);

      int j = 0;
      while ((i + j < nBytes) && (j < 16)) {
        appendHexByte(((Integer) bytes.get(i + j)).intValue(), recs);
        sum += ((Integer) bytes.get(i + j)).intValue();
        j++;
      }

      // The checksum is the two's complement of the low byte of length, address and data summed;
      // for one data byte 0x01 the sum is 2, giving ":0100000001FE".
      appendHexByte(-sum & 0xFF, recs);
      sum = 0;
      if (withNewlines) {
        recs.add((byte) 10);
      }
    }

    // End-of-file record: length 0, address 0000, type 01, checksum FF.
    recs.add((byte) ':');
    appendHexByte(0, recs);

    appendHexByte(0, recs);

    appendHexByte(0, recs);

    appendHexByte(1, recs);

    appendHexByte(255, recs);

    if (withNewlines) {
      recs.add((byte) 10);
    }
    return recs;
  }

  /**
   * Appends two uppercase ASCII hex digits for the low 8 bits of val.
   */
  private static void appendHexByte(int val, List v) {
    byte b = (byte) (val >> 4 & 0xF);
    if (b <= 9)
      b = (byte) (48 + b);
    else {
      b = (byte) (55 + b);
    }
    v.add(b);
    b = (byte) (val & 0xF);
    if (b <= 9)
      b = (byte) (48 + b);
    else {
      b = (byte) (55 + b);
    }
    v.add(b);
  }

  private static int[] splitLong(long value) {
    int[] iarr = new int[4];
    iarr[0] = ((int) (value >> 24) & 0xFF);
    iarr[1] = ((int) (value >> 16) & 0xFF);
    iarr[2] = ((int) (value >> 8) & 0xFF);
    iarr[3] = ((int) value & 0xFF);
    return iarr;
  }

  private static int[] splitInt(int value) {
    int[] iarr = new int[2];
    iarr[0] = (value >> 8 & 0xFF);
    iarr[1] = (value & 0xFF);
    return iarr;
  }
}
