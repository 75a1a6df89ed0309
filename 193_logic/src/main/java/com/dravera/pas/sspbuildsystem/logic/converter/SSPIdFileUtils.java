/*
 * Creates sspid.log in an existing directory, replacing any older copy, then appends lines through
 * static methods that share the _logFile set at creation. Unlike the UAI variant, it does not
 * create missing directories and writes the caller's line before the header. Until
 * createSSPIdLogFile has run, _logFile is null and writes fail silently apart from logging. Here
 * the single-line write is synchronized and the list write is not.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * Utility to create a log file with SSP ids.
 * 
 *
 */
public class SSPIdFileUtils {
	private static final String SSPID_LOG_FILE_NAME = "sspid.log";
	
	/**
	 * Reassigned by every createSSPIdLogFile call; both write overloads read it without checking
	 * for null.
	 */
	private static File _logFile;
	
	private static Logger logger = null;
	/**
	 * 
	 * @return Logger
	 */
	public static Logger getLogger() {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(XMLBinConverter.class);
		}
		return logger;
	}
	
	/**
	 * Creates the sspid log file in the given location and writes the given line followed by the header.
	 * @param basePath
	 * @param sspIdLine
	 * @throws PASException
	 */
	public static void createSSPIdLogFile(String basePath, String sspIdLine) throws PASException {
		String sspIdLogFileName;
		String location;
		
		sspIdLogFileName=SSPID_LOG_FILE_NAME;
		getLogger().trace("Creating sspid log file named: "+sspIdLogFileName);
		
		location = basePath;
		getLogger().trace("Creating sspid log file at location: "+location);
		
		_logFile = new File(location, sspIdLogFileName);
		// Deletion must succeed so that createNewFile returns true; otherwise a checked
		// PASException stops creation.
		if (_logFile.exists() && !_logFile.delete()) {
			getLogger().error("Error deleting existing sspid log file named: "+sspIdLogFileName);
			getLogger().error("Error deleting existing sspid log file at location: "+location);
			throw new PASException("Failed to delete existing sspid log file:"+sspIdLogFileName);
					
		}
		try {
			// basePath must already exist, because no directories are made here; a missing parent
			// makes createNewFile throw an IOException, which is rethrown wrapped in a
			// RuntimeException.
			if (!_logFile.createNewFile()) {
				getLogger().error("Error creating sspid log file named: "+sspIdLogFileName);
				getLogger().error("Error creating sspid log file at location: "+location);
				throw new RuntimeException("Unable to create sspid log file:"+sspIdLogFileName);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Error unable to create sspid log file named: "+sspIdLogFileName);
			getLogger().error("Error unable to create sspid log file at location: "+location);
			throw new RuntimeException(e);
		}
		
		String header = "SSPIDName  |  SSPIDAlgorithm  |  ChannelId  |  FS/ST  |  SSPIDMD5";
		// The order matters: the file begins with sspIdLine, and the header comes second.
		writeSspIdToSspIdLog(sspIdLine);
		writeSspIdToSspIdLog(header);
	}
	
	/**
	 * Synchronized on the class; each call reopens the file in append mode, and failures are
	 * logged at trace level and swallowed.
	 */
	public synchronized static void writeSspIdToSspIdLog(String sspIdLine) {
		BufferedWriter bw = null;
		try {

			// APPEND MODE SET HERE
			bw = new BufferedWriter(new FileWriter(_logFile, true));
			bw.write(sspIdLine);
			bw.newLine();
			bw.flush();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().trace(e.getLocalizedMessage(), e);
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException ex) {
					ExceptionLogger.logException(ex);
					getLogger().error(null, ex);
				}
			}
		}
	}
	
	/**
	 * Not synchronized; each line is flushed as it is written, so a failure partway through keeps
	 * the earlier lines.
	 */
	public static void writeSspIdToSspIdLog(List<String> sspIdLines) {
		BufferedWriter bw = null;
		try {

			// APPEND MODE SET HERE
			bw = new BufferedWriter(new FileWriter(_logFile, true));
			for (String sspIdLine : sspIdLines) {
				bw.write(sspIdLine);
				bw.newLine();
				bw.flush();
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().trace(e.getLocalizedMessage(), e);
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException ex) {
					ExceptionLogger.logException(ex);
					getLogger().error(null, ex);
				}
			}
		}
	}

}
