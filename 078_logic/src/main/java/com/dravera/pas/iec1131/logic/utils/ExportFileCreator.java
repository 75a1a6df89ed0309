/*
 * Writes a POU's variable section or code section, as text taken from SourceFileUtils, into a file
 * at a given path. Both methods open the target first, then write the section's text and close the
 * stream. Failures are logged through ExceptionLogger and a lazily created log4j logger instead of
 * being thrown to the caller.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class ExportFileCreator {
	private static Logger _logger;

	/**
	 * @return a <code>Logger</code> instance
	 */
	public static Logger getLogger() {
		// The logger is created on first use and then reused for every later call.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(ExportFileCreator.class);
		}
		return _logger;
	}

	/**
	 * Writes the variable section of the POU to a file.
	 * 
	 * @param pou
	 *            the POU.
	 * @param newLocation
	 *            the new location.
	 */
	public static void createVarFile(POU pou, String newLocation) {

		File varFile = new File(newLocation);
		try {
			// Opening the stream creates the file or truncates an existing one; a missing parent
			// directory or a similar failure surfaces as FileNotFoundException, which is handled
			// at the end.
			FileOutputStream fop = new FileOutputStream(varFile);
			try {
			if (varFile.exists()) {
				String variableSectionString = SourceFileUtils
						.getEditorContentAsIsInFile(pou, EditorSections.VAR_SECTION);
				try {
					// The text is encoded with the platform default charset.
					fop.write(variableSectionString.getBytes());
					fop.flush();
					fop.close();

				} catch (IOException e) {
					ExceptionLogger.logException(e);
					getLogger().error(e);
				}
			}
			} finally {
				try {
					fop.close();
				} catch (IOException e) {
					getLogger().error(e);
				}
			}
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e);
		}
	}

	/**
	 * Writes the code section of the POU to a file.
	 * 
	 * @param pou
	 *            the POU.
	 * @param newLocation
	 *            the new location.
	 */
	public static void createCodeFile(POU pou, String newLocation) {
		File code = new File(newLocation);
		try {
			// Same sequence as createVarFile, but with the code section of the POU.
			FileOutputStream fop = new FileOutputStream(code);
			try {
			if (code.exists()) {
				String variableSectionString = SourceFileUtils
						.getEditorContentAsIsInFile(pou, EditorSections.CODE_SECTION);
				try {
					fop.write(variableSectionString.getBytes());
					fop.flush();
					fop.close();

				} catch (IOException e) {
					ExceptionLogger.logException(e);
					getLogger().error(e);
				}
			}
			} finally {
				try {
					fop.close();
				} catch (IOException e) {
					getLogger().error(e);
				}
			}
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e);
		}
	}
}
