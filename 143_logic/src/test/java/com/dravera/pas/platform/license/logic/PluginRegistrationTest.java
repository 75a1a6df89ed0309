/*
 * Parses plugin.xml from the working directory with the JDK DOM parser and compares it with
 * constants of the code. The first two package elements must carry the namespace URIs of the
 * license and transfer logger models, in that order. The first projectNotifier element must sit
 * under the project notifier extension point and name a class implementing IProjectNotifier.
 */
package com.dravera.pas.platform.license.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.license.model.LicensePackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * plugin.xml registers both models under their namespace URIs and the license project notifier
 * on the project notifier extension point, which opens each project's license.
 */
public class PluginRegistrationTest {

	@Test
	public void pluginXmlRegistersModelsAndNotifier() throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
		NodeList packages = plugin.getElementsByTagName("package");
		// Position matters: item(0) must be the license model and item(1) the transfer logger
		// model.
		assertEquals(LicensePackage.eNS_URI, ((Element) packages.item(0)).getAttribute("uri"));
		assertTrue(LicensePackage.class.getName().equals(((Element) packages.item(0)).getAttribute("class")));
		assertEquals(PASunitTransferLoggerPackage.eNS_URI, ((Element) packages.item(1)).getAttribute("uri"));

		Element notifier = (Element) plugin.getElementsByTagName("projectNotifier").item(0);
		assertEquals(IExtensionIDs.PROJECT_NOTIFIER, ((Element) notifier.getParentNode()).getAttribute("point"));
		// Class.forName loads and initialises the named class, so a misspelt name fails with
		// ClassNotFoundException; the attribute key comes from
		// IExtensionIDs.PROJECT_NOTIFIER_CLASS.
		assertTrue(IProjectNotifier.class.isAssignableFrom(Class.forName(notifier.getAttribute(IExtensionIDs.PROJECT_NOTIFIER_CLASS))));
	}
}
