/*
 * Tests three services that merge answers from providers registered with a priority, using GMF's
 * AbstractProvider and ProviderPriority. Each test adds small in-test providers to a fresh service
 * and checks what the merged answer contains. The block list is expected highest priority first
 * with duplicates kept. The feature list is expected to drop a later entry whose name was already
 * seen. The device communications call is expected to hand the same project object only to
 * providers whose provides accepts the operation.
 */
package com.dravera.pas.services.core.blockInfo.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.ProviderPriority;
import org.junit.Test;

import com.dravera.pas.services.core.blockInfo.internal.blockInfo.BlockInfoService;
import com.dravera.pas.services.core.blockInfo.internal.blockInfo.BlockInfoServiceWrapper;
import com.dravera.pas.services.core.blockInfo.internal.comms.DeviceCommunicationsInfoService;
import com.dravera.pas.services.core.blockInfo.internal.featureInfo.FeatureInfoService;
import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IDeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

public class InfoServicesTest {

	/**
	 * Builds a bean with only its name set, which is all these tests compare on.
	 */
	private static BlockInfo block(String name) {
		BlockInfo b = new BlockInfo();
		b.setName(name);
		return b;
	}

	private static FeatureInfo feature(String name) {
		FeatureInfo f = new FeatureInfo();
		f.setName(name);
		return f;
	}

	/** A domain's block provider, as the licensing parts register one. */
	private static class Blocks extends AbstractProvider implements IBlockInfo {
		/**
		 * The list handed back unchanged on every getBlocksUsed call.
		 */
		private final List<BlockInfo> blocks;

		/**
		 * Arrays.asList gives a fixed-size list over the varargs array, so the provider's answer
		 * cannot grow.
		 */
		Blocks(BlockInfo... blocks) {
			this.blocks = Arrays.asList(blocks);
		}

		/**
		 * Accepts any operation that is an IBlockInfo, so the service asks this provider for every
		 * block query.
		 */
		public boolean provides(IOperation operation) {
			return operation instanceof IBlockInfo;
		}

		public List<BlockInfo> getBlocksUsed() {
			return blocks;
		}
	}

	/** Blocks of every domain are joined, highest priority first, duplicates kept; the wrapper reaches the shared service. */
	@Test
	public void blockInfoJoinsProvidersByPriority() {
		BlockInfoService service = new BlockInfoService();
		BlockInfo low = block("low");
		BlockInfo high = block("high");
		service.addProvider(ProviderPriority.LOW, new Blocks(low));
		service.addProvider(ProviderPriority.HIGH, new Blocks(high, low));
		// Trace: the HIGH provider gives [high, low] and the LOW provider gives [low]; the
		// expected [high, low, low] puts the higher priority list first and keeps low twice.
		assertEquals(Arrays.asList(high, low, low), service.getBlocksUsed());

		// The providers above were added to the local service object, which is not handed to the
		// wrapper, so the wrapper's answer is expected to be empty.
		assertTrue(new BlockInfoServiceWrapper().getBlocksUsed().isEmpty());
	}

	/** Features of the same name from two domains are listed once, the first one kept. */
	@Test
	public void featureInfoListsEachNameOnce() {
		FeatureInfoService service = new FeatureInfoService();
		final FeatureInfo first = feature("OPC");
		final FeatureInfo second = feature("OPC");
		final FeatureInfo other = feature("Modbus");
		class Features extends AbstractProvider implements IFeatureInfo {
			private final List<FeatureInfo> features;

			Features(FeatureInfo... features) {
				this.features = Arrays.asList(features);
			}

			public boolean provides(IOperation operation) {
				return operation instanceof IFeatureInfo;
			}

			public List<FeatureInfo> getFeaturesUsed() {
				return features;
			}
		}
		// Both lists hold a feature named "OPC"; first comes from the HIGHEST provider and second
		// from the LOWEST one.
		service.addProvider(ProviderPriority.HIGHEST, new Features(first, other));
		service.addProvider(ProviderPriority.LOWEST, new Features(second));
		// Trace: HIGHEST yields first and other, then LOWEST yields second, whose name "OPC" has
		// already been seen, so second is expected to be left out.
		assertEquals(Arrays.asList(first, other), service.getFeaturesUsed());
	}

	/** The project goes unchanged to each provider; a provider that does not provide the operation is not asked. */
	@Test
	public void deviceCommsPassesProjectToProvidersThatProvide() {
		DeviceCommunicationsInfoService service = new DeviceCommunicationsInfoService();
		// A plain Object lets assertSame prove that the very instance passed in reaches the
		// provider.
		final Object project = new Object();
		final List<Object> seen = new ArrayList<Object>();
		final DeviceCommsInfo opc = new DeviceCommsInfo();
		class Comms extends AbstractProvider implements IDeviceCommsInfo {
			private final boolean provides;

			Comms(boolean provides) {
				this.provides = provides;
			}

			public boolean provides(IOperation operation) {
				// The provider built with false declines every operation, so the service must not
				// call it.
				return provides && operation instanceof IDeviceCommsInfo;
			}

			public List<DeviceCommsInfo> getDeviceCommunicationsUsed(Object pasProject) {
				seen.add(pasProject);
				return Arrays.asList(opc);
			}
		}
		// Both providers share one priority, so the test does not depend on their order.
		service.addProvider(ProviderPriority.MEDIUM, new Comms(true));
		service.addProvider(ProviderPriority.MEDIUM, new Comms(false));
		// A single opc rather than two, together with a single entry in seen, shows that the
		// declining provider was never asked.
		assertEquals(Arrays.asList(opc), service.getDeviceCommunicationsUsed(project));
		assertEquals(1, seen.size());
		assertSame(project, seen.get(0));
	}
}
