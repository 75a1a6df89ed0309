/*
 * Checks that the bundle's manifest and plugin.xml agree with the code: the symbolic name, the
 * activator class, the first declared extension point's id and the first wizard's class. Both
 * files are read by relative path, so the test needs the bundle root as its working directory.
 */
package com.dravera.pas.platform.report.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.report.customize.constants.ExtensionConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.ui.INewWizard;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The bundle's manifest and plugin.xml name what the code uses, so the workbench starts the
 * activator, lists the print report wizard and offers the proposal extension point.
 */
public class PluginRegistrationTest
{
	@Test
	public void manifestAndPluginXmlNameTheActivatorWizardAndProposalPoint() throws Exception
	{
		Manifest manifest;
		try (InputStream in = new FileInputStream("META-INF/MANIFEST.MF"))
		{
			manifest = new Manifest(in);
		}
		// The singleton directive is part of the expected header value, so any other spacing or
		// extra directive fails the test.
		assertEquals(Activator.PLUGIN_ID + ";singleton:=true", manifest.getMainAttributes().getValue("Bundle-SymbolicName"));
		// Class.forName throws if the named class cannot be loaded, which fails the test.
		Class<?> activator = Class.forName(manifest.getMainAttributes().getValue("Bundle-Activator"));
		assertTrue(AbstractUIPlugin.class.isAssignableFrom(activator));

		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
		Element point = (Element) plugin.getElementsByTagName("extension-point").item(0);
		// plugin.xml gives the point's id without the bundle prefix; the full id is the plugin id,
		// a dot, then that id.
		assertEquals(ExtensionConstants.IREPORT_PROPOSAL_PROVIDER_EXTN, Activator.PLUGIN_ID + "." + point.getAttribute("id"));
		Element wizard = (Element) plugin.getElementsByTagName("wizard").item(0);
		// Only the first wizard element is checked, and it must sit inside an
		// org.eclipse.ui.newWizards extension.
		assertEquals("org.eclipse.ui.newWizards", ((Element) wizard.getParentNode()).getAttribute("point"));
		assertTrue(INewWizard.class.isAssignableFrom(Class.forName(wizard.getAttribute("class"))));
	}
}
