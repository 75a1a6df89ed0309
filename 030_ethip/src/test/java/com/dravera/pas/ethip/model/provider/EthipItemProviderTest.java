/*
 * Checks the labels the item providers give configurations and I/O points, and which viewer
 * updates an I/O point's changes fire. Every provider is reached through one adapter factory,
 * whose listener collects the notifications.
 */
package com.dravera.pas.ethip.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.junit.Test;

public class EthipItemProviderTest {

	private final EthipItemProviderAdapterFactory factory = new EthipItemProviderAdapterFactory();

	/**
	 * The helper adapts through the factory and asks the resulting label provider for the text.
	 */
	private String label(Object object) {
		return ((IItemLabelProvider) factory.adapt(object, IItemLabelProvider.class)).getText(object);
	}

	@Test
	public void configurationAndPointsAreLabelledByTheirProviders() {
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		// A new configuration is labelled with a fixed text.
		assertEquals("EtherNet/IP", label(config));

		EthipIOPoint array = EthipFactory.eINSTANCE.createEthipIOPoint();
		array.setName("Input_BOOL_8");
		array.setInput(true);
		EthipIOPoint element = EthipFactory.eINSTANCE.createEthipIOPoint();
		element.setName("[0]");
		element.setInput(true);
		element.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		array.getIoPoints().add(element);
		array.getSubVariables().add(element);
		// an array point shows its name, an element its position and type
		assertEquals("Input_BOOL_8", label(array));
		// An element with a data type and the name "[0]" is shown with an "InputData" prefix, its
		// name and the type name BOOL.
		assertEquals("InputData [0] : BOOL", label(element));
		// a point without a name shows its type
		assertEquals("IO point", label(EthipFactory.eINSTANCE.createEthipIOPoint()));
	}

	@Test
	public void namesRefreshTheLabelAndNestedPointsTheContent() {
		EthipIOPoint point = EthipFactory.eINSTANCE.createEthipIOPoint();
		// Adapting attaches the I/O point provider to the point, and without it no notifications
		// would reach the listener.
		factory.adapt(point, IItemLabelProvider.class);
		final List<Notification> fired = new ArrayList<Notification>();
		// Notifications are collected in the order they fire.
		factory.addListener(fired::add);

		point.setInterfaceName("Dev.EthernetIP.AObj100.VirtualModule0.InputData");
		point.setInLibrary(true);
		point.getIoPoints().add(EthipFactory.eINSTANCE.createEthipIOPoint());

		// Three changes give exactly three notifications, one each.
		assertEquals(3, fired.size());
		ViewerNotification name = (ViewerNotification) fired.get(0);
		assertTrue(name.isLabelUpdate());
		assertFalse(name.isContentRefresh());
		assertTrue(((ViewerNotification) fired.get(1)).isLabelUpdate());
		// Adding a nested point refreshes content without a label update, while both attribute
		// changes update only the label.
		ViewerNotification nested = (ViewerNotification) fired.get(2);
		assertTrue(nested.isContentRefresh());
		assertFalse(nested.isLabelUpdate());
	}
}
