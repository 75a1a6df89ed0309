/*
 * Verifies and loads DDF XML configuration files. parseFiles takes either one file whose name ends
 * in .ddf.xml, in any case, or a directory, whose matching files getFiles lists. For each file,
 * checkSHA256 first recomputes a SHA-256 over the text with the stored value between the CheckSum
 * tags removed and compares it with that stored value. Only then does getConfiguration unmarshal
 * the file into a DDFType, using one shared Unmarshaller. A checksum or unmarshal failure on any
 * file ends the whole call, so no partial list is returned.
 */
package com.dravera.pas.services.core.ddfservice.logic.parser;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

public class DDFProcessor {
	private static final String XML_FILE_EXTENSION=".ddf.xml";
	private static final String PAS_JAXB_MODEL = "com.dravera.pas.services.core.ddfservice.model.jaxb";
	
	/**
	 * Policies for a mismatching checksum: IGNORE only logs, FIX logs and writes the computed
	 * value back into the file, THROW raises PASCRCException without logging.
	 */
	private enum WhatToDoWithBadChecksums{ IGNORE, FIX, THROW };
	
	private static final String SHA256StartTag = "<CheckSum>";
	private static final String SHA256EndTag = "</CheckSum>";
	
    private static Logger getLogger() {
    	return PlatformCorePlugin.getLogger(DDFProcessor.class);
    }
    
	public static List<DDFType> parseFiles(File ddfFileLocation) throws JAXBException {
		
		List<File> listOfDDFFiles = new ArrayList<>();
		List<DDFType> listOfDDFConfigurations = new ArrayList<>();
		boolean isValidDDFFile = false;
		
		//Logic to see if the file parameter that was passed in is a directory or a file
		String fileName = ddfFileLocation.getName();
		// An empty name is logged as a handled exception, and the location is then listed as a
		// directory; a name without the suffix takes the same path without logging.
		if(fileName != null && !fileName.equals("")){
			if(fileName.toLowerCase().endsWith(XML_FILE_EXTENSION)){
				isValidDDFFile = true;
			}
		}else{
			ExceptionLogger.handledException("No DDF file name give, processing directory name", new Exception("No DDF file name give, processing directory name"));
		}
		
		if (listOfDDFConfigurations.isEmpty())
		{
			if(isValidDDFFile){
				listOfDDFFiles.add(ddfFileLocation);
			}else{
				listOfDDFFiles = getFiles(ddfFileLocation);
			}

			JAXBContext jc = JAXBContext.newInstance(PAS_JAXB_MODEL);
			Unmarshaller um = jc.createUnmarshaller();
	 
			for (File f: listOfDDFFiles)
			{
				// The checksum is checked before unmarshalling, so a file that fails it is never
				// parsed and the files after it are not processed.
				checkSHA256(f);
				listOfDDFConfigurations.add(getConfiguration(um, f));
			}	 
	
			return listOfDDFConfigurations;
		}
		
		return listOfDDFConfigurations;
	}
	
	
	public static DDFType getConfiguration(Unmarshaller um, File xmlFile) throws JAXBException {
		try {
			@SuppressWarnings("unchecked")
			JAXBElement<DDFType> jaxBElement = (JAXBElement<DDFType>)um.unmarshal(xmlFile);	        
	        
			return jaxBElement.getValue();
		} catch (JAXBException jaxBException) {
			// The failure is logged as unhandled and then rethrown unchanged to the caller.
			ExceptionLogger.unhandledException(new Exception("Error unmarshaling network device DDF file", jaxBException));
			throw jaxBException;
		}
		
	}
	
	public static List<File> getFiles(File location)
	{

		List<File> files = new ArrayList<>();
		
		//Filter for the reading of the ddf configuration files
		FilenameFilter filter = new FilenameFilter() {
		  @Override
		  public boolean accept(File dir, String name) {
		      // Unlike the case-insensitive check in parseFiles, this match is case-sensitive, so
		      // a file ending in .DDF.XML is not picked up from a directory.
		      return name.endsWith(XML_FILE_EXTENSION);
		  }
		};
		
		String[] fileListing = location.list(filter);
		// list returns null when location is not a directory or cannot be read, which yields an
		// empty list; file order is whatever list returns.
		if(fileListing != null)
		{
			for (int i=0; i<fileListing.length; i++)
			{
				files.add(new File(location + File.separator + fileListing[i]));
			}
			return files;
		}
		
		return files;
	}	
	
	
	private static void checkSHA256(File ddfFile) throws PASCRCException {

		WhatToDoWithBadChecksums whatToDoWithBadChecksums = WhatToDoWithBadChecksums.THROW;
		
		String sha256Value="";	// calculated checksum over ddf file data
		
		StringBuilder ddfContents = getDDFFileContents(ddfFile);
		
		//get MessageDigest Values from DDF
		
		//get startpos
		if (-1 == ddfContents.indexOf(SHA256StartTag))
		{
			throw new PASCRCException("Hash Code Comparison failed: no hash code available");
		}
		// Points just past the first start tag; the end index below is the first end tag, and both
		// bound the stored value.
		int sha256StartTagIndex = ddfContents.indexOf(SHA256StartTag) + SHA256StartTag.length();
		
		//get endpos: end position of sha256 value = start position of endtag
		int sha256EndTagIndex = ddfContents.indexOf(SHA256EndTag);
		if (-1 == sha256EndTagIndex)
		{
			throw new PASCRCException("Hash Code Comparison failed: no hash code available");
		}

		//get stored sha256 value
		String ddfSHA256Value = ddfContents.substring(sha256StartTagIndex, sha256EndTagIndex);	// receive current hash code value from ddf file
		
		//delete ddf hash code value from ddfContents (to get same string for hash code calculation as used for original file generation)
		ddfContents.delete(sha256StartTagIndex, sha256EndTagIndex);
		
		// calculate hash code over ddfContents without hash code value
		
		String ddfString = ddfContents.toString();	// ddf file contents without hash code
		
		try {
			// The hash covers the whole text with the tags kept but the value between them
			// removed, so <CheckSum>ab12</CheckSum> is hashed as <CheckSum></CheckSum>. Bytes come
			// from the platform default charset.
			sha256Value = calculateSHA256(ddfString);	// this sha256Value is used for different ddf modifications and error handlings after
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
			ExceptionLogger.handledException("No such coding algorithm found!", noSuchAlgorithmException);
			throw new RuntimeException(noSuchAlgorithmException);
		}
		 catch (Exception unknownException) {
			ExceptionLogger.handledException("Unknown exception during validation of DDF file encoding", unknownException);

			throw new RuntimeException(unknownException);
		}
		
		// Next, the stored value is parsed as hex and re-rendered in lowercase without leading
		// zeros, matching calculateSHA256's format: a stored 00AB compares as ab. A value that is
		// not valid hex makes BigInteger throw NumberFormatException.
		if (ddfSHA256Value.isEmpty())
		{
			throw new PASCRCException("Hash Code Comparison failed: no hash code available");
		}
		
		else if (!(new BigInteger(ddfSHA256Value, 16).toString(16)).equals(sha256Value))
		{
			if (WhatToDoWithBadChecksums.THROW != whatToDoWithBadChecksums) {
				getLogger().warn("Checksum wrong in "+ddfFile);
				getLogger().warn("Checksum is "+ddfSHA256Value);
				getLogger().warn("Should be       "+sha256Value);
			}

			if (WhatToDoWithBadChecksums.FIX == whatToDoWithBadChecksums) {
				
				// Reinserting at the start index puts the computed value exactly where the stored
				// one was deleted, before the whole file is rewritten.
				ddfContents.insert(sha256StartTagIndex, sha256Value);
				
				try {
					BufferedWriter bw = new BufferedWriter(new FileWriter(ddfFile));
					bw.append(ddfContents);
					bw.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
			
			if (WhatToDoWithBadChecksums.THROW == whatToDoWithBadChecksums) {
				throw new PASCRCException("Hash Code Comparison failed: Configuration files have been modified");
			}
		}

	}
	
	private static StringBuilder getDDFFileContents(File ddfFile) {
		StringBuilder contents = new StringBuilder();
		try {
			BufferedReader input=new BufferedReader(new FileReader(ddfFile));
			try {
			     // Reads one char at a time while the reader reports ready. On IOException, what
			     // was read so far is returned; an empty result then fails checkSHA256 for lacking
			     // the start tag.
			     while (input.ready()) {
			       contents.append((char)input.read());
			     }
			} finally {
				input.close();
			}
		} catch (IOException ioException) {
			ExceptionLogger.unhandledException(new Exception("Error reading the DDF file content", ioException));
		}
		return contents;
	}
	
	private static String calculateSHA256(String ddfContents) throws NoSuchAlgorithmException{
		String shaCode = "";
		MessageDigest md;
		md = MessageDigest.getInstance("SHA-256");
		md.reset();
		
		byte[] messageDigest = md.digest(ddfContents.getBytes());
		// Signum 1 keeps the value positive; toString(16) gives lowercase hex with no leading
		// zeros, so the result can be shorter than 64 characters.
		BigInteger number = new BigInteger(1,messageDigest);
		shaCode = number.toString(16);
		return shaCode;
	}
}
