/*
 * A string builder for large text that moves its contents into an in-memory gzip stream instead of
 * growing past a set size. When a requested capacity exceeds that size, the current chars are
 * encoded and compressed, and an empty array replaces them. readChars later returns the
 * decompressed text followed by any chars that were never compressed. The first readChars call
 * closes the gzip stream, so all appending should happen before reading begins.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang.text.StrBuilder;
import org.apache.log4j.Logger;

/** Derive from StrBuilder to automatically compress its char buffer when 
 * required size is exceeded. The compressed contents are read back 
 * through readChars(). 
 * The new buffer size is set by the same 'sizeToCompress' option, or larger when the appended data needs it. */

public class CompressedStringBuffer extends StrBuilder {

	private final static float PERCENTS_INCREASE = 10f; //10% growth per buffer resize
	
	private int _sizeToCompress; //buffer size when data compression starts
	/**
	 * Counts the encoded bytes passed to gzip before compression, not the compressed size.
	 */
	private int _zippedBytesLength;
	private ByteArrayOutputStream _byteOutStream;
	private GZIPOutputStream _gzip;
	private BufferedReader _bfrReader;
	/**
	 * Index in the live buffer of the next char readChars has not yet returned.
	 */
	private int _bufferReadPointer;
	
	private final static Logger LOGGER = Logger.getLogger(CompressedStringBuffer.class);

	public CompressedStringBuffer()
	{
		this(0, 0);
	}
	
	public CompressedStringBuffer(int initialCapacity, int sizeToCompress)
	{
		super(initialCapacity);
		this._sizeToCompress = sizeToCompress;
		init();
	}
	
	private void init()
	{
		// Only a positive threshold turns compression on; if the streams cannot be built, _gzip
		// stays null and the buffer just grows.
		if (_sizeToCompress > 0)
		{
			try
			{
				this._byteOutStream = new ByteArrayOutputStream();
				this._gzip = new GZIPOutputStream(_byteOutStream);
			}
			catch(IOException e)
			{
				LOGGER.error("Initialization of zipped buffer part failed. Will be resizing buffer only", e);
			}
		}
	}
	
	public StrBuilder ensureCapacity(int capacity)
	{
		if (capacity > buffer.length)
		{
			// Example with a threshold of 1000: buffer length 1000, size 990, appending 20 asks
			// for 1010, so the 990 chars are compressed and a new array of max(1000, 1010 - 990) =
			// 1000 chars is allocated.
			if (_gzip != null && capacity > _sizeToCompress)
			{
				// compressing...
				try
				{
					compressBuffer(Math.max(_sizeToCompress, capacity - size));
				}
				catch(IOException e)
				{
					LOGGER.error("Buffer compression failed. It will be resized to hold at least " + 
									capacity + " bytes", e);
					resizeBuffer(capacity);
				}					
			}
			else
			{
				// resizing...
				resizeBuffer(capacity);
			}
		}			
		return this;
	}
	
	public StrBuilder append(String str)
	{
		if (str == null)
		{
			return appendNull();
		}
		int strLen = str.length();
		if (strLen > 0)
		{
			ensureCapacity(length() + strLen);
			// Writes at length(), which is 0 right after a compression, so the new text starts the
			// fresh array.
			str.getChars(0, strLen, buffer, length());
			size += strLen;
		}
		return this;		
	}
	
	private void resizeBuffer(int capacity)
	{
		char[] old = buffer;
		int newCapacity = buffer.length;
		while (newCapacity < capacity) { newCapacity = Math.max(newCapacity + 1, (int)(newCapacity * (1 + PERCENTS_INCREASE/100f))); }; // 10% increase, at least one char
		buffer = new char[newCapacity];
		System.arraycopy(old, 0, buffer, 0, size);
	}

	private void compressBuffer(int newBufferSize) throws IOException
	{
		// getBytes and the reader in initDecompress both use the platform default charset, so the
		// text decodes back to the same chars.
		byte[] bytes = new String(buffer, 0, size).getBytes();
		_zippedBytesLength += bytes.length;
		_gzip.write(bytes);
		if (newBufferSize <= 0)
		{
			// Keeps the new array non-empty when it is called with a non-positive size.
			newBufferSize = 32;
		}
		buffer = new char[newBufferSize];
		size = 0;
	}
	
	public int getBytesLength()
	{
		// Gives the encoded length of all text appended so far, compressed part plus live buffer,
		// not the size of the gzip data.
		byte[] nonZippedBytes = new String(buffer, 0, size).getBytes();
		return _zippedBytesLength + nonZippedBytes.length;
	}
	
	private void initDecompress() throws IOException
	{
		// Closing finishes the gzip stream and writes its trailer, which must happen before the
		// bytes can be read back to the end.
		this._gzip.close();
		byte[] bytes = _byteOutStream.toByteArray();
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		GZIPInputStream gis = new GZIPInputStream(in);
		_bfrReader = new BufferedReader(new InputStreamReader(gis));
	}
	
	/** Read decompressed data and buffer */
	public int readChars(char[] charDest) throws IOException
	{
		if (this._bfrReader == null && this._gzip != null)
		{
			initDecompress();
		}
		int destArraySize = charDest.length;
		// without compression there is no zipped part to read
		int readSize = this._bfrReader != null ? this._bfrReader.read(charDest, 0, destArraySize) : -1;
		// Once the compressed part is used up or returns fewer chars than asked for, the rest of
		// charDest is filled from the live buffer. Example: 10 requested and 4 decompressed gives
		// up to 6 buffer chars. The result is -1 only when neither source had anything left.
		if(this.size > this._bufferReadPointer && readSize < destArraySize)
		{
			//read buffer too...
			if (readSize < 0)
			{
				readSize = 0;
			}
			int charsToRead = Math.min(this.size - this._bufferReadPointer, destArraySize - readSize); 
			System.arraycopy(this.buffer, this._bufferReadPointer, charDest, readSize, charsToRead);
			this._bufferReadPointer += charsToRead;
			readSize += charsToRead;
		}
		return readSize;
	}

}
