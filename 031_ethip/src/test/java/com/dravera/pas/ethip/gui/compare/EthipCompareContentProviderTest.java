/*
 * Runs the EtherNet/IP compare content provider through the device compare: a helper builds a
 * configuration with a chosen cycle time and returns the provider's category for it, and the test
 * compares categories that differ in cycle time and categories that match.
 */
package com.dravera.pas.ethip.gui.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.device.gui.compare.editor.DeviceCompare;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipPackage;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.Test;

/**
 * The device compare of two EtherNet/IP configurations shows the rows whose values differ.
 */
public class EthipCompareContentProviderTest {

	private static DeviceCompareCategory category(int cycleTime) {
		EthipConfiguration configuration = EthipFactory.eINSTANCE.createEthipConfiguration();
		configuration.setProductDefault(true);
		configuration.setAutoCalcCycleTimeEnabled(false);
		configuration.setConfigCycleTime(cycleTime);
		// Each configuration gets its own in-memory resource named by its cycle time, e.g.
		// memory:/ethip10 for 10.
		new ResourceImpl(URI.createURI("memory:/ethip" + cycleTime)).getContents().add(configuration);
		return new EthipCompareContentProvider(configuration).getCategory();
	}

	@Test
	public void compareShowsOnlyTheCycleTimeThatDiffers() {
		DeviceCompareCategory left = category(10);
		assertEquals(3, left.getChildrenList().size());

		// The null third argument is passed through as is; with 10 against 20 the resulting node
		// holds one child per differing row.
		DiffNode differences = (DiffNode) DeviceCompare.compare(left, category(20), null);
		IDiffElement[] rows = differences.getChildren();
		assertEquals(1, rows.length);
		// The left side of that row comes from the first category, so it shows 10 and focuses the
		// ConfigCycleTime feature.
		IDeviceCompareElement row = (IDeviceCompareElement) ((DiffNode) rows[0]).getLeft();
		assertEquals("10", row.getDisplayValue());
		assertEquals(EthipPackage.eINSTANCE.getEthipConfiguration_ConfigCycleTime(), row.getFocusProperty());

		// Equal categories yield null, not an empty node.
		assertNull(DeviceCompare.compare(left, category(10), null));
	}
}
