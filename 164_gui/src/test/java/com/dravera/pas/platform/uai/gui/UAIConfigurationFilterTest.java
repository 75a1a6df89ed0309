package com.dravera.pas.platform.uai.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.uai.model.ModelFactory;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * A device made with New Device has its UAI configuration in its configuration container, which the
 * project view's device content hands on as a child; no navigator content labels it, so plugin.xml's
 * common filter hides it (it showed as a blank row until a restart, whose load does not link it).
 */
public class UAIConfigurationFilterTest {

	@Test
	public void pluginXmlHidesTheUAIConfigurationOnly() throws Exception {
		Element filter = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("commonFilter").item(0);
		assertEquals("org.eclipse.ui.navigator.navigatorContent", ((Element) filter.getParentNode()).getAttribute("point"));
		assertEquals("true", filter.getAttribute("activeByDefault"));
		Element instanceOf = (Element) ((Element) filter.getElementsByTagName("filterExpression").item(0))
				.getElementsByTagName("instanceof").item(0);
		Class<?> hidden = Class.forName(instanceOf.getAttribute("value"));

		assertTrue(hidden.isInstance(ModelFactory.eINSTANCE.createUAIDeviceConfiguration()));
		assertFalse(hidden.isInstance(DeviceFactory.eINSTANCE.createResource()));
	}
}
