/*
 * Round-trips a small systementities and QualityOfDataModel object graph through XMI in memory and
 * checks that values and cross references survive. It also checks that the valid bit's
 * interface-model features map onto its own fields, and the CRC set rule of POUProtectionProperty.
 * Objects come from the two factories' eINSTANCE create methods; resources live only in byte
 * arrays.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class SystementitiesModelTest {

	/**
	 * Mapping every extension ("*") to the XMI factory gives a URI like mem:/hal.xmi an XMI
	 * resource without any file or protocol registration.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	/** Tasks, protection properties and valid bits written to XMI read back with their values and references. */
	@Test
	public void modelSurvivesXmiRoundTrip() throws Exception {
		HalDeploymentInformation pou = SystementitiesFactory.eINSTANCE.createHalDeploymentInformation();
		pou.setHalPouInstanceName("Main");
		HalTask task = SystementitiesFactory.eINSTANCE.createHalTask();
		task.setTaskNumber(3);
		task.setTaskInterval(BigInteger.valueOf(20000));
		// The POU is referenced from the task but also added as its own root below, so after
		// loading the reference can be checked against root 0.
		task.getTaskAssignedPous().add(pou);
		POUProtectionProperty protection = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		protection.setProtectionStatus(ProtectionStatus.WRITE);
		protection.setCrcNumber("1A2B");
		HalProductionValidBitContainer container = QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBitContainer();
		container.setInterfaceName("QoD");
		container.setInLibrary(true);
		HalProductionValidBit bit = QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBit();
		bit.setInterfaceName("valid_1");
		bit.setInLibrary(true);
		bit.setPath("Main.valid_1");
		container.getValidityBits().add(bit);
		HALResourcePointer pointer = QualityOfDataModelFactory.eINSTANCE.createHALResourcePointer();
		// The container is also a root, so this link is saved as a cross reference rather than as
		// containment.
		pointer.setHalContainer(container);

		// Root order fixes the indexes read back later: 0 POU, 1 task, 2 protection, 3 container,
		// 4 pointer.
		Resource out = resourceSet().createResource(URI.createURI("mem:/hal.xmi"));
		out.getContents().add(pou);
		out.getContents().add(task);
		out.getContents().add(protection);
		out.getContents().add(container);
		out.getContents().add(pointer);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Saving to a byte stream with no options keeps the test off the file system; the URI only
		// names the resource.
		out.save(bytes, Collections.emptyMap());

		// A new resource set makes the load build fresh objects instead of finding the saved ones.
		Resource in = resourceSet().createResource(URI.createURI("mem:/hal.xmi"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), Collections.emptyMap());
		HalTask readTask = (HalTask) in.getContents().get(1);
		assertEquals(3, readTask.getTaskNumber());
		assertEquals(BigInteger.valueOf(20000), readTask.getTaskInterval());
		// assertSame, not assertEquals: the task's reference must resolve to the very object
		// loaded as root 0, not to a copy.
		assertSame(in.getContents().get(0), readTask.getTaskAssignedPous().get(0));
		assertEquals("Main", readTask.getTaskAssignedPous().get(0).getHalPouInstanceName());
		POUProtectionProperty readProtection = (POUProtectionProperty) in.getContents().get(2);
		assertEquals(ProtectionStatus.WRITE, readProtection.getProtectionStatus());
		assertEquals("1A2B", readProtection.getCrcNumber());
		HalProductionValidBitContainer readContainer = (HalProductionValidBitContainer) in.getContents().get(3);
		assertTrue(readContainer.isInLibrary());
		// The containing ICM interface was never set, so it must read back as null.
		assertNull(readContainer.getContainingICMInterface());
		HalProductionValidBit readBit = readContainer.getValidityBits().get(0);
		assertEquals("valid_1", readBit.getInterfaceName());
		assertTrue(readBit.isInLibrary());
		assertEquals("Main.valid_1", readBit.getPath());
		// The pointer, root 4, must resolve its container reference to the loaded root 3.
		assertSame(readContainer, ((HALResourcePointer) in.getContents().get(4)).getHalContainer());
	}

	/** The interface model's features reach the valid bit's own fields. */
	@Test
	public void interfaceFeaturesAreTheValidBitsFields() {
		HalProductionValidBit bit = QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBit();
		bit.eSet(InterfaceModelPackage.eINSTANCE.getIMInterface_InLibrary(), Boolean.TRUE);
		bit.eSet(InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_Path(), "a.b");
		assertTrue(bit.isInLibrary());
		assertEquals("a.b", bit.getPath());
		// A feature never set reads null through eGet too, matching the null the round-trip test
		// sees through the getter.
		assertNull(bit.eGet(InterfaceModelPackage.eINSTANCE.getIMInterface_ContainingICMInterface()));
	}

	/** A CRC counts as set only when it is not empty; a new property stores "". */
	@Test
	public void crcIsSetOnlyWhenNotEmpty() {
		POUProtectionProperty protection = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		assertFalse(protection.isCrcSet());
		protection.setCrcNumber("");
		assertFalse(protection.isCrcSet());
		protection.setCrcNumber("0F3C");
		assertTrue(protection.isCrcSet());
	}
}
