/*
 * Round-trips the event broker, network manager and ICC system entities through an XMI file and
 * checks how an ICC entity's name and ids follow its channel count. It also checks that a network
 * element connection strategy maps a production element onto the matching element of an SPDO's
 * sender consumption. The save and the load each build their own resource set, so the reloaded
 * objects come only from the file. The third test builds the whole chain, from device to fail-safe
 * SPDO list, by hand and gives the strategy only the source element.
 */
package com.dravera.pas.network.runtime.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.network.runtime.model.eb.EbFactory;
import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting;
import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccPackage;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;

public class NetworkRuntimeModelTest {

	/**
	 * JUnit creates a fresh directory before each test and deletes it afterwards, so the XMI file
	 * never outlives its test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds a resource set that reads and writes XMI for any file extension ("*") and registers
	 * the three model packages under their namespace URIs, so a load can turn the namespaces
	 * written in the file back into these packages' classes; each call returns a new set with
	 * nothing loaded.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(NetworkmanagerPackage.eNS_URI, NetworkmanagerPackage.eINSTANCE);
		set.getPackageRegistry().put(EbPackage.eNS_URI, EbPackage.eINSTANCE);
		set.getPackageRegistry().put(IccPackage.eNS_URI, IccPackage.eINSTANCE);
		return set;
	}

	@Test
	public void entitiesSaveAndReload() throws Exception {
		EventBrokerSFWEntity broker = EbFactory.eINSTANCE.createEventBrokerSFWEntity();
		EventBrokerRoutingInfo route = EbFactory.eINSTANCE.createEventBrokerRoutingInfo();
		route.setEventBrokerID("eb1");
		route.setNetworkManagerID("nm1");
		route.setChannelID(2);
		broker.getEventBrokerRoutingInfos().add(route);
		LogicalPhysicalRouting routing = EbFactory.eINSTANCE.createLogicalPhysicalRouting();
		routing.setLogicalSystemEntityId("dev.myfsruntime");
		routing.getPhysicalSystemEntityIdList().add("dev.myfsruntime.channel_a");
		broker.getLogicalPhysicalRoutings().add(routing);
		// The broker gets one entry in each of its three child lists; the system entity routing
		// info is left empty and still must come back as one element.
		broker.getSystemEntityRoutingInfos().add(EbFactory.eINSTANCE.createSystemEntityRoutingInfo());

		NetworkmanagerFactory nm = NetworkmanagerFactory.eINSTANCE;
		// Channel count 2; after the reload, the test expects the two-channel (FS) network manager
		// entity name.
		NetworkManagerSystemEntity manager = nm.createNetworkManagerSystemEntity(2);
		NetworkCommonConfiguration common = nm.createNetworkCommonConfiguration();
		NetworkStandardConfiguration standard = nm.createNetworkStandardConfiguration();
		PDO_Configuration pdos = nm.createPDO_Configuration();
		// Standard side: a PDO configuration holding one transmit PDO numbered 7, nested common,
		// then standard, then PDO configuration, then the transmit list.
		Tx_PDO tx = nm.createTx_PDO();
		tx.setPdoNumber(7);
		pdos.getSt_tx_pdo_list().add(tx);
		standard.setPdo_Configuration(pdos);
		common.setNetworkStandardConfiguration(standard);
		// Fail-safe side: heartbeat timer tolerance 15 and producer pid 42, nested common, then
		// fail-safe, then safe heartbeat, then producer.
		NetworkFailSafeConfiguration failSafe = nm.createNetworkFailSafeConfiguration();
		SafeHeartbeatConfiguration heartbeat = nm.createSafeHeartbeatConfiguration();
		heartbeat.setTimerTolerance(15L);
		SHB_ProducerConfiguration producer = nm.createSHB_ProducerConfiguration();
		producer.setPid(42);
		heartbeat.setShbProducerConfiguration(producer);
		failSafe.setSafeHeartbeatConfiguration(heartbeat);
		common.setNetworkFailSafeConfiguration(failSafe);
		manager.setNetworkCommonConfiguration(common);

		// One channel; the logical id is replaced by a qualified one that the reload must keep.
		IccSystemEntity icc = IccFactory.eINSTANCE.createIccSystemEntity(1);
		icc.setLogicalId("pss4000.net::dev.nmicc");

		File file = new File(tmp.getRoot(), "network.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		// The resource holds the three roots in the order they are added, and the reload reads
		// them back by index 0, 1 and 2.
		out.getContents().add(broker);
		out.getContents().add(manager);
		out.getContents().add(icc);
		out.save(Collections.emptyMap());

		// A fresh resource set with demand load set to true reads the file back; the cast at each
		// index depends on the root order saved above.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		EventBrokerSFWEntity loadedBroker = (EventBrokerSFWEntity) in.getContents().get(0);
		// Entity and instance name are never set in this test, so the reloaded values come from
		// the entity itself, not from anything the test stored.
		assertEquals(SystemEntityNames.EVENT_BROKER_ENTITY, loadedBroker.getEntityName());
		assertEquals("myeventbroker", loadedBroker.getInstanceName());
		EventBrokerRoutingInfo loadedRoute = loadedBroker.getEventBrokerRoutingInfos().get(0);
		assertEquals("nm1", loadedRoute.getNetworkManagerID());
		assertEquals(2, loadedRoute.getChannelID());
		// Checks that the route was restored inside the reloaded broker, not as a separate root.
		assertSame(loadedBroker, loadedRoute.eContainer());
		assertEquals("dev.myfsruntime.channel_a",
				loadedBroker.getLogicalPhysicalRoutings().get(0).getPhysicalSystemEntityIdList().get(0));
		assertEquals(1, loadedBroker.getSystemEntityRoutingInfos().size());

		NetworkManagerSystemEntity loadedManager = (NetworkManagerSystemEntity) in.getContents().get(1);
		assertEquals(SystemEntityNames.NETWORK_MANAGER_SNET_ENTITY_FS, loadedManager.getEntityName());
		NetworkCommonConfiguration loadedCommon = loadedManager.getNetworkCommonConfiguration();
		assertEquals(7, ((Tx_PDO) loadedCommon.getNetworkStandardConfiguration().getPdo_Configuration()
				.getSt_tx_pdo_list().get(0)).getPdoNumber());
		SafeHeartbeatConfiguration loadedHeartbeat = loadedCommon.getNetworkFailSafeConfiguration()
				.getSafeHeartbeatConfiguration();
		assertEquals(15L, loadedHeartbeat.getTimerTolerance());
		assertEquals(42, loadedHeartbeat.getShbProducerConfiguration().getPid());

		IccSystemEntity loadedIcc = (IccSystemEntity) in.getContents().get(2);
		// The saved single-channel name wins over the two-channel one the factory starts a load with.
		assertEquals(SystemEntityNames.NETWORK_MANAGER_ICC_ENTITY_ST, loadedIcc.getEntityName());
		assertEquals("pss4000.net::dev.nmicc", loadedIcc.getLogicalId());
	}

	@Test
	public void iccEntityNameFollowsChannelCount() {
		assertEquals(SystemEntityNames.NETWORK_MANAGER_ICC_ENTITY_ST,
				IccFactory.eINSTANCE.createIccSystemEntity(1).getEntityName());
		IccSystemEntity icc = IccFactory.eINSTANCE.createIccSystemEntity(2);
		assertEquals(SystemEntityNames.NETWORK_MANAGER_ICC_ENTITY_FS, icc.getEntityName());
		assertEquals("mynetworkmanagericc", icc.getInstanceName());
		assertEquals("nmicc", icc.getLogicalId());
		assertNull(icc.getPhysicalId(0));
	}

	@Test
	public void productionElementMapsOntoSenderConsumptionOfMatchingSpdo() {
		ModelFactory model = ModelFactory.eINSTANCE;
		NetworkmanagerFactory nm = NetworkmanagerFactory.eINSTANCE;
		PilzDevice device = model.createPilzDevice();
		// Device, manager, task and production are chained by setting each parent, so the manager
		// and its SPDO list hang off the production the source element belongs to.
		NetworkManagerSystemEntity manager = nm.createNetworkManagerSystemEntity(2);
		manager.setParentDevice(device);
		Task task = model.createTask();
		task.setParentEntity(manager);
		Production production = model.createProduction();
		production.setProductionName("Prod1");
		production.getParentTasks().add(task);
		// The production gets two elements; the strategy below starts from the second, at index 1.
		Element first = element(production);
		Element second = element(production);

		Consumption sender = model.createConsumption();
		// The first sender element only fills index 0, so senderSecond sits at index 1, the same
		// index as the source element.
		element(sender);
		Element senderSecond = element(sender);
		SPDO_Configuration spdos = nm.createSPDO_Configuration();
		// A non-matching SPDO comes first with its own sender consumption, so the match cannot
		// simply take the first list entry.
		RxSPDO other = nm.createRxSPDO();
		other.setProductionID("prod2");
		other.setSenderConsumption(model.createConsumption());
		spdos.getFs_rx_spdo_list().add(other);
		RxSPDO matching = nm.createRxSPDO();
		// The ID differs from the production name "Prod1" only in letter case, and the test
		// expects the two to match.
		matching.setProductionID("PROD1");
		matching.setSenderConsumption(sender);
		spdos.getFs_rx_spdo_list().add(matching);
		NetworkCommonConfiguration common = nm.createNetworkCommonConfiguration();
		NetworkFailSafeConfiguration failSafe = nm.createNetworkFailSafeConfiguration();
		failSafe.setSpdo_Configuration(spdos);
		common.setNetworkFailSafeConfiguration(failSafe);
		manager.setNetworkCommonConfiguration(common);

		NetworkElementConnectionStrategy strategy = nm.createNetworkElementConnectionStrategy();
		// From the second production element, exactly one next element is expected: the sender
		// consumption's element at the same index 1.
		strategy.setSourceElement(second);
		assertTrue(strategy.hasNextElements());
		assertEquals(1, strategy.getNextElements().size());
		assertSame(senderSecond, strategy.getNextElements().get(0));
		// The production's own element order is unchanged: index 0 is still the first element
		// added.
		assertSame(first, production.getElementFromIndex(0));
	}

	/**
	 * Links an element to its node in both directions, setting the element's parent and adding it
	 * to the node's element list; the tests rely on elements taking indexes in the order of these
	 * calls.
	 */
	private static Element element(com.dravera.pas.sspbuildsystem.model.DataFlowNode node) {
		Element element = ModelFactory.eINSTANCE.createElement();
		element.setParentDataFlowNode(node);
		node.getElements().add(element);
		return element;
	}
}
