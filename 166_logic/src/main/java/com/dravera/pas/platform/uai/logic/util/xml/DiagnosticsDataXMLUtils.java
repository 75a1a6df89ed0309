package com.dravera.pas.platform.uai.logic.util.xml;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.model.Group;

import java.io.File;
import java.io.IOException;

import org.w3c.dom.Document;

/**
 * The diagnostic log in XML: a uaiDiagnostics element holding one group, whose groups are the log
 * entries.
 */
public final class DiagnosticsDataXMLUtils {

	static final String ROOT = "uaiDiagnostics"; //$NON-NLS-1$

	private DiagnosticsDataXMLUtils() {
	}

	/** Writes the diagnostic log to the file; a log that could not be read (null) writes none. */
	public static void writeGroupToXMLFile(Group diagnosticLog, String fileName) {
		if (diagnosticLog == null) {
			return;
		}
		Document doc = XMLUtils.newDocument();
		org.w3c.dom.Element root = doc.createElement(ROOT);
		root.appendChild(XMLUtils.toXML(doc, diagnosticLog));
		doc.appendChild(root);
		try {
			XMLUtils.write(doc, fileName);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	/** @return the diagnostic log of an exported file, or null if it can't be read */
	public static Group parseGroupFromXMLOffline(File file) {
		return DeviceDataXMLUtils.readGroup(file);
	}
}
