/*
 * Forwards writes to an optional inner stream while hashing the same bytes with MD5. The hash is
 * taken at the end, either as hex through getMD5HexString or as raw bytes through getDigest. With
 * a null inner stream the class only hashes.
 */
package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
*
* MD5 stream that calculates a checksum for the data
* saved to an outputstream.
*
*/
public class MD5OutputStream extends OutputStream
{

   private final OutputStream  _innerOutputStream;
   private final MessageDigest _md5Digest;
   public MD5OutputStream(OutputStream inner)
   {
      this._innerOutputStream = inner;

      MessageDigest mdyDigest;
		try 
		{
			// A missing MD5 algorithm is logged and printed, and the digest is left null.
			mdyDigest = MessageDigest.getInstance("MD5");
		} 
		catch (NoSuchAlgorithmException e) 
		{
			ExceptionLogger.logException(e);
			mdyDigest = null;
			e.printStackTrace();
		}
		_md5Digest = mdyDigest;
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
      // Only the low 8 bits are hashed, as OutputStream.write(int) writes them: 0x141 hashes as
      // 0x41.
      _md5Digest.update((byte)b);
   }

   @Override
   public void write(byte b[]) throws IOException
   {
      if (_innerOutputStream != null) {_innerOutputStream.write(b);};
      _md5Digest.update(b);
   }

   @Override
   public void write(byte b[], int off, int len) throws IOException
   {
      if (_innerOutputStream != null) {_innerOutputStream.write(b, off, len);};
      _md5Digest.update(b, off, len);
   }

   public String getMD5HexString()
   {
       // This method and getDigest both call digest(), which resets the MessageDigest, so only the
       // first of them to be called reflects the written data.
       return MD5Calculator.toHexString( _md5Digest.digest() );
   }

   public byte[] getDigest()
   {
      return _md5Digest.digest();
   }

   @Override
   public void close() throws IOException
   {
	  if (_innerOutputStream != null) {_innerOutputStream.close();}
      super.close();
   }

}
