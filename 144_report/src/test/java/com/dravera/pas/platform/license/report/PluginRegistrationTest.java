/*
 * Checks the bundle's files, read from the working directory, against the code: the manifest's
 * symbolic name and activator, and the seal icon file. It also checks the handler and first menu
 * command bound to CreateLicenseCertificateHandler.ID, and the watermark provider class. A second
 * test reads every public field of the two message classes to catch keys that NLS could not fill.
 */
package com.dravera.pas.platform.license.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.license.report.gui.handlers.CreateLicenseCertificateHandler;
import com.dravera.pas.platform.license.report.internal.resources.LicenseCertificateMessages;
import com.dravera.pas.platform.license.report.internal.resources.Messages;
import com.dravera.pas.platform.report.core.extension.IExtensionIDs;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.commands.IHandler;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The bundle's manifest and plugin.xml name what the code uses: the activator with the seal image,
 * the View Licence Certificate command under its handler's id, and the watermark of unlicensed
 * projects.
 */
public class PluginRegistrationTest {

	@Test
	public void manifestAndPluginXmlNameActivatorHandlerAndWatermark() throws Exception {
		Manifest manifest;
		// try-with-resources closes the stream even when reading the manifest fails.
		try (InputStream in = new FileInputStream("META-INF/MANIFEST.MF")) {
			manifest = new Manifest(in);
		}
		// The symbolic name must match exactly, including the singleton directive, with no further
		// attributes.
		assertEquals(Activator.PLUGIN_ID + ";singleton:=true", manifest.getMainAttributes().getValue("Bundle-SymbolicName"));
		assertEquals(Activator.class.getName(), manifest.getMainAttributes().getValue("Bundle-Activator"));
		// The activator's image registry loads the seal from this same relative path in the
		// bundle.
		assertTrue(new File("icons/companySeal.gif").isFile());

		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
		Element handler = (Element) plugin.getElementsByTagName("handler").item(0);
		assertEquals(CreateLicenseCertificateHandler.ID, handler.getAttribute("commandId"));
		// Passing false to forName loads the class without running its static initialisers.
		assertTrue(IHandler.class.isAssignableFrom(Class.forName(handler.getAttribute("class"), false, getClass().getClassLoader())));
		// Only the first command of the first menu element is checked.
		Element menuCommand = (Element) ((Element) plugin.getElementsByTagName("menu").item(0)).getElementsByTagName("command").item(0);
		assertEquals(CreateLicenseCertificateHandler.ID, menuCommand.getAttribute("commandId"));

		Element watermark = (Element) plugin.getElementsByTagName("watermarkProvider").item(0);
		assertEquals(IExtensionIDs.WATERMARK_PROVIDER, ((Element) watermark.getParentNode()).getAttribute("point"));
		assertTrue(IWatermarkProvider.class.isAssignableFrom(Class.forName(watermark.getAttribute("class"), false, getClass().getClassLoader())));
	}

	/** NLS fills a field without a key with "NLS missing message: ...". */
	@Test
	public void everyMessageHasItsText() throws Exception {
		for (Class<?> messages : new Class<?>[] { Messages.class, LicenseCertificateMessages.class }) {
			for (Field field : messages.getFields()) {
				// get(null) requires the fields to be static, and the cast requires them to be
				// Strings; either failing throws rather than asserting.
				String text = (String) field.get(null);
				assertNotNull(field.getName(), text);
				// The field name is the assertion message, so a failure names the missing key.
				assertFalse(field.getName(), text.startsWith("NLS missing message"));
			}
		}
	}
}
