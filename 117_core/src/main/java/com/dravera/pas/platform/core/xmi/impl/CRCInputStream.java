/*
 * Wraps another input stream and adds every byte its reads actually return to a running CRC32.
 * Once the data has been consumed, getCRCHex gives the checksum of everything read so far.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * 
 * Custom InputStream to calculate and save a CRC32
 * for the load resource.
 *
 */
public class CRCInputStream extends InputStream
{

    private InputStream _inner;
    private final CRC32 _crc32;

    public CRCInputStream(InputStream inner)
    {
        _inner = inner;
        _crc32 = new CRC32();
    }

    @Override
    public int read() throws IOException
    {
        int value = _inner.read();
        // -1 marks the end of the stream and is not data, so it must not reach the checksum.
        if(value != -1)
        {
            byte readInByte = (byte)value;

            _crc32.update(readInByte);
        }

        return value;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        int bytesRead = _inner.read(b, off, len);
        
        if(bytesRead != -1)
        {
            _crc32.update(b, off, bytesRead);
        }
        
        return bytesRead;
    }

    @Override
    public void close() throws IOException
    {
        super.close();
        _inner.close();
    }

    public String getCRCHex()
    {
        // Gives lowercase hex without leading zeros: a CRC of 0x00ABCDEF yields "abcdef".
        return Long.toHexString(_crc32.getValue());
    }
}
