/*
 * Reads a firmware header XML file from disk into memory, parses it with VTD-XML, and pulls values
 * out by fixed absolute XPaths under SSP_FIRMWAREHEADER into one of two result beans. Both public
 * static methods follow the same sequence: read the whole file into a byte array, parse it, move
 * the navigator to the root, bind an AutoPilot, then select and evaluate each path in turn.
 * Exceptions are logged to both ExceptionLogger and the plug-in logger, and the method then
 * returns null instead of a bean, except in the DocB stage. The class holds no state.
 */
package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareDocumentInformationBean;
import com.dravera.pas.network.firmware.FirmwareVersionInfo;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.ximpleware.AutoPilot;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The Class FirmwareParsingUtil.
 */
public class FirmwareParsingUtil {

	/**
	 * Instantiates a new firmware parsing util.
	 */
	private FirmwareParsingUtil() {

	}

	/**
	 * Gets the firmware and hardwre version number of a module by parsing the xml document.
	 *
	 * @param headerFileLocation
	 *            the header file location
	 * @return the versioning info bean <code>FirmwareVersionInfo</code>
	 */
	public static FirmwareVersionInfo extractVersioningInfoFrom(String headerFileLocation) {

		FirmwareVersionInfo firmwareVersionInfoBean = new FirmwareVersionInfo();
		FileInputStream fis = null;

		try {
			File file = new File(headerFileLocation);
			fis = new FileInputStream(file);
			// The buffer is sized from the file length so the whole document goes to the parser in
			// one array.
			byte[] xmlByteArray = new byte[(int) file.length()];

			fis.read(xmlByteArray);

			// initialize VTD-XML parser
			VTDGen vg = new VTDGen();
			vg.setDoc(xmlByteArray);
			// True turns on namespace awareness; setDoc must come before parse, and getNav is only
			// usable after parse succeeds.
			vg.parse(true);
			VTDNav navigator = vg.getNav();
			navigator.toElement(VTDNav.ROOT);

			AutoPilot autoPilot = new AutoPilot();
			// The AutoPilot must be bound before any selectXPath call; each later selectXPath
			// replaces the previous expression.
			autoPilot.bind(navigator);

			ArrayList<Integer> orderNumbers = new ArrayList<Integer>();
			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/VersioningInformation/OrderNumber");
			// evalXPath moves the navigator to each matching OrderNumber in turn and returns -1
			// after the last, so all matches are collected; for example, texts 6001 and 6002 give
			// [6001, 6002].
			while (autoPilot.evalXPath() != -1) {
				int iText = navigator.getText();
				String orderNumber = navigator.toString(iText);
				// Non-numeric text throws NumberFormatException, which lands in the catch and
				// makes the method return null.
				orderNumbers.add(Integer.parseInt(orderNumber));
			}
			firmwareVersionInfoBean.setOrderNumbers(orderNumbers);

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/VersioningInformation/MinimumVersionHW");
			// evalXPathToString gives the value of the first match only; the hardware bounds are
			// parsed as int while the firmware version and revision use long, so a value like
			// 3000000000 fits only the firmware fields.
			String minimumVersionHW = autoPilot.evalXPathToString();
			firmwareVersionInfoBean.setMinimumHardwareVersion(Integer.parseInt(minimumVersionHW));

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/VersioningInformation/MaximumVersionHW");
			String maximumVersionHW = autoPilot.evalXPathToString();
			firmwareVersionInfoBean.setMaximumHardwareVersion(Integer.parseInt(maximumVersionHW));

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/VersioningInformation/VersionFW");
			String versionFW = autoPilot.evalXPathToString();
			firmwareVersionInfoBean.setFirmwareVersion(Long.parseLong(versionFW));

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/VersioningInformation/RevisionFW");
			String revisionFW = autoPilot.evalXPathToString();
			firmwareVersionInfoBean.setFirmwareRevision(Long.parseLong(revisionFW));

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getDefault().getLogger().error(e.getMessage(), e);
			// Null tells the caller the header was unusable; any values already set are discarded.
			firmwareVersionInfoBean = null;

		} finally {
			// fis stays null if the file could not be opened, so close runs only when a stream
			// exists.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignore) {
					ExceptionLogger.logException(ignore);
					Activator.getDefault().getLogger().error(ignore.getMessage(), ignore);
				}
			}
		}

		return firmwareVersionInfoBean;
	}

	/**
	 * Extract information bean from.
	 *
	 * @param headerFileLocation
	 *            the header file location
	 * @return the firmware information bean <code>FirmwareDocumentInformationBean</code>.
	 */
	public static FirmwareDocumentInformationBean extractInformationBeanFrom(String headerFileLocation) {

		FirmwareDocumentInformationBean firmwareInformationBean = new FirmwareDocumentInformationBean();
		FileInputStream fis = null;

		try {
			File file = new File(headerFileLocation);
			fis = new FileInputStream(file);
			byte[] xmlByteArray = new byte[(int) file.length()];

			fis.read(xmlByteArray);

			// initialize VTD-XML parser
			VTDGen vg = new VTDGen();
			vg.setDoc(xmlByteArray);
			vg.parse(true);
			VTDNav navigator = vg.getNav();
			navigator.toElement(VTDNav.ROOT);

			AutoPilot autoPilot = new AutoPilot();
			autoPilot.bind(navigator);

			autoPilot.selectXPath("/Document/DocumentHeader/DocumentName");
			// The name written inside the document, separate from the file-derived MD5 header name
			// set below.
			firmwareInformationBean.setDocumentHeaderName(autoPilot.evalXPathToString());

			// The file name, then the text before its first dot is kept. For example
			// "C:\fw\ab12.x.xml" gives "ab12".
			String[] splitt = headerFileLocation.split(Pattern.quote(File.separator));
			String documentMD5HeaderName = splitt[splitt.length - 1];

			splitt = splitt[splitt.length - 1].split("\\.");
			// A file name with no dot is kept whole, because split then returns a single element.
			documentMD5HeaderName = splitt[0];
			firmwareInformationBean.setDocumentMD5HeaderName(documentMD5HeaderName);

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/FWDocuments/DocA/SSPIDName");
			firmwareInformationBean.setDocumentNameA(autoPilot.evalXPathToString());

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/FWDocuments/DocA/SSPIDMD5");
			firmwareInformationBean.setDocumentMD5NameA(autoPilot.evalXPathToString());

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getDefault().getLogger().error(e.getMessage(), e);
			firmwareInformationBean = null;

		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignore) {
					ExceptionLogger.logException(ignore);
					Activator.getDefault().getLogger().error(ignore.getMessage(), ignore);
				}
			}
		}

		// DocB is read in a second pass that reopens and reparses the file, so a failure here
		// cannot undo the DocA values already set.
		try {
			File file = new File(headerFileLocation);
			fis = new FileInputStream(file);
			byte[] xmlByteArray = new byte[(int) file.length()];

			fis.read(xmlByteArray);

			// initialize VTD-XML parser
			VTDGen vg = new VTDGen();
			vg.setDoc(xmlByteArray);
			vg.parse(true);
			VTDNav navigator = vg.getNav();
			navigator.toElement(VTDNav.ROOT);

			AutoPilot autoPilot = new AutoPilot();
			autoPilot.bind(navigator);

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/FWDocuments/DocB/SSPIDName");
			String evalXPathToString = autoPilot.evalXPathToString();
			// The setter runs only for a non-null result, leaving the bean's DocB value as it was
			// otherwise.
			if (evalXPathToString != null) {
				firmwareInformationBean.setDocumentNameB(evalXPathToString);
			}

			autoPilot
					.selectXPath("/Document/DocumentContent/DocumentContentAny/SSP_FIRMWAREHEADER/FWDocuments/DocB/SSPIDMD5");
			evalXPathToString = autoPilot.evalXPathToString();
			if (evalXPathToString != null) {
				firmwareInformationBean.setDocumentMD5NameB(evalXPathToString);
			}

		} catch (Exception e) {
			// Unlike the first block, this catch keeps the bean; if the first block already set it
			// to null, the setter call throws into here and null is still returned.
			ExceptionLogger.logException(e);
			Activator.getDefault().getLogger().error(e.getMessage(), e);

		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignore) {
					ExceptionLogger.logException(ignore);
					Activator.getDefault().getLogger().error(ignore.getMessage(), ignore);
				}
			}
		}

		return firmwareInformationBean;
	}

}
