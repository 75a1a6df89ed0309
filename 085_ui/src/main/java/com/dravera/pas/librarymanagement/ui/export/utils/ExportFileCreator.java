/*
 * Writes and rewrites the files of an exported library element. createElementResourceFile writes a
 * one-line "key = value" resource that maps MSG_TOOL_INTERFACE_NAME to the element's tool
 * interface name. modifyElementFile parses an existing XML element file, decrypting it through the
 * EMFUtil cipher when asked, and points its root toolInterfaceName attribute at that key. It then
 * hands the document to printToFile, which writes it back to the same path. One flag drives both
 * decryption on read and encryption on write, so it must match how the file is stored.
 */
package com.dravera.pas.librarymanagement.ui.export.utils;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.export.dialogs.ExportLibraryElementWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExportFileCreator {

	private static final Logger _LOGGER = PlatformCorePlugin.getLogger(ExportLibraryElementWizard.class);

	public void createElementResourceFile(LibraryElement element, IPath newLocation) {
		// Opening the stream creates or truncates the file. I/O failures are only logged at debug
		// level, so the method returns normally even when nothing was written.
		try (FileOutputStream fos = new FileOutputStream(newLocation.toFile())) {
			PrintStream filePrintStream = new PrintStream(fos);
			filePrintStream
					.println("MSG_TOOL_INTERFACE_NAME = " + element.getToolInterfaceName()); //$NON-NLS-1$
			// flushing data in fos object
			fos.flush();
		} catch (IOException e) {
			_LOGGER.log(Level.DEBUG, e.getMessage(), e);
		}
	}

	public void modifyElementFile(String newLocation, boolean encryptedFile) {
		// the file to be opened for reading
		File file = new File(newLocation);
		// A missing file is skipped without logging.
		if (!file.exists()) {
			return;
		}
		Document doc = null;
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			// Code for Decryption starts
			if (encryptedFile) {
				inputStream = EMFUtil.getCipher().decrypt(inputStream);
			}
			// Code for Decryption ends
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Any decryption or parse failure leaves doc null, so the file is left untouched.
			doc = builder.parse(inputStream);
		} catch (Exception e) {
			_LOGGER.error("Exception in reading this file " + newLocation, e); //$NON-NLS-1$
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// no need to log
				}
			}
		}
		if (doc != null) {
			Element elem = doc.getDocumentElement();
			// Only the root element's attribute changes; the rest of the parsed tree is written
			// back as it was read.
			elem.setAttribute("toolInterfaceName", "MSG_TOOL_INTERFACE_NAME"); //$NON-NLS-1$ //$NON-NLS-2$
			printToFile(doc, newLocation, encryptedFile);
		}
	}

	public void printToFile(Document dom, String location, boolean encryptFile) {
		OutputStream outputStream = null;
		try {
			File backupFile = new File(location);
			// the JDK's transformer in place of Xerces' XMLSerializer, which JDK 17 does not hold
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// Only indentation is requested; every other output property keeps the transformer's
			// default.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			// The target file is truncated here, before the document is serialized into it.
			outputStream = new FileOutputStream(backupFile);
			// Code for Encryption starts
			if (encryptFile) {
				outputStream = EMFUtil.getCipher().encrypt(outputStream);
			}
			// Code for Encryption ends
			transformer.transform(new DOMSource(dom), new StreamResult(outputStream));
			outputStream.close();
		} catch (Exception e) {
			// Write failures are logged and not rethrown to the caller.
			_LOGGER.error("Exception in writing to this file " + location, e); //$NON-NLS-1$
		}
	}
}
