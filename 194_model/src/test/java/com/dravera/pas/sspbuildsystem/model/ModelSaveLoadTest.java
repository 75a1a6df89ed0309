/*
 * Builds a small runtime model through ModelFactory, saves it as XMI in a JUnit temporary folder,
 * reloads it in a second resource set, and checks that attribute values, enum values and parent
 * back-references come back. A second test checks that element and system-entity lookups return
 * null or -1 when nothing matches. A third checks that a device created with another device's
 * firmware information object leaves that object readable from both devices.
 */
package com.dravera.pas.sspbuildsystem.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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

public class ModelSaveLoadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call returns a new resource set, so the save and the load do not share one. The load
	 * therefore reads the file instead of returning the in-memory resource. The "*" key maps every
	 * file extension to the XMI factory. Registering the package under its namespace URI lets the
	 * loader resolve the model's classes.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(ModelPackage.eNS_URI, ModelPackage.eINSTANCE);
		return set;
	}

	@Test
	public void runtimeModelSavesAndReloads() throws Exception {
		ModelFactory factory = ModelFactory.eINSTANCE;
		NetworkRuntime runtime = factory.createNetworkRuntime();
		runtime.setBaseCycleTime(5);
		// The runtime is passed as the device's parent, and the device is also added to the
		// runtime's device list. Every parent/child pair below is linked from both ends in this
		// way.
		PilzDevice device = factory.createPilzDevice("dev1", "PSS", 4711L, factory.createPilzRTFirmwareInformation(),
				"127.0.0.1", runtime);
		runtime.getDevices().add(device);
		SSPEndPointSystemEntity entity = factory.createSSPEndPointSystemEntity();
		entity.setLogicalId("io1");
		entity.setSystemEntityType(SystemEntityType.FS);
		entity.setParentDevice(device);
		device.getSystemEntities().add(entity);
		Task task = factory.createTask();
		task.setTaskName("t1");
		task.setParentEntity(entity);
		entity.getTasks().add(task);
		Consumption consumption = factory.createConsumption();
		consumption.setGraceTime(20);
		consumption.setFsst(Fsst.FS);
		consumption.getParentTasks().add(task);
		task.getConsumptions().add(consumption);
		Element element = factory.createElement();
		element.setElementName("e0");
		element.setInvalidityReaction(InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);
		element.setParentDataFlowNode(consumption);
		consumption.getElements().add(element);

		File file = new File(tmp.getRoot(), "runtime.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(runtime);
		out.save(Collections.emptyMap());

		// The second argument true asks for the resource to be loaded, so its contents are read
		// back from runtime.xmi.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		NetworkRuntime loaded = (NetworkRuntime) in.getContents().get(0);
		assertEquals(5L, loaded.getBaseCycleTime());
		PilzDevice loadedDevice = loaded.getDevices().get(0);
		assertEquals("127.0.0.1", loadedDevice.getIpAddress());
		assertEquals(4711L, loadedDevice.getDeviceOrderNumber());
		assertSame(loaded, loadedDevice.getParentNetworkRuntime());
		// The entity is found by its class through getSystemEntity, not by position, so the test
		// does not depend on the order of the device's entity list.
		SSPEndPointSystemEntity loadedEntity = (SSPEndPointSystemEntity) loadedDevice.getSystemEntity(SSPEndPointSystemEntity.class);
		assertEquals(SystemEntityType.FS, loadedEntity.getSystemEntityType());
		assertSame(loadedDevice, loadedEntity.getParentDevice());
		Task loadedTask = loadedEntity.getTasks().get(0);
		assertSame(loadedEntity, loadedTask.getParentEntity());
		Consumption loadedConsumption = loadedTask.getConsumptions().get(0);
		assertEquals(20L, loadedConsumption.getGraceTime());
		assertEquals(Fsst.FS, loadedConsumption.getFsst());
		assertSame(loadedTask, loadedConsumption.getParentTasks().get(0));
		Element loadedElement = loadedConsumption.getElementFromIndex(0);
		assertEquals(InvalidityReaction.WORK_WITH_APREVIOUS_VALUE, loadedElement.getInvalidityReaction());
		assertSame(loadedConsumption, loadedElement.getParentDataFlowNode());
		// After reloading, the element's connection strategy still names the element itself as its
		// source element.
		assertSame(loadedElement, loadedElement.getElementConnectionStrategy().getSourceElement());
	}

	@Test
	public void elementLookupOutsideTheNodeGivesNothing() {
		Production production = ModelFactory.eINSTANCE.createProduction();
		Element element = ModelFactory.eINSTANCE.createElement();
		production.getElements().add(element);
		// The production holds one element, at index 0, so index 1 gives null. A freshly created
		// element was never added, so its index is -1. A device made with the no-argument factory
		// method has no system entities, so the class lookup gives null.
		assertNull(production.getElementFromIndex(1));
		assertEquals(-1, production.getIndexFromElement(ModelFactory.eINSTANCE.createElement()));
		assertNull(ModelFactory.eINSTANCE.createPilzDevice().getSystemEntity(SSPSystemEntity.class));
	}

	/** The safety loop's shadow device is made with its original device's firmware information, which stays with the original. */
	@Test
	public void aDeviceMadeWithAnotherDevicesFirmwareInformationLeavesItThere() {
		ModelFactory factory = ModelFactory.eINSTANCE;
		PilzRTFirmwareInformation firmware = factory.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(9);
		PilzDevice original = factory.createPilzDevice("PLC1", "PSSu", 312070L, firmware, "127.0.0.1", null);

		// The shadow's name differs from the original's only in case.
		// DeviceReverseBuildContributor.getDevice compares device names ignoring case, so it pairs
		// these two devices.
		PilzDevice shadow = factory.createPilzDevice("plc1", "PSSu", 312070L, original.getFirmwareInformation(), "127.0.0.1", null);

		// This line dereferences the original's firmware information. It fails if creating the
		// shadow left the original without that object.
		assertEquals(9, original.getFirmwareInformation().getReleaseCycleNumber());
		assertEquals(9, shadow.getFirmwareInformation().getReleaseCycleNumber());
	}
}
