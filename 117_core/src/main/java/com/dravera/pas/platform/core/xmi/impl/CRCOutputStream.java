/*
 * Passes each write to an optional inner stream and adds the same bytes to a CRC32, so getHexCRC
 * returns the checksum of all data written. With a null inner stream nothing is forwarded and the
 * class only computes the checksum.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;

/**
*
* CRC32 stream that calculates a checksum for the data
* saved to an outputstream.
*
*/
public class CRCOutputStream extends OutputStream
{

   /**
    * May be null; every method checks it before delegating.
    */
   private final OutputStream  _innerOutputStream;
   private final CRC32 _crc32;
   public CRCOutputStream(OutputStream inner)
   {
      this._innerOutputStream = inner;

      _crc32 = new CRC32();
   }

   @Override
   public void flush() throws IOException
   {
      if (_innerOutputStream != null) {_innerOutputStream.flush();}
      super.flush();
   }

   @Override
   public void write(int b) throws IOException
   {
      if (_innerOutputStream != null) {_innerOutputStream.write(b);};
      // Only the low 8 bits count, matching the OutputStream contract: write(0x1FF) adds the byte
      // 0xFF.
      _crc32.update((byte)b);
   }

   @Override
   public void write(byte b[]) throws IOException
   {
      if (_innerOutputStream != null) {_innerOutputStream.write(b);};
      _crc32.update(b);
   }

   @Override
   public void write(byte b[], int off, int len) throws IOException
   {
      if (_innerOutputStream != null) {_innerOutputStream.write(b, off, len);};
      _crc32.update(b, off, len);
   }

   public String getHexCRC()
   {
      // getValue does not reset the CRC, so this can be read repeatedly while writing goes on.
      return Long.toHexString(_crc32.getValue());
   }

   @Override
   public void close() throws IOException
   {
	  if (_innerOutputStream != null) {_innerOutputStream.close();}
      super.close();
   }
    
}
