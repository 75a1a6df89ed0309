package com.dravera.pas.iec1131.gui.editor.global.actions;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The handler opens the active project's global variables at once, so without an active project
 * Project > Global Variables logged a NullPointerException ("No project is active."); plugin.xml enables
 * it only when 127's tester finds an active project, as Online > Download Project is.
 */
public class GlobalVariablesHandlerRegistrationTest {

	@Test
	public void globalVariablesIsEnabledOnlyWithAnActiveProject() throws Exception {
		Element handler = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("handler").item(0); //$NON-NLS-1$
		assertEquals(GlobalVariablesActionDelegate.class.getName(), handler.getAttribute("class")); //$NON-NLS-1$
		assertEquals("com.dravera.pas.platform.gui.activeProjectExists", //$NON-NLS-1$
				((Element) handler.getElementsByTagName("test").item(0)).getAttribute("property")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
