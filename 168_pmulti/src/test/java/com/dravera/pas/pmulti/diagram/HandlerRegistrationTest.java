package com.dravera.pas.pmulti.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.services.core.logic.interfaces.IMultiConstraintValidation;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.action.IContributionItem;
import org.junit.Test;
import org.w3c.dom.Document;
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

	/**
	 * Make Block Independent... and the protection wizard validate the pages through the service 170's
	 * CompleteValidator asks for (null without a contribution); the protection items of the Project
	 * view's menu come from a dynamic contribution the workbench makes.
	 */
	@Test
	public void theMultiProgramsValidationAndProtectionItemsAreContributed() throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
		NodeList extensions = plugin.getElementsByTagName("extension");
		int validators = 0;
		for (int i = 0; i < extensions.getLength(); i++) {
			Element extension = (Element) extensions.item(i);
			if (IMultiConstraintValidation.class.getName().equals(extension.getAttribute("point"))) {
				Class<?> service = Class.forName(((Element) extension.getElementsByTagName("service").item(0)).getAttribute("class"));
				assertTrue(IMultiConstraintValidation.class.isAssignableFrom(service));
				service.getConstructor();
				validators++;
			}
		}
		assertEquals(1, validators);
		NodeList dynamics = plugin.getElementsByTagName("dynamic");
		Element protection = null;
		for (int i = 0; i < dynamics.getLength(); i++) {
			Element menu = (Element) dynamics.item(i).getParentNode();
			if ("popup:com.dravera.pas.platform.gui.internal.control.ProjView?after=additions".equals(menu.getAttribute("locationURI"))) {
				protection = (Element) dynamics.item(i);
			}
		}
		Class<?> item = Class.forName(protection.getAttribute("class"), false, getClass().getClassLoader());
		assertTrue(IContributionItem.class.isAssignableFrom(item));
		item.getConstructor();
	}
}
