/*
 * Exercises the PROFIBUS model together with ProfibusDomainLogic. One test saves a configuration
 * built from a module definition as XMI and reloads it. Others check byte counts and RIO names,
 * check deletions against container ids and valid bits, and require distinct names for points of
 * failsafe submodules. Each test builds its own configuration through the model factory; only the
 * save test touches the disk, in a temporary folder.
 */
package com.dravera.pas.profibus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;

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

public class ProfibusModelTest {

	/**
	 * JUnit gives each test a fresh temporary folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A producer definition is made a non-consumer, and the reverse; the tests expect a producer
	 * to yield input points and a consumer output points. The safety type is always standard.
	 */
	private static ProfibusModuleDefinition definition(String name, boolean producer, int ios, String dataType) {
		ProfibusModuleDefinition definition = ProfibusModuleDefinitionFactory.eINSTANCE.createProfibusModuleDefinition();
		definition.setDpModuleName(name);
		definition.setProducer(producer);
		definition.setConsumer(!producer);
		definition.setNumberOfIos(ios);
		definition.setDataType(dataType);
		definition.setSafetyType("ST");
		return definition;
	}

	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to XMI, so both the .xmi and the .profibus file
		// are read and written as XMI.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	@Test
	public void createSaveAndReloadConfiguration() throws Exception {
		ProfibusModuleDefinition inputs = definition("8DI", true, 2, "BYTE");
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		configuration.setConfigCycleTime(20);
		ProfibusModule module = ProfibusDomainLogic.createTypedModule(inputs, 1);
		configuration.getModules().add(module);
		// The valid bit extends from both input points of the module, which the reload checks at
		// the end.
		ProfibusDomainLogic.createStandardValidBit(configuration).getExtendedFrom().addAll(module.getInputs());

		ResourceSet set = resourceSet();
		// The definition is put in its own resource, since the module refers to it without
		// containing it.
		Resource definitions = set.createResource(URI.createFileURI(new File(folder.getRoot(), "modules.xmi").getPath()));
		definitions.getContents().add(inputs);
		definitions.save(Collections.emptyMap());
		Resource resource = set.createResource(URI.createFileURI(new File(folder.getRoot(), "config.profibus").getPath()));
		resource.getContents().add(configuration);
		resource.save(Collections.emptyMap());

		// A new resource set reads the file from disk instead of returning the objects already in
		// memory; the definition is then resolved from modules.xmi when accessed.
		Resource reloaded = resourceSet().getResource(resource.getURI(), true);
		ProfibusConfiguration copy = (ProfibusConfiguration) reloaded.getContents().get(0);
		assertEquals(20, copy.getConfigCycleTime());
		ProfibusModule copiedModule = copy.getModules().get(0);
		assertEquals("8DI", copiedModule.getName());
		assertEquals(module.getSlid(), copiedModule.getSlid());
		assertEquals("8DI", copiedModule.getModuleDefinition().getDpModuleName());
		assertEquals(2, copiedModule.getInputs().size());
		assertEquals(copiedModule.getInputs(), copy.getValidBits().get(0).getExtendedFrom());
	}

	@Test
	public void byteCountsNamesAndDeletion() {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		ProfibusModule in = ProfibusDomainLogic.createTypedModule(definition("2DW", true, 2, "DWORD"), 1);
		ProfibusModule out = ProfibusDomainLogic.createTypedModule(definition("1W", false, 1, "WORD"), 1);
		configuration.getModules().add(in);
		configuration.getModules().add(out);
		// 2 DWORD points of 4 bytes give 8 input bytes, and 1 WORD point gives 2 output bytes.
		assertEquals(8, ProfibusDomainLogic.getInputByteCount(configuration));
		assertEquals(2, ProfibusDomainLogic.getOutputByteCount(configuration));
		assertEquals("profibusdp.1.o:1:0", ProfibusDomainLogic.getRIOName(out.getOutputs().get(0)));

		ProfibusIMVariableExtension validBit = ProfibusDomainLogic.createStandardValidBit(configuration);
		validBit.getExtendedFrom().addAll(in.getInputs());
		in.setValidBit(validBit);
		// After the first module is deleted, the test expects the other module to move to index 0
		// with container id 0. It also expects the valid bit that extended only the deleted inputs
		// to be removed, and the deleted module to be gone from the IM interfaces.
		ProfibusDomainLogic.deleteModules(Collections.singletonList(in));
		assertSame(out, configuration.getModules().get(0));
		assertEquals(0, out.getContainerID());
		assertTrue(configuration.getValidBits().isEmpty());
		assertFalse(ProfibusDomainLogic.getIMInterfaces(configuration).contains(in));
	}

	@Test
	public void pointsOfTwoFailsafeSubmodulesGetDistinctNames() {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		ProfibusFailsafeModule failsafe = ProfibusFactory.eINSTANCE.createProfibusFailsafeModule();
		configuration.getModules().add(failsafe);
		ProfibusModuleDefinition bit = definition("1I", true, 1, "BOOL");
		ProfibusModule first = ProfibusDomainLogic.createTypedModule(bit, 1);
		ProfibusModule second = ProfibusDomainLogic.createTypedModule(bit, 1);
		failsafe.getSubModules().add(first);
		failsafe.getSubModules().add(second);
		// Both submodules come from the same definition, yet their points must differ in the last
		// part of the name.
		assertEquals("profibusdp.0.i:0:0", ProfibusDomainLogic.getRIOName(first.getInputs().get(0)));
		assertEquals("profibusdp.0.i:0:1", ProfibusDomainLogic.getRIOName(second.getInputs().get(0)));
	}

	@Test
	public void deletingAFailsafeModuleRemovesItsValidBit() {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		ProfibusFailsafeModule failsafe = ProfibusFactory.eINSTANCE.createProfibusFailsafeModule();
		configuration.getModules().add(failsafe);
		failsafe.getSubModules().add(ProfibusDomainLogic.createTypedModule(definition("1I", true, 1, "BOOL"), 1));
		// A valid bit made for the failsafe module must disappear when that module is deleted.
		ProfibusDomainLogic.createValidBit(configuration, failsafe);
		ProfibusDomainLogic.deleteModules(Collections.singletonList((ProfibusModule) failsafe));
		assertTrue(configuration.getValidBits().isEmpty());
	}

	@Test
	public void aFreeSizeArrayModuleCountsTheBytesOfItsPoints() {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		ProfibusModuleDefinition words = definition("IWAn", true, 0, "WORD");
		words.setArray(true);
		// For the array definition the second argument, 4, is what counts. The asserted 8 bytes
		// match 4 WORD points of 2 bytes, although numberOfIos is 0.
		configuration.getModules().add(ProfibusDomainLogic.createTypedModule(words, 4));
		assertEquals(8, ProfibusDomainLogic.getInputByteCount(configuration));
	}
}
