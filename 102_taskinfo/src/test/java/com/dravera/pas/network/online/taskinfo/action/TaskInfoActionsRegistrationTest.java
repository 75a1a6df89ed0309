package com.dravera.pas.network.online.taskinfo.action;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Project view's context menu has one Task Information for a device and one for a resource,
 * each running its own action: the workbench contributes an objectContribution's actions to every
 * selected object of its objectClass, and a device is a task-containing deployment target too.
 */
public class TaskInfoActionsRegistrationTest {

	@Test
	public void aDeviceAndAResourceGetOneTaskInformationEach() throws Exception {
		assertEquals(Collections.singletonList(ShowTaskInfoForDeviceAction.class.getName()), actionsFor(Device.class));
		assertEquals(Collections.singletonList(ShowTaskInfoForResourceAction.class.getName()), actionsFor(Resource.class));
	}

	private List<String> actionsFor(Class<?> type) throws Exception {
		NodeList contributions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("objectContribution"); //$NON-NLS-1$
		List<String> actions = new ArrayList<String>();
		for (int i = 0; i < contributions.getLength(); i++) {
			Element contribution = (Element) contributions.item(i);
			if (Class.forName(contribution.getAttribute("objectClass"), false, getClass().getClassLoader()).isAssignableFrom(type)) { //$NON-NLS-1$
				actions.add(((Element) contribution.getElementsByTagName("action").item(0)).getAttribute("class")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return actions;
	}
}
