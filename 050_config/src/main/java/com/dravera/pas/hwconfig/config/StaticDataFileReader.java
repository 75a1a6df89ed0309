package com.dravera.pas.hwconfig.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The <code>StaticDataFileReader</code> class can be used to read
 * a protected config file.
 * The structure is simple: The first line must be the file checksum.
 * The rest of the file is taken as at content.
 * The checksum of the contents must match the checksum in the first line.
 * Before using the contents, verify() must be called. If the verification is ok,
 * the contents can be read by calling getFileContents()
 */
public class StaticDataFileReader
{
	
	// the system line separator
	private static final String lineSeparator = System.getProperty("line.separator");

	// the defined key for the checksum
	private static final String HASHCODE_KEY = "hashCode";
	
	//	the defined key/value separator
	private static final String KEY_VALUE_SEPARATOR = ":";
	
	// the file reader internal use
	private final BufferedReader reader;
	
	// the name of the file
	private final String fileName; 
	
	// true if the integrity of the file could be verified,
	// false otherwise
	private boolean verified;
	
	// the first line of the file i.e. the checksum
	private String firstLine;
	
	// the contents of the file
	private String fileContents;
	
	
	
	/**
	 * Create a StaticDataFileReader
	 * 
	 * @param file
	 *            the file to read
	 * @throws IOException
	 *             if the reading of the file was not successful
	 */
	public StaticDataFileReader(final File file) throws IOException
	{
		fileName = file.getName();
		reader = new BufferedReader(new FileReader(file));
		verified = false;
		fileContents = null;
		
		readFileContents();
	}
	
	/**
	 * Reads the file contents. The first line set as
	 * "firstLine" te rest is added to "fileContents"
	 * 
	 * @throws IOException
	 */
	private void readFileContents() throws IOException
	{
		// read first line (i.e. the CheckSum)
		firstLine = reader.readLine();
		
		// read the rest
		final StringBuffer fileContentsBuffer = new StringBuffer();
		String nextLine = reader.readLine();
		while (nextLine != null)
		{
			
			fileContentsBuffer.append(nextLine); // append next line
			
			nextLine = reader.readLine();
			if (nextLine != null)
			{
				fileContentsBuffer.append(lineSeparator); // add a newline symbol
			}
			// else: last line --> no newline symbol
		}
		
		reader.close();
		
		fileContents = fileContentsBuffer.toString();
	}
	
	
	/**
	 * Verifies the checksum of the the contents of the file 
	 * 
	 * @throws InvalidFileIntegrityException
	 * 			if the integrity can not be verified
	 * @throws IOException
	 * 			if something went wrong reading the contents
	 */
	public void verify() throws InvalidFileIntegrityException, IOException
	{
		if (hasHashCode(firstLine))
		{
			final String md5 = extractMd5(firstLine);
			final String currentMd5 = getCurrentMd5();
			
			if (!currentMd5.equals(md5))
			{
				final StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("CheckSum of [");
				stringBuilder.append(currentMd5);
				stringBuilder.append("] does not match [");
				stringBuilder.append(md5);
				stringBuilder.append("] for file: [");
				stringBuilder.append(fileName);
				stringBuilder.append("]");
				verified = false; 
				throw new InvalidFileIntegrityException(stringBuilder.toString());				
			}
			// else: md5 match!
			
			verified = true;
			
		}
		else
		{
			throw new InvalidFileIntegrityException("No CheckSum found for [" + fileName + ']');
		}
	}
	
	/**
	 * Gets the contents of the file
	 * 
	 * @return the contents of the file as string
	 * @throws InvalidFileIntegrityException
	 * 				if the file could not be verified
	 */
	public String getFileContents() throws InvalidFileIntegrityException
	{
		if (verified)
		{
			return fileContents;
		}
		else
		{
			throw new InvalidFileIntegrityException('[' + fileName + "] could not be verified!");
		}
	}
	
	/**
	 * Extracts the MD5 from the checksum line
	 * 
	 * @param firstLine
	 *            the firstLine
	 * @return the extracted MD5
	 * @throws InvalidFileIntegrityException
	 *            if the md5 could not be extracted
	 */
	private String extractMd5(final String firstLine) throws InvalidFileIntegrityException
	{
		final String[] split = firstLine.split(KEY_VALUE_SEPARATOR);
		if (split.length == 2)
		{
			return split[1].trim();
		}
		else
		{
			throw new InvalidFileIntegrityException("Unable to extract CheckSum from [" + firstLine + ']');
		}
	}

	/**
	 * Checks whether the given line starts with the defined HASHCODE_KEY
	 * 
	 * @param firstLine
	 *            the line to check, may be <code>null</code> for an empty file
	 * @return <code>true</code> if the given line starts with the defined HASHCODE_KEY,
	 *         <code>false</code> otherwise
	 */
	private boolean hasHashCode(final String firstLine)
	{
		return firstLine != null && firstLine.startsWith(HASHCODE_KEY);
	}

	/**
	 * Creates the Md5 for the contents of the file
	 * 
	 * @return the created Md5 checksum
	 * @throws IOException
	 *             if an I/O error occurred
	 */
	private String getCurrentMd5() throws IOException
	{
		MessageDigest md5;
		try
		{
			md5 = MessageDigest.getInstance("MD5");
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new InvalidFileIntegrityException("unable get instance of MD5", e);
		}
		
		md5.update(fileContents.getBytes());
		final byte[] digest = md5.digest();
		final StringBuffer stringBuffer = new StringBuffer();
		for (byte current : digest)
		{
			stringBuffer.append(Integer.toHexString((current & 0xff) | 0x100).substring(1,3));
		}
		return stringBuffer.toString();
	}
	
	
	
}
