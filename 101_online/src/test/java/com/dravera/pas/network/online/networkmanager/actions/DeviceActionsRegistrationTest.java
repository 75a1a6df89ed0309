package com.dravera.pas.network.online.networkmanager.actions;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.ui.IEditorActionDelegate;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The online editor's table registers its context menu with the workbench. The workbench creates
 * only IEditorActionDelegates for a contribution to an editor's menu by its id; the device actions
 * are IActionDelegates of the table's NetworkOnlineDeviceEntry, so plugin.xml contributes them for
 * that class.
 */
public class DeviceActionsRegistrationTest {

	@Test
	public void theWorkbenchCanCreateEachDeviceAction() throws Exception {
		NodeList actions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("action"); //$NON-NLS-1$
		assertTrue(actions.getLength() > 0);
		for (int i = 0; i < actions.getLength(); i++) {
			Element action = (Element) actions.item(i);
			Element contribution = (Element) action.getParentNode();
			Class<?> type = Class.forName(action.getAttribute("class"), false, getClass().getClassLoader()); //$NON-NLS-1$
			assertTrue(action.getAttribute("id"), IEditorActionDelegate.class.isAssignableFrom(type) //$NON-NLS-1$
					|| "objectContribution".equals(contribution.getTagName()) //$NON-NLS-1$
							&& NetworkOnlineDeviceEntry.class.getName().equals(contribution.getAttribute("objectClass"))); //$NON-NLS-1$
		}
	}
}
