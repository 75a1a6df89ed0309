/*
 * Offers two static helpers. One gives a short page CRC: the hex of the last four bytes of
 * CBTypeCRCCalculator's digest. The other loads the project's CRC properties file. Both log
 * failures and return a fallback instead of throwing.
 */
package com.dravera.pas.pmulti.logic.crc;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;

public class MultiCRCUtils 
{
	private static Logger _logger = PlatformCorePlugin.getLogger(MultiCRCUtils.class);
	
	/**
	 * Returns "" when the digest cannot be computed; otherwise, for a 16-byte digest, bytes 12 to
	 * 15 become eight hex characters.
	 */
	public static String calculateCRC(Page page)
	{
		String crc = "";
		MultiMD5 md5 = null;
		try 
		{
			md5 = new CBTypeCRCCalculator(page).getCRC();
		} 
		catch (NoSuchAlgorithmException e) 
		{
			_logger.error(e);
		} 
		catch (DigestException e) 
		{
			_logger.error(e);
		}
		if(md5 != null)
		{
			byte[] bytes = md5.getBytes();
			byte[] last4Bytes = new byte[4];
			int srcStartPos = bytes.length - 4;
			System.arraycopy(bytes, srcStartPos, last4Bytes, 0, 4);
			crc = MD5Calculator.toHexString(last4Bytes); 
		}
		return crc;
	}

	/**
	 * Reads src/crc#Multi.properties from the project; if the folder or file is missing, the
	 * returned Properties is empty.
	 */
	public static Properties loadCrcProperties(Project project) 
	{
		Properties crcProps = new Properties();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		
		IFolder propertiesFolder = pasProject.getFolder("src");
		if (propertiesFolder.exists() == true)
		{
			IFile crcFile = propertiesFolder.getFile("crc#Multi.properties");
			if(crcFile.exists())
			{
				FileInputStream fis = null;
				try 
				{
					fis = new FileInputStream(crcFile.getLocation().toFile().getAbsolutePath());
					crcProps.load(fis);
				} 
				catch (FileNotFoundException e) 
				{
					_logger.error(e);
				} 
				catch (IOException e) 
				{
					_logger.error(e);
				} 
				finally 
				{
					// Closing in finally releases the stream even when loading fails; close errors
					// are only logged.
					if (fis != null) 
					{
						try {
							fis.close();
						} catch (Exception e) {
							_logger.error(e);
						}
					}
				}
				
			}
		}
		
		return crcProps;
	}
}
