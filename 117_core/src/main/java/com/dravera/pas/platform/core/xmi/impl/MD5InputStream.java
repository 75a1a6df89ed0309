/*
 * Wraps an input stream and feeds each byte its reads return into an MD5 MessageDigest. After
 * reading, getMD5HexString renders the digest through MD5Calculator.
 */
package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 
 * Custom InputStream to calculate and save an MD5.
 *
 */
public class MD5InputStream extends InputStream
{

    private InputStream _inner;
    private final MessageDigest _md5Digest;

    public MD5InputStream(InputStream inner)
    {
        _inner = inner;

        MessageDigest mdyDigest;
		try 
		{
			// If no MD5 provider exists, the exception is logged and the digest field stays null.
			mdyDigest = MessageDigest.getInstance("MD5");
		} 
		catch (NoSuchAlgorithmException e) 
		{
	    	ExceptionLogger.logException(e);
			mdyDigest = null;
		}
		
		_md5Digest = mdyDigest;
    }

    @Override
    public int read() throws IOException
    {
        int value = _inner.read();
        if(value != -1)
        {
            byte readInByte = (byte)value;

            _md5Digest.update(readInByte);
        }

        return value;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        int bytesRead = _inner.read(b, off, len);
        
        // End of stream returns -1, which must not be digested; a zero-length read adds nothing.
        if(bytesRead != -1)
        {
            _md5Digest.update(b, off, bytesRead);
        }
        
        return bytesRead;
    }

    @Override
    public void close() throws IOException
    {
        super.close();
        _inner.close();
    }

    public String getMD5HexString()
    {
        // digest() finishes and resets the MessageDigest, so a second call returns the hash of
        // only the bytes read after the first call.
        return MD5Calculator.toHexString( _md5Digest.digest() );
    }
}
