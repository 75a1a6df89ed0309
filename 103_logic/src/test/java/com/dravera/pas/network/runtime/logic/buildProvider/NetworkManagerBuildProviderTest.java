/*
 * Builds two dual-channel devices and links a producing element on PSS1 to a consuming element on
 * PSS2 through a stub mapping registry. It then checks the network manager provider's safe (SPDO)
 * and standard (PDO) configuration, the naming of its entity, and its error for an unnamed device.
 * The stub connects IN to OUT and nothing else, so each test has at most one data flow. A project
 * manager proxy is set before each test and cleared after, as static state. The last test checks
 * NetworkBuildProvider's device application on its own.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The network manager provider, called in the build's order (network managers once the runtime
 * model is complete, then each device's documents, then postBuild) on two dual-channel devices:
 * PSS2 consumes a safe output of PSS1.
 */
public class NetworkManagerBuildProviderTest {

	/**
	 * element() takes the element name from the text after the last slash, so these addresses give
	 * Out:var and In:var.
	 */
	private static final String OUT = "1131:-/PSS1:device/Out:var"; //$NON-NLS-1$
	private static final String IN = "1131:-/PSS2:device/In:var"; //$NON-NLS-1$

	/** The active project is "Demo". */
	@Before
	public void activateProject() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo"); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
	}

	@After
	public void resetProjectManager() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** The mapping registry of the build: IN is mapped to OUT. */
	private static BuildContext<IMappingRegistry> context() {
		// getConnectedLinks answers IN with a single Link to OUT and any other link with a new
		// empty list. getConnectedAgreeLinks is always empty, and the remaining lookups return
		// null or do nothing.
		BuildContext<IMappingRegistry> context = new BuildContext<IMappingRegistry>(null);
		context.setMappingRegistry(new IMappingRegistry() {
			@Override
			public Collection<Link> getConnectedLinks(Link link) {
				return IN.equals(link.toString()) ? Collections.singletonList(new Link(OUT)) : new ArrayList<Link>();
			}

			@Override
			public Collection<Link> getConnectedAgreeLinks(Link link) {
				return new ArrayList<Link>();
			}

			@Override
			public Link getRuntimeLink(Link link) {
				return null;
			}

			@Override
			public IMInterface getResolvedLink(Link link) {
				return null;
			}

			@Override
			public void removeResolvedLink(Link link) {
			}
		});
		return context;
	}

	/**
	 * Every device gets two channels, one system entity holding one task, a device cycle time of
	 * 10000 and a task cycle time of 20000. The safe id and the IP address are the values the
	 * consumer's RX SPDO must later show.
	 */
	private static PilzDevice device(NetworkRuntime network, String name, int safeId, String ip) {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName(name);
		device.setNumberOfChannels(2);
		device.setSafeID(safeId);
		device.setIpAddress(ip);
		device.setEngineeringDefinitionExists(true);
		device.setDeviceCycleTime(10000);
		network.getDevices().add(device);
		SSPSystemEntity entity = ModelFactory.eINSTANCE.createSSPSystemEntity();
		entity.setParentDevice(device);
		device.getSystemEntities().add(entity);
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setParentEntity(entity);
		task.setCycleTime(20000);
		entity.getTasks().add(task);
		return device;
	}

	/**
	 * Puts the element in a new production or consumption node of the task and sets every link in
	 * both directions: node to element, element to node, node to task and task to node. The Fsst
	 * is set on both the element and the node.
	 */
	private static Element element(String address, Task task, boolean production, Fsst fsst) {
		Element element = ModelFactory.eINSTANCE.createElement();
		element.setLogicalAddress(address);
		// For OUT, the text after the last '/' is "Out:var".
		element.setElementName(address.substring(address.lastIndexOf('/') + 1));
		element.setType("BOOL"); //$NON-NLS-1$
		element.setFsst(fsst);
		if (production) {
			Production node = ModelFactory.eINSTANCE.createProduction();
			node.setFsst(fsst);
			node.getElements().add(element);
			element.setParentDataFlowNode(node);
			node.getParentTasks().add(task);
			task.getProductions().add(node);
		} else {
			Consumption node = ModelFactory.eINSTANCE.createConsumption();
			node.setFsst(fsst);
			node.getElements().add(element);
			element.setParentDataFlowNode(node);
			node.getParentTasks().add(task);
			task.getConsumptions().add(node);
		}
		return element;
	}

	private static Task task(PilzDevice device) {
		// This relies on device() having added exactly one entity with one task, both at index 0.
		return ((SSPSystemEntity) device.getSystemEntities().get(0)).getTasks().get(0);
	}

	private static SSPNMCONFIGSNET snet(List<SSPDocumentType> documents) {
		// Expects the snet document at index 0 of the list and casts its any payload.
		return (SSPNMCONFIGSNET) documents.get(0).getDocumentContent().getDocumentContentAny().getAny();
	}

	@Test
	public void aSafeValueConsumedFromAnotherDeviceGetsOneSpdoOnEachSide() {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice producer = device(network, "PSS1", 11, "127.0.0.1"); //$NON-NLS-1$ //$NON-NLS-2$
		PilzDevice consumer = device(network, "PSS2", 12, "127.0.0.2"); //$NON-NLS-1$ //$NON-NLS-2$
		element(OUT, task(producer), true, Fsst.FS);
		element(IN, task(consumer), false, Fsst.FS);
		BuildContext<IMappingRegistry> context = context();
		NetworkManagerBuildProvider provider = new NetworkManagerBuildProvider();

		// Network managers are created for the whole network before buildXmlModels runs for each
		// device.
		provider.createNetworkManagers(network, context);
		List<SSPDocumentType> producerDocs = provider.buildXmlModels(context, producer, null);
		List<SSPDocumentType> consumerDocs = provider.buildXmlModels(context, consumer, null);

		// the snet document and the network manager's device application document
		assertEquals(2, consumerDocs.size());
		// The provider attaches a network manager entity to the consumer, with logical id
		// pss4000.net::pss2.safetynet. Its second channel's physical id adds ".channel_b".
		NetworkManagerSystemEntity nwMgr = (NetworkManagerSystemEntity) consumer.getSystemEntity(NetworkManagerSystemEntity.class);
		assertEquals("pss4000.net::pss2.safetynet", nwMgr.getLogicalId()); //$NON-NLS-1$
		assertEquals("pss4000.net::pss2.safetynet.channel_b", //$NON-NLS-1$
				((ChannelInformation) nwMgr.getDeviceApplication().getChannelInformation().get(1)).getPhysicalId());

		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO rx = snet(consumerDocs)
				.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSRXSPDOlist().getRXSPDO().get(0);
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO tx = snet(producerDocs)
				.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSTXSPDOlist().getTXSPDO().get(0);
		assertEquals(11, rx.getU16ProducerSid().getValue());
		assertEquals("127.0.0.1", rx.getTIPv4Address().getValue()); //$NON-NLS-1$
		assertEquals(tx.getU32PID().getValue(), rx.getU32PID().getValue());
		assertEquals(tx.getTConsumptionID().getSSPIDName().getValue(),
				rx.getTSenderConsumption().getTConsumptionID().getSSPIDName().getValue());
		// nothing flows the other way
		assertTrue(snet(consumerDocs).getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSTXSPDOlist().getTXSPDO().isEmpty());
		// the safe heartbeat configuration, which the safety loop reads back (104's NetworkManagerXmlReader)
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION heartbeat = snet(consumerDocs).getSSPNMFSCONFIGURATION()
				.getSSPNMFSSHEARTBEATCONFIGURATION();
		// The consumer's heartbeat producer multiplier is expected to be 1, and its list of
		// heartbeat consumers is expected to be empty.
		assertEquals(1, heartbeat.getFSSHBProducerConfiguration().getU16CycleMultiplier().getValue());
		assertTrue(heartbeat.getFSSHBConsumerList().getFSSHBConsumer().isEmpty());

		List<SSPDocRefContentDC> refs = provider.getDataFlowDocuments(consumer);
		// The single linked pair gives the consumer exactly one data flow document reference.
		assertEquals(1, refs.size());

		// the document converts in the version and with the event routing 002's converter reads
		assertTrue(new renretra.xml2bin_lit4AST.XML2BIN_NM_CONFIG_SNET().convertContent(consumerDocs.get(0), null).length > 0);

		// postBuild runs last, after every document is built. The test only requires that it
		// throws nothing.
		provider.postBuild(network);
	}

	@Test
	public void aStandardProductionConsumedByASafeTaskTravelsInAPdo() {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice producer = device(network, "PSS1", 11, "127.0.0.1"); //$NON-NLS-1$ //$NON-NLS-2$
		PilzDevice consumer = device(network, "PSS2", 12, "127.0.0.2"); //$NON-NLS-1$ //$NON-NLS-2$
		// The producer is standard (ST) and the consumer is safe (FS).
		element(OUT, task(producer), true, Fsst.ST);
		element(IN, task(consumer), false, Fsst.FS);
		NetworkManagerBuildProvider provider = new NetworkManagerBuildProvider();

		// Each call builds a new context(), but the stubs answer the same, so the two calls see
		// the same link.
		provider.createNetworkManagers(network, context());
		SSPNMCONFIGSNET snet = snet(provider.buildXmlModels(context(), consumer, null));

		// A standard source gets no SPDO; instead one RX PDO appears in the standard
		// configuration.
		assertTrue(snet.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION().getFSRXSPDOlist().getRXSPDO().isEmpty());
		assertEquals(1, snet.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION().getSTRXPDOList().getRXPDO().size());
		provider.postBuild(network);
	}

	@Test
	public void aNetworkWithAnUnnamedDeviceFailsWithTheBuildersMessage() {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		// A device straight from the factory has no name set.
		network.getDevices().add(ModelFactory.eINSTANCE.createPilzDevice());
		try {
			new NetworkManagerBuildProvider().createNetworkManagers(network, context());
			fail("a device without a name must stop the network managers"); //$NON-NLS-1$
		} catch (RuntimeException e) {
			assertEquals("Device without a name in the network runtime", e.getMessage()); //$NON-NLS-1$
		}
	}

	@Test
	public void theNetworkProviderGivesAnEntityOneChannelInformationPerChannel() {
		SSPSystemEntity entity = ModelFactory.eINSTANCE.createSSPSystemEntity();
		// The entity is not attached to any device; two channels give two channel information
		// entries.
		entity.setNumberOfChannelsEntityRunsOn(2);
		assertEquals(2, new NetworkBuildProvider().getDeviceApplication(entity).getChannelInformation().size());
	}
}
