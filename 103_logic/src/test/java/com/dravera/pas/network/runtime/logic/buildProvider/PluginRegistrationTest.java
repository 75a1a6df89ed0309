package com.dravera.pas.network.runtime.logic.buildProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtilsMessages;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;

import java.io.File;
import java.lang.reflect.Field;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * plugin.xml registers the build providers at the points the build reads (IBuild, INetProvider),
 * with classes of the kind each point creates; the device applications come from the first
 * network provider.
 */
public class PluginRegistrationTest {

	private static void assertRegistered(Document plugin, String tag, String point, Class<?> type) throws Exception {
		NodeList elements = plugin.getElementsByTagName(tag);
		assertTrue(elements.getLength() > 0);
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			assertEquals(point, ((Element) element.getParentNode()).getAttribute("point")); //$NON-NLS-1$
			assertTrue(type.isAssignableFrom(Class.forName(element.getAttribute("class")))); //$NON-NLS-1$
		}
	}

	@Test
	public void theProvidersAreRegisteredAtTheBuildsPoints() throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")); //$NON-NLS-1$
		assertRegistered(plugin, "build", "com.dravera.pas.sspbuildsystem.logic.IBuild", IBuildInterface.class); //$NON-NLS-1$ //$NON-NLS-2$
		assertRegistered(plugin, "netProvider", "com.dravera.pas.sspbuildsystem.logic.INetProvider", INetProviderInterface.class); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(NetworkBuildProvider.class.getName(), ((Element) plugin.getElementsByTagName("netProvider").item(0)).getAttribute("class")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** NLS fills a field without a key with "NLS missing message: ...". */
	@Test
	public void everyMessageHasItsText() throws Exception {
		for (Class<?> messages : new Class<?>[] { Messages.class, NetworkSSPIDUtilsMessages.class, XmlDocumentBuilderMessages.class }) {
			for (Field field : messages.getFields()) {
				String text = (String) field.get(null);
				assertNotNull(field.getName(), text);
				assertFalse(field.getName(), text.startsWith("NLS missing message")); //$NON-NLS-1$
			}
		}
	}
}
