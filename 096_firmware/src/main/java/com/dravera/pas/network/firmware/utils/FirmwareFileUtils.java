package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.FirmwareVersionInfo;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.LanguageSwitchHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.eclipse.core.runtime.Assert;

public class FirmwareFileUtils {
		
	// Header files end with ".xml" but not with ".ddf.xml";
	// both extensions are needed to tell them apart from the other XML files.
	public final static String DDF_FILE_EXTENSION = ".ddf.xml";
	public final static String XML_FILE_EXTENSION = ".xml";
	/**
    * Public static final variable that stores the Temp directory location for the firmware store
    */
    public static final String FIRMWARE_TEMP_DIR =  new File(System.getProperty("java.io.tmpdir"), "pasFirmwareTemp").getPath() + File.separator;
    
    /**
     * Public static final variable that stores the main directory location for the firmware store
     */
    public static final String FIRMWARE_STORE_DIR = new File(System.getProperty("java.io.tmpdir"), "pasFirmwareStore").getPath();
     
    // Firmware version value that overrides the version comparison;
    // a header with this version is never regarded as up to date.
    private static long OVERRIDE_FW_VERSION = 0xffffffffL;
    
    // Closing tag of the order numbers in the header file.
	private static final String ORDER_NO_END_TAG = "</OrderNumber>";

	private static FirmwareFileUtils _instance = null;
	
	private File _firmwareStoreDir;
	private File _firmwareTempDir;
	
	public static FirmwareFileUtils getInstance() {
		if (_instance == null) {
			_instance = new FirmwareFileUtils();
		}
		
		return _instance;
	}
	
	private FirmwareFileUtils() {
		_firmwareStoreDir = new File(FIRMWARE_STORE_DIR);
		_firmwareTempDir = new File(FIRMWARE_TEMP_DIR);
	}
	
	private boolean ensureThatFirmwareDirectoriesExist() {
		boolean directoriesExist = true;
		
		if(!_firmwareStoreDir.exists()) {
			directoriesExist = _firmwareStoreDir.mkdir();
		}
		
		if(!_firmwareTempDir.exists()) {
			directoriesExist = _firmwareTempDir.mkdir();
		}
		
		return directoriesExist;
	}

	/*
	 * This method gets the directories of the product firmware
	 * files from the zip and creates the corresponding directories
	 * in the 'pasFirmwareStore'. Files in already existing
	 * directories are removed.
	 * This method, however, does not extract
	 * the files in the zip file.
	 */
	public boolean initFirmwareStoreForZipFile(String zipLocation) {
		// An order number that resolves outside the store, such as "../x", is rejected. Processing
		// stops at the first failure, and directories already created are left in place.
		ensureThatFirmwareDirectoriesExist();
		
		ArrayList<String> deviceTypeDirNames = getDeviceTypeDirNamesFromZip(zipLocation);
		for (String currDeviceOrderNoDirName : deviceTypeDirNames) {
			File headModuleSubDirectory = new File(FIRMWARE_STORE_DIR + File.separator + currDeviceOrderNoDirName); 
			if(!isInsideDirectory(FIRMWARE_STORE_DIR, headModuleSubDirectory.getPath())) {
				Activator.getDefault().getLogger().error("Directory is outside of the firmware store - " + currDeviceOrderNoDirName);
				return false;
			}
			if(!headModuleSubDirectory.exists()) {
				if(!headModuleSubDirectory.mkdir()) {
					Activator.getDefault().getLogger().error("Could not create - " + headModuleSubDirectory.getPath());
					return false;
				}
			} else {
				// Only plain files are removed here; sub-directories of an existing device
				// directory remain.
				FirmwareFileUtils.getInstance().clearFilesFromDirectory(headModuleSubDirectory);
			}
		}
		return true;
	}
	
	/*
	 *  For creating Sub-Directories.
	 */
	public ArrayList<String> getDeviceTypeDirNamesFromZip(String zipLocation) {
		// Stays null when the zip has no header entry or cannot be read. When there are several
		// headers, only the order numbers of the last one read are returned.
		ArrayList<String> orderNumberDirNames = null;
		ZipFile zipFile = null;
		
		try {
			zipFile = new ZipFile(zipLocation);
			Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
		    while(enumeration.hasMoreElements()) {
		    	
		    	ZipEntry zipEntry = enumeration.nextElement();
		    	if (zipEntry.getName().endsWith(XML_FILE_EXTENSION) && !zipEntry.getName().endsWith(DDF_FILE_EXTENSION)) {
		    		String finalStr = "";
		    		String str = "";
		    		BufferedReader br = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipEntry)));
		    		while((str = br.readLine()) != null) {
		    			finalStr += str;
		    		}
		    		// Lines are joined without line breaks, so a tag split across lines is still
		    		// found.
		    		orderNumberDirNames = processHeaderFileContents(finalStr);
		    		br.close();
		    	}
		    }
		}
		catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		finally {
			try {
				if (zipFile != null) {
					zipFile.close();
				}
			}
			catch (IOException ioe) {
				ExceptionLogger.logException(ioe);
			}			
		}
		return orderNumberDirNames;
	}
	
	/*
	 *  Extracts the order numbers from the header file contents.
	 *  Excerpt of the file contents - 
	 *	    <Plc>
	 *	      <OrderNumber>ICPC-L1-C</OrderNumber>
	 *	    </Plc>
	 *	    <RemoteTeachInterface>
	 *	      <OrderNumber>PNS1CPULH12/16</OrderNumber>
	 *	    </RemoteTeachInterface>
	 * 
	 * A system topology can have more than one of these (e.g. PACGEL b/w Head Module and ICPC)
	 * 
	 */
	private ArrayList<String> processHeaderFileContents(String fileContents) {
		// Each order number is the text between the nearest '>' before an end tag and that tag.
		// For example, "<OrderNumber>ICPC-L1-C</OrderNumber>" yields "ICPC-L1-C". Duplicates are
		// kept, and the order in the file is preserved.
		ArrayList<String> orderNumbers = new ArrayList<String>();
		
		int indexOfOrderNoEndTag = fileContents.indexOf(ORDER_NO_END_TAG, 0);
		
		while(indexOfOrderNoEndTag != -1) {
			char currChar = ' ';
			int tempIndex = indexOfOrderNoEndTag-1;
			currChar = fileContents.charAt(tempIndex);
			while(currChar != '>') {
				tempIndex --;
				currChar = fileContents.charAt(tempIndex);
			}
			
			orderNumbers.add(fileContents.substring(tempIndex + 1, indexOfOrderNoEndTag));
			
			indexOfOrderNoEndTag = fileContents.indexOf(ORDER_NO_END_TAG, indexOfOrderNoEndTag + ORDER_NO_END_TAG.length() + 1);
		}
		
		return orderNumbers;
	}

	/*
	 * This method extracts the firmware zip fole contents
	 * in the 'pasFirmwareStore'. This method separates
	 * the files into multiple sub-directories.
	 */
	public FirmwareMessage extractFirmwareZipFileInFirmwareDir(String zipLocation) {
		// Stays null when the zip yields no order numbers. Otherwise it holds the first ERROR or
		// the result for the last order number.
		FirmwareMessage result = null;
		
		ArrayList<String> orderNumberList = getDeviceTypeDirNamesFromZip(zipLocation);
		for (String currOrderNo : orderNumberList) {				
			result = extractToDirectory(currOrderNo, zipLocation);
			if(result.getState().equals(FirmwareMessage.State.ERROR)) {
				// The error message returned from extractToDirectory is passed on without adding anything below. 
				break;
			}
		}
		
		return result;
	}
	
	/*
		This function extracts the contents of the .zip folder to the ".../pasFirmwareStore" directory
	*/
	private FirmwareMessage extractToDirectory(String orderNo, String zipLocation) {
		FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.INFO, PluginTexts.FirmwareUpdateManager_INFO_FilesExtracted);
		ZipInputStream zipInputStream = null;
		
		FileOutputStream fileOutputStream = null;
		try {
			byte[] buf = new byte[1024];
			
			zipInputStream = new ZipInputStream(new FileInputStream(zipLocation));
			ZipEntry zipEntry = zipInputStream.getNextEntry();
			
			while(zipEntry != null) {
				String zipEntryName = zipEntry.getName();
				String filePath = "";
				
				String orderNoDirPath = FIRMWARE_STORE_DIR + File.separator + orderNo;
				filePath = orderNoDirPath + File.separator + zipEntryName;
				// Both checks are needed: the order number must not leave the store, and the entry
				// name must not leave the order-number directory.
				if (!isInsideDirectory(FIRMWARE_STORE_DIR, orderNoDirPath) || !isInsideDirectory(orderNoDirPath, filePath)) {
					throw new IOException("Zip entry is outside of the target directory: " + zipEntryName);
				}
				fileOutputStream = new FileOutputStream(filePath);
				
				int n;
				// A read of -1 marks the end of the current entry, not of the whole stream.
				while((n = zipInputStream.read(buf, 0, 1024)) > -1) {
					fileOutputStream.write(buf, 0, n);
				}
				
				// TODO: Need to check whether there are any additional header instances?
				if (zipEntry.getName().endsWith(XML_FILE_EXTENSION) && !zipEntry.getName().endsWith(DDF_FILE_EXTENSION)) {
					// Header entries are also copied into the temp directory for later version
					// checks.
					storeHeaderInTempDir(filePath, orderNo);
				}
				
				fileOutputStream.close();
				
				zipEntry = zipInputStream.getNextEntry();
			}
		}
		catch (IOException ioex) {
			ExceptionLogger.logException(ioex);
			result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError);
		}
		finally {
			try {
				zipInputStream.close();
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			}
			catch(IOException ioex) {
				ExceptionLogger.logException(ioex);
				result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError);
			}
		}
		return result;
	}
	
	/*
	 * This method stores the header file in the
	 * archive directory. The name of the directory 
	 * is the device type. This directory is located
	 * within the temp directory.
	 */
	private void storeHeaderInTempDir(String firmwareStoreHeaderFilePath, String deviceType) {
		FileInputStream fis = null;
		FileOutputStream fileOutputStream = null;
		byte[] buf = new byte[1024];
		if (!isInsideDirectory(FIRMWARE_TEMP_DIR, FIRMWARE_TEMP_DIR + File.separator + deviceType)) {
			Activator.getDefault().getLogger().error("Directory is outside of the firmware temp directory - " + deviceType);
			return;
		}
		try {
			
			/*
			 * Delete the old header if present and archive new header.
			 * This will ensure only one header is present per device type.
			 */
			clearDirectory(new File(FIRMWARE_TEMP_DIR + File.separator + deviceType + File.separator));
						
			File firwareStoreHeaderFile = new File(firmwareStoreHeaderFilePath);
			fis = new FileInputStream(firwareStoreHeaderFile);
			
			File destinationDir = new File((FIRMWARE_TEMP_DIR + deviceType + File.separator));
			if(!destinationDir.exists()) {
				destinationDir.mkdir();
			}
			
			String tempDirFilePath = destinationDir.getPath() + File.separator + firwareStoreHeaderFile.getName();
			fileOutputStream = new FileOutputStream(tempDirFilePath);
			
			int n = -1;
			while((n = fis.read(buf, 0, 1024)) > -1) {
				fileOutputStream.write(buf, 0, n);
			}
		}		
		
		catch (FileNotFoundException fnfEx) {
			ExceptionLogger.logException(fnfEx);
		}
		catch (IOException ioEx) {
			ExceptionLogger.logException(ioEx);
		}
		finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				// This removes plain files at the top level of the temp directory, including any
				// header placed there by extractHeaderFileFrom; device sub-directories stay.
				clearFilesFromDirectory(new File(FIRMWARE_TEMP_DIR));
			}
			catch (IOException ioex) {
				ExceptionLogger.logException(ioex);
			}
		}
	}

	/*
	 * Validates the ZIP file contents.
	 * The zip file is valid if it contains at least one header file
	 * (an ".xml" file that is not a ".ddf.xml" file).
	 */
	public boolean validateZipFile(String zipLocation) {
		// A zip that cannot be opened is reported as invalid, just like one without a header.
		String entry = "";
		int xmlcount = 0;
		
		try {
			ZipFile zipFile = new ZipFile(zipLocation);
			@SuppressWarnings("rawtypes")
			Enumeration entries = zipFile.entries();
			while(entries.hasMoreElements()) {
			 entry =((ZipEntry) entries.nextElement()).getName();
			 if( entry.endsWith(XML_FILE_EXTENSION) && !entry.endsWith(DDF_FILE_EXTENSION)) //To count only Head Module xml's
				{
					   xmlcount++;
				}
			}				
			zipFile.close();
		}
		
		catch (IOException ioEx) {
			ExceptionLogger.logException(ioEx);
		}

		if(xmlcount > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/*
	 * This method checks if the firmware present in the zip file is upto date or not.
	 */
	public boolean checkIfFirmwareIsUpToDate(String incomingFileZipLocation) {
		// Unless a missing directory ends the loop with false, the result reflects the last order
		// number checked. A temp directory with zero files, or with more than one, counts as up to
		// date.
		boolean result = false;
		String incomingHeaderFilePath = "";
		
		try {
			incomingHeaderFilePath = FirmwareFileUtils.getInstance().extractHeaderFileFrom(incomingFileZipLocation);
			ArrayList<String> orderNumberDirNames = getDeviceTypeDirNamesFromZip(incomingFileZipLocation);
			for (String currOrderNoDirName : orderNumberDirNames) {
				String existingHeaderTempDirPath = FIRMWARE_TEMP_DIR + File.separator + currOrderNoDirName;
				File existingHeaderTempDir = new File(existingHeaderTempDirPath);
				if(!existingHeaderTempDir.exists()) {
					// Temp dir does not exists == Firmware has not been updated even once since last restart(OR)
					// no Firmware archived for the device. Hence return false to indicate firmware is not uptodate.
					result =  false;
					break;
				}
				else {
					// In the pasFirmwareTemp/<<OrderNo>> directory, there shall be one and only one file or no file.
					// If there is a file, then that indicates that 'Firmware has been updated since last restart'.
					File[] filesInTempDir = existingHeaderTempDir.listFiles();
					if(filesInTempDir.length == 1) {
						String currentFirmwareHeaderPath = filesInTempDir[0].getPath();
						result = isFirmwareUpToDate(currentFirmwareHeaderPath, incomingHeaderFilePath);
					} else {
						result = true; // No firmware in the Temp dir => Firmware is uptodate
					}
				}
			}
		}
		
		catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		return result;
	}
	
	
	
	/*
	 * This method extracts the Head Module Header file.
	 * This file is extracted in 'pasFirmwareTemp' directory
	 * as a temporary file.
	 */
	private String extractHeaderFileFrom(String zipLocation) {
		String headerFilePath = null;
		byte[] buf = new byte[1024];
		ensureThatFirmwareDirectoriesExist();
		
		ZipInputStream zipInputStream = null;
		
		FileOutputStream fileOutputStream = null;
		try {
			zipInputStream = new ZipInputStream(new FileInputStream(zipLocation));
			ZipEntry zipEntry = zipInputStream.getNextEntry();
			while (zipEntry != null) {
				String zipEntryName = zipEntry.getName();
				
				//To get only Head Module xml's - to filter the Firmware specific files
				if (zipEntryName.endsWith(XML_FILE_EXTENSION) && !zipEntryName.endsWith(DDF_FILE_EXTENSION)) {
					String entryFilePath = FIRMWARE_TEMP_DIR + zipEntryName;
					if (!isInsideDirectory(FIRMWARE_TEMP_DIR, entryFilePath)) {
						throw new IOException("Zip entry is outside of the target directory: " + zipEntryName);
					}
					headerFilePath = entryFilePath;
					fileOutputStream = new FileOutputStream(headerFilePath);
					
					int n;
					while((n = zipInputStream.read(buf, 0, 1024)) > -1) {
						fileOutputStream.write(buf, 0, n);
					}	
					fileOutputStream.close();
					break;
				}
				zipEntry = zipInputStream.getNextEntry();
			}
		}
		catch (IOException ioex) {
			ExceptionLogger.logException(ioex);
		}
		finally {
			try {
				if(zipInputStream != null) {
					zipInputStream.close();
				}
				if(fileOutputStream != null) {
					fileOutputStream.close();
				}
			}
			catch(IOException ex) {
				ExceptionLogger.logException(ex);
			}
		}
		
		return headerFilePath;
	}
	
	/*
	 * This method returns true if the firmware of the existing
	 * header is newer than the firmware of the new header.
	 */
	private boolean isFirmwareUpToDate(String existingHeaderFilePath, String newHeaderFilePath) {
		// Returns true only when the new firmware is lower than the existing one; with equal versions
		// the revisions decide. For example, existing 5 and new 4 gives true, while new 6 gives false.
		boolean retVal = false;
		
		FirmwareVersionInfo versionInfoExistingFile = FirmwareParsingUtil.extractVersioningInfoFrom(existingHeaderFilePath);
		FirmwareVersionInfo versionInfoNewFile = FirmwareParsingUtil.extractVersioningInfoFrom(newHeaderFilePath);
		
		Assert.isNotNull(versionInfoExistingFile);
		Assert.isNotNull(versionInfoNewFile);

		long versionFwExisting = versionInfoExistingFile.getFirmwareVersion();
		long versionFwNew = versionInfoNewFile.getFirmwareVersion();
		
		long revisionFwExisting = versionInfoExistingFile.getFirmwareRevision();
		long revisionFwNew = versionInfoNewFile.getFirmwareRevision();
		
		// The override version is never regarded as up to date.
		if ((versionFwExisting == OVERRIDE_FW_VERSION || versionFwNew == OVERRIDE_FW_VERSION)) {
			retVal = false;
		} 
		else {
			if(versionFwNew - versionFwExisting > 0) {
				retVal = false;
			} else if(versionFwNew == versionFwExisting) {
				if(revisionFwNew - revisionFwExisting >= 0) {
					retVal = false;
				} else {
					retVal = true;
				}
			} else {
				retVal = true;
			}
		}
		return retVal;
	}
	
	/*
	 * This method is called before the files are 
	 * extracted to any directory. This method ensures
	 * that the target directories are empty.
	 */
	public boolean clearDirectory(File dir) {
	    if (dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i = 0; i < children.length; i++) {
	            boolean success = clearDirectory(new File(dir, children[i]));
	            if (!success) {
	                return false;
	            }
	        }
	    }// The directory is now empty so delete it
	    
	    // This check is required to keep the parent directory intact.
	    if(!(dir.getName().endsWith("pasFirmwareStore") || dir.getName().endsWith("pasFirmwareTemp"))) {
	    	dir.delete();
		}	    
	    return true;
	}
	
	/**
	 * dir must be an existing directory, because listFiles returns null otherwise. Deletion stops
	 * at the first file that cannot be deleted.
	 */
	public boolean clearFilesFromDirectory(File dir) {
		File[] filesInDir = dir.listFiles();
		for(int i = 0; i < filesInDir.length; i++) {
			if (!filesInDir[i].isDirectory() && !filesInDir[i].delete()) {
                return false;
			}
		}
		return true;
	}
	
	public boolean doesFirmwareDirExistForDevice(ArrayList<String> deviceTypes) {
		for(String currDeviceOrderNoDirName : deviceTypes) {
			File deviceFirmwareDir = new File(FIRMWARE_STORE_DIR + File.separator + currDeviceOrderNoDirName);
			if(!deviceFirmwareDir.exists()) {
				return false;
			}
		}
		return true;
	}
	
	public boolean areFirmwareDirectoriesEmpty() {
		// Both directories must already exist, because listFiles returns null for a missing
		// directory.
		if (_firmwareStoreDir.listFiles().length == 0 && _firmwareTempDir.listFiles().length == 0) {
			return true;
		}
		return false;
	}
	
	/*
	 * This function returns the path of the
	 * product information PDF document in the 'FirmwareStore'.
	 * There would be two documents - a. One in english; b. One in german
	 * The current locale is considered for choosing the document.
	 * By default, if the current locale is not english, then the german
	 * document is chosen.
	 * 
	 * Note - 'DE' indicates german and 'EN' indicates english documents
	 * are required to be given accordingly.
	 */
	public String getFilePathForPDFProductInfoFile(String zipLocation) {
		
		try {
			ArrayList<String> orderNumberDirNames = getDeviceTypeDirNamesFromZip(zipLocation);
			// Only the first order number of the zip is used to locate the documents.
			String deviceType = orderNumberDirNames.get(0);
			String existingHeaderTempDirPath = FIRMWARE_STORE_DIR + File.separator + deviceType;
			File extractedFirmwareDir = new File(existingHeaderTempDirPath);
			if(extractedFirmwareDir.exists() && extractedFirmwareDir.isDirectory()) {
				boolean isEnglish = LanguageSwitchHelper.isCurrentLocaleSame("en");
				if(isEnglish) {
					// If no PDF matches, the result is the directory path followed by a separator.
					// If the directory does not exist or an error occurs, the result is "".
					return existingHeaderTempDirPath + File.separator + getProductModificationFilenameForLocale(extractedFirmwareDir, "en");
				} else {
					// TODO - Check for "de" locale? Also, can this code be refactored for general functionality? Currently it has a fixed set of product docs for en and de.
					return existingHeaderTempDirPath + File.separator + getProductModificationFilenameForLocale(extractedFirmwareDir, "de");
				}
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		
		return "";
	}
	
	/**
	 * Both paths are made canonical first, so ".." segments and links are resolved before
	 * comparing. The separator is appended so that a sibling such as "/tmp/pasFirmwareStoreX" does
	 * not match the base "/tmp/pasFirmwareStore". The base directory itself is not counted as
	 * inside, and any failure to resolve a path counts as outside.
	 */
	private static boolean isInsideDirectory(String baseDirPath, String path) {
		try {
			String basePath = new File(baseDirPath).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.startsWith(basePrefix);
		} catch (IOException ioex) {
			ExceptionLogger.logException(ioex);
			return false;
		}
	}
	
	private String getProductModificationFilenameForLocale(File firmwareDirectory, String locale) {
		for(File currFile : firmwareDirectory.listFiles()) {
			// The locale must appear in upper case between dashes, for example "Info-EN-1.pdf" for
			// "en". The first match in listing order wins.
			if(currFile.getName().endsWith(".pdf") && currFile.getName().contains("-" + locale.toUpperCase() + "-")) {
				return currFile.getName();
			}
		}
		return "";
	}
}
