package com.dravera.pas.pmulti.diagram;

import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.commands.IHandler;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The workbench makes each handler plugin.xml registers through its constructor without
 * arguments; a handler it cannot make leaves its command without one.
 */
public class HandlerRegistrationTest {

	@Test
	public void everyRegisteredHandlerCanBeMadeByTheWorkbench() throws Exception {
		NodeList handlers = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("handler");
		assertTrue(handlers.getLength() > 0);
		for (int i = 0; i < handlers.getLength(); i++) {
			Class<?> handler = Class.forName(((Element) handlers.item(i)).getAttribute("class"), false,
					getClass().getClassLoader());
			assertTrue(handler.getName(), IHandler.class.isAssignableFrom(handler));
			handler.getConstructor();
		}
	}
}
