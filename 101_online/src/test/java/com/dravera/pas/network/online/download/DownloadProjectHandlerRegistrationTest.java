package com.dravera.pas.network.online.download;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.network.online.action.ImpactReportHandler;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The handlers read the active project at once (their isEnabled is always true), so without an active project
 * Online > Download Project and Impact Report logged a NullPointerException; plugin.xml enables them only when
 * 127's tester finds an active project, as their siblings are.
 */
public class DownloadProjectHandlerRegistrationTest {

	@Test
	public void downloadAndImpactReportAreEnabledOnlyWithAnActiveProject() throws Exception {
		assertEquals("com.dravera.pas.platform.gui.activeProjectExists", testedProperty(DownloadProjectHandler.class)); //$NON-NLS-1$
		assertEquals("com.dravera.pas.platform.gui.activeProjectExists", testedProperty(ImpactReportHandler.class)); //$NON-NLS-1$
	}

	private static String testedProperty(Class<?> handlerClass) throws Exception {
		NodeList handlers = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("handler"); //$NON-NLS-1$
		String tested = null;
		for (int i = 0; i < handlers.getLength(); i++) {
			Element handler = (Element) handlers.item(i);
			NodeList tests = handler.getElementsByTagName("test"); //$NON-NLS-1$
			if (handlerClass.getName().equals(handler.getAttribute("class")) && tests.getLength() == 1) { //$NON-NLS-1$
				tested = ((Element) tests.item(0)).getAttribute("property"); //$NON-NLS-1$
			}
		}
		return tested;
	}
}
