/*
 * Creates uaisspid.log in a given directory, replacing any older copy and writing a column header,
 * then appends SSP id lines to it. createSSPIdUAILogFile must run first, because it sets the
 * static _logFile that both write overloads reopen in append mode. Until then _logFile is null, so
 * a write fails inside its catch and is only logged. Write failures never reach the caller;
 * creation failures do, as PASException or RuntimeException.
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
 * UAI - utility to create the uaisspid log file and append SSP id lines to it.
 *
 */
public class SSPIdFileUAIUtils {

	private static final String SSPID_LOG_FILE_NAME = "uaisspid.log";

	/**
	 * Shared by all callers and replaced on each create call, so later writes go to the most
	 * recently created file.
	 */
	private static File _logFile;

	private static Logger logger = null;
	/**
	 * 
	 * @return Logger
	 */
	public static Logger getLogger() {
		// Built lazily on first use, and keyed by XMLBinConverter rather than this class.
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(XMLBinConverter.class);
		}
		return logger;
	}

	public static void createSSPIdUAILogFile(String location) throws PASException {
		String sspIdLogFileName;

		sspIdLogFileName = SSPID_LOG_FILE_NAME;

		getLogger().trace("Creating uaisspid log file named: "+sspIdLogFileName);

		getLogger().trace("Creating uaisspid log file at location: "+location);

		_logFile = new File(location, sspIdLogFileName);
		// Removing the old file first is what lets createNewFile below return true; if the delete
		// fails, a checked PASException is thrown before anything is created.
		if (_logFile.exists() && !_logFile.delete()) {
			getLogger().error("Error deleting existing uaisspid log file named: "+sspIdLogFileName);
			getLogger().error("Error deleting existing uaisspid log file at location: "+location);
			throw new PASException("Failed to delete existing uaisspid log file:"+sspIdLogFileName);
		}

		try {

			File outputFilePath = new File(location);
			// The mkdirs result is ignored; if the directory still does not exist, createNewFile
			// throws an IOException, which is caught below.
			if(!outputFilePath.exists())
				outputFilePath.mkdirs();

			if (!_logFile.createNewFile()) {
				getLogger().error("Error creating uaisspid log file named: " + sspIdLogFileName);
				getLogger().error("Error creating uaisspid log file at location: " + location);
				throw new RuntimeException("Unable to create uaisspid log file:" + sspIdLogFileName);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Error unable to create uaisspid log file named: " + sspIdLogFileName);
			getLogger().error("Error unable to create uaisspid log file at location: " + location);
			throw new RuntimeException(e);
		}

		// The header fixes the column order that callers' lines are expected to follow: name,
		// algorithm, channel, FS/ST, MD5.
		String header = "SSPIDName  |  SSPIDAlgorithm  |  ChannelId  |  FS/ST  |  SSPIDMD5";
		writeSspIdToUAISspIdLog(header);
	}

	/**
	 * Opens, writes, and closes the file per call without synchronization, unlike the list
	 * overload; exceptions are logged only at trace level.
	 */
	public static void writeSspIdToUAISspIdLog(String sspIdLine) {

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
	 * Synchronized on the class and flushed after every line, so lines written before a failure
	 * remain in the file.
	 */
	public synchronized  static void writeSspIdToUAISspIdLog(List<String> sspIdLines) {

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
