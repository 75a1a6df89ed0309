/*
 * Checks plugin.xml and the manifest against the code. It reads META-INF/MANIFEST.MF and
 * plugin.xml relative to the working directory, so the test must run from the bundle root. The
 * first test checks, using only the first element of each kind, that: the editor id and class
 * match AccountView; the handler class is an IHandler; the menu command uses the handler's command
 * id; and the extension point's full id is the one the download contribution expects. The second
 * test checks that every Messages field got its text from the properties file.
 */
package com.dravera.pas.platform.license.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.gui.views.AccountView;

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
 * plugin.xml registers the account view under AccountView.ID, opens it from Licensing > Project
 * Account, and offers the download extension point the view reads after licensing.
 */
public class PluginRegistrationTest {

	@Test
	public void accountViewIsRegisteredAndReachable() throws Exception {
		Manifest manifest;
		try (InputStream in = new FileInputStream("META-INF/MANIFEST.MF")) {
			manifest = new Manifest(in);
		}
		// The symbolic name can carry directives after a semicolon; only the part before it is the
		// bundle id.
		String bundleId = manifest.getMainAttributes().getValue("Bundle-SymbolicName").split(";")[0];

		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
		Element editor = (Element) plugin.getElementsByTagName("editor").item(0);
		assertEquals(AccountView.ID, editor.getAttribute("id"));
		assertEquals(AccountView.class.getName(), editor.getAttribute("class"));

		Element handler = (Element) plugin.getElementsByTagName("handler").item(0);
		// Loads the handler class without initializing it, so its static code does not run.
		assertTrue(IHandler.class.isAssignableFrom(Class.forName(handler.getAttribute("class"), false, getClass().getClassLoader())));
		Element menuCommand = (Element) ((Element) plugin.getElementsByTagName("menuContribution").item(0)).getElementsByTagName("command").item(0);
		// The menu entry only reaches the handler if both use the same command id.
		assertEquals(handler.getAttribute("commandId"), menuCommand.getAttribute("commandId"));

		Element point = (Element) plugin.getElementsByTagName("extension-point").item(0);
		// plugin.xml gives the extension point a short id; its full id is the bundle id, a dot,
		// then that short id.
		assertEquals("com.dravera.pas.platform.license.gui.downloadProject", bundleId + "." + point.getAttribute("id"));
	}

	/** NLS fills a field without a key with "NLS missing message: ...". */
	@Test
	public void everyMessageHasItsText() throws Exception {
		// getFields returns the public fields, and every public field of Messages is a static
		// String, so it can be read with a null receiver.
		for (Field field : Messages.class.getFields()) {
			assertFalse(field.getName(), ((String) field.get(null)).startsWith("NLS missing message"));
		}
	}
}
