package com.dravera.pas.network.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The online editor's device actions ask the firmware manager service whether a firmware update
 * runs (101's NetworkManagerActionChecker); plugin.xml registers this part's FirmwareManager.
 */
public class FirmwareManagerServiceTest {

	@Test
	public void theDeviceActionsFindTheFirmwareManager() throws Exception {
		Element service = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("service").item(0); //$NON-NLS-1$
		assertEquals(IFirmwareManager.class.getName(), ((Element) service.getParentNode()).getAttribute("point")); //$NON-NLS-1$
		// created as the extension registry creates it
		Object created = ((IExecutableExtensionFactory) Class.forName(service.getAttribute("class")).getDeclaredConstructor().newInstance()) //$NON-NLS-1$
				.create();
		assertSame(FirmwareManager.getInstance(), created);

		// handed out by PASServicePlugin as its registry does
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		services.put(IFirmwareManager.class.getName(), created);
		assertFalse(NetworkManagerActionChecker.isUpdateFirmwareInProgress());
	}
}
