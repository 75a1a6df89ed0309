/*
 * Runs the ICC, event broker and network manager providers on a network of two devices made by
 * device(), then checks the broker documents, the broker routing and the ICC document counts. Each
 * test first installs a proxy project manager through the platform plugin's static setter and
 * clears it afterwards, so that state is shared by everything the test calls. The proxy answers
 * getActiveProject with the Demo project and returns null for every other method.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBCONFIG;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The event broker and ICC providers in the build's order on a single-channel device PSS1 and a
 * dual-channel device PSS2: entities into the runtime model, the network managers, the brokers'
 * routings once the runtime model is complete, then each device's documents.
 */
public class EventBrokerBuildProviderTest {

	/**
	 * The setter is static, so the proxy stays in effect for every call in the test until
	 * resetProjectManager clears it.
	 */
	@Before
	public void activateProject() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo"); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
	}

	@After
	public void resetProjectManager() {
		// Clearing the static manager keeps the Demo project from reaching later tests that run in
		// the same JVM.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * Builds a device with a device manager whose logical id is the lowercased name plus ".dm".
	 * For example, PSS2 gives pss4000.net::pss2.dm. The manager also gets one channel information
	 * per channel.
	 */
	private static PilzDevice device(NetworkRuntime network, String name, int channels) {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName(name);
		device.setNumberOfChannels(channels);
		device.setEngineeringDefinitionExists(true);
		DeviceManager deviceManager = DMFactory.eINSTANCE.createDeviceManager();
		deviceManager.setLogicalId("pss4000.net::" + name.toLowerCase() + ".dm"); //$NON-NLS-1$ //$NON-NLS-2$
		deviceManager.setParentDevice(device);
		deviceManager.setNumberOfChannelsEntityRunsOn(channels);
		for (int channel = 0; channel < channels; channel++) {
			ChannelInformation channelInformation = ModelFactory.eINSTANCE.createChannelInformation();
			// Each physical id is the manager's logical id plus CHANNEL_ID[channel], so channels
			// must stay below the length of NetworkBuildProvider.CHANNEL_ID.
			channelInformation.setPhysicalId(deviceManager.getLogicalId() + "." + NetworkBuildProvider.CHANNEL_ID[channel]); //$NON-NLS-1$
			deviceManager.getChannelInformation().add(channelInformation);
		}
		device.setDeviceManager(deviceManager);
		network.getDevices().add(device);
		return device;
	}

	@Test
	public void eachBrokerRoutesToTheOtherDevicesBrokerAndDualChannelDevicesGetAnIccDocument() {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice single = device(network, "PSS1", 1); //$NON-NLS-1$
		PilzDevice dual = device(network, "PSS2", 2); //$NON-NLS-1$
		// The context is created with a null argument and no mapping registry is set on it.
		BuildContext<?> context = new BuildContext<Object>(null);
		EventBrokerBuildProvider eventBrokers = new EventBrokerBuildProvider();
		ICCBuildProvider icc = new ICCBuildProvider();
		NetworkManagerBuildProvider networkManagers = new NetworkManagerBuildProvider();

		// Both runtime-model builds must report true. The ICC provider runs before the broker
		// provider here.
		assertTrue(icc.buildRuntimeModel(context, network, null));
		assertTrue(eventBrokers.buildRuntimeModel(context, network, null));
		networkManagers.createNetworkManagers(network, context);
		// Routing is asserted only after this call, when both devices' brokers and network
		// managers are in the runtime model.
		eventBrokers.systemEntityRuntimeModelComplete(network);

		// PSS1 gets exactly one document, and its type is the event broker configuration.
		List<SSPDocumentType> documents = eventBrokers.buildXmlModels(context, single, null);
		assertEquals(1, documents.size());
		assertEquals("ssp.platform.sw_domain::sfw.eb.config.v1", DocumentUtils.getDocumentType(documents.get(0))); //$NON-NLS-1$
		// The first routing of PSS1's broker points at PSS2's broker. It goes through PSS1's own
		// channel_a network manager, not the remote one.
		EventBrokerRoutingInfo toRemote = ((EventBrokerSFWEntity) single.getEventBroker()).getEventBrokerRoutingInfos().get(0);
		assertEquals("pss4000.net::pss2.eventbroker", toRemote.getEventBrokerID()); //$NON-NLS-1$
		assertEquals("pss4000.net::pss1.safetynet.channel_a", toRemote.getNetworkManagerID()); //$NON-NLS-1$

		// The single-channel PSS1 gets no ICC document, while the dual-channel PSS2 gets one.
		assertTrue(icc.buildXmlModels(context, single, null).isEmpty());
		assertEquals(1, icc.buildXmlModels(context, dual, null).size());
	}

	@Test
	public void eachPhysicalIdOfTheBrokerCarriesTheHashOfItsOwnName() {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		device(network, "PSS1", 1); //$NON-NLS-1$
		PilzDevice dual = device(network, "PSS2", 2); //$NON-NLS-1$
		BuildContext<?> context = new BuildContext<Object>(null);
		EventBrokerBuildProvider eventBrokers = new EventBrokerBuildProvider();
		// This is the same build order as the first test, but here the return values are not
		// checked.
		new ICCBuildProvider().buildRuntimeModel(context, network, null);
		eventBrokers.buildRuntimeModel(context, network, null);
		new NetworkManagerBuildProvider().createNetworkManagers(network, context);
		eventBrokers.systemEntityRuntimeModelComplete(network);

		// The payload of the first broker document is the event broker configuration object,
		// reached through the document content's any element.
		SSPCMEBCONFIG config = (SSPCMEBCONFIG) eventBrokers.buildXmlModels(context, dual, null).get(0).getDocumentContent()
				.getDocumentContentAny().getAny();
		List<SSPIDChannelType> physicalIds = config.getTEventBrokerPhysicalId();
		// The dual-channel PSS2 yields two physical ids, and the one at index 1 ends in channel_b.
		assertEquals(2, physicalIds.size());
		assertEquals("pss4000.net::pss2.eventbroker.channel_b", physicalIds.get(1).getSSPIDName().getValue()); //$NON-NLS-1$
		for (SSPIDChannelType physicalId : physicalIds) {
			// Each id's MD5 field must equal DocumentUtils.getMD5 of that id's own name, so
			// renaming an id without rehashing it fails.
			assertArrayEquals(DocumentUtils.getMD5(physicalId.getSSPIDName().getValue()), physicalId.getSSPIDMD5().getValue());
		}
	}
}
