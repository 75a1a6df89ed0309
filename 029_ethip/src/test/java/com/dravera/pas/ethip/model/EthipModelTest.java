/*
 * Builds an EtherNet/IP configuration in memory, saves it as XMI bytes and loads it into a fresh
 * resource. It then checks that attributes, defaults the test never sets, containment, the
 * sub-variable back link and the valid bit's cross reference all come back. Two further tests pin
 * the results of EthipValidationUtils checks. Each check returns a collection of problems: an
 * empty one means accepted, and a size of one means a single rejection.
 */
package com.dravera.pas.ethip.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class EthipModelTest {

	/**
	 * One shared factory creates every model object in these tests.
	 */
	private static final EthipFactory F = EthipFactory.eINSTANCE;

	/**
	 * Each call makes a new resource set, so the loaded objects are new instances and not the
	 * saved ones. The "*" key maps any extension to XMI, and the memory URI is only a name, since
	 * the bytes go to a stream.
	 */
	private static Resource newResource() {
		ResourceSetImpl set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set.createResource(URI.createURI("memory:/ethip.xmi"));
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		EthipConfiguration config = F.createEthipConfiguration();
		config.setConfigCycleTime(20);
		// The initializer also gives the assembly a valid bit. The extendedFrom step below relies
		// on it and never creates one.
		StInputAssembly input = EthipModelInitializer.createStInputAssembly(101);
		config.getStInputAssemblyList().add(input);
		StOutputAssembly output = EthipModelInitializer.createStOutputAssembly(150);
		output.setEndianess("big");
		config.getStOutputAssemblyList().add(output);

		EthipModule module = F.createEthipModule();
		module.setSlid("slid-1");
		module.setModuleName("Input_BOOL_8");
		// The array holds its element both as a contained I/O point and as a sub-variable. The
		// sub-variable link is what makes the array the element's variable parent after reload.
		EthipIOPoint array = F.createEthipIOPoint();
		array.setInterfaceName("Input_BOOL_8");
		array.setAspectID(13);
		array.setInput(true);
		EthipIOPoint element = F.createEthipIOPoint();
		element.setInterfaceName("Input_BOOL_8[0]");
		element.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		array.getIoPoints().add(element);
		array.getSubVariables().add(element);
		module.getIoPoints().add(array);
		input.getInputModuleList().add(module);
		// This is a cross reference from the valid bit to the contained element. After reload it
		// must resolve to the loaded element, not to a copy.
		input.getValidbit().getExtendedFrom().add(element);

		Resource out = newResource();
		out.getContents().add(config);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Null options save with the XMI defaults.
		out.save(bytes, null);

		Resource in = newResource();
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		// The cast holds because the configuration is the only root added before saving.
		EthipConfiguration loaded = (EthipConfiguration) in.getContents().get(0);
		assertEquals(20, loaded.getConfigCycleTime());
		// Auto cycle time calculation is never set here, so true is what a new configuration
		// starts with.
		assertTrue(loaded.isAutoCalcCycleTimeEnabled());
		StInputAssembly loadedInput = loaded.getStInputAssemblyList().get(0);
		assertEquals(101, loadedInput.getInstanceNbr());
		// The run/idle header is never set, so true comes from the initializer or the model
		// default.
		assertTrue(loadedInput.isRunIdleHeader());
		assertEquals("big", loaded.getStOutputAssemblyList().get(0).getEndianess());
		EthipModule loadedModule = loadedInput.getInputModuleList().get(0);
		assertEquals("slid-1", loadedModule.getSlid());
		EthipIOPoint loadedArray = loadedModule.getIoPoints().get(0);
		assertEquals(13, loadedArray.getAspectID());
		assertTrue(loadedArray.isInput());
		EthipIOPoint loadedElement = loadedArray.getIoPoints().get(0);
		assertEquals("Input_BOOL_8[0]", loadedElement.getInterfaceName());
		assertTrue(loadedElement.getDatatype() != null);
		// the bidirectional sub-variable link and the valid bit's references come back
		assertSame(loadedArray, loadedElement.getVariableParent());
		EthipIMVariableExtension validbit = loadedInput.getValidbit();
		// The valid bit's name, interface name and VALID type are never set in the test, so they
		// come from the initializer.
		assertEquals("valid-bit", validbit.getName());
		assertEquals("valid-bit", validbit.getInterfaceName());
		assertSame(ExtensionType.VALID, validbit.getExtensionType());
		assertSame(loadedElement, validbit.getExtendedFrom().get(0));
		// reflective access through the interface model's features reaches the same fields
		assertEquals("Input_BOOL_8[0]", loadedElement.eGet(InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME));
		// inLibrary is never set, so FALSE is its default, read through the interface model
		// feature.
		assertEquals(Boolean.FALSE, loadedElement.eGet(InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY));
		assertEquals(Boolean.TRUE, validbit.eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT));
		// The name is read through the framework's object name feature, which the valid bit also
		// carries.
		assertEquals("valid-bit", validbit.eGet(com.dravera.pas.platform.model.FrameworkPackage.Literals.POBJECT__NAME));
	}

	/**
	 * Instance 101 is already used, so asking for 101 gives one message. Unused 99 and 199 are
	 * also refused with one message each, while 102 and 198 pass.
	 */
	@Test
	public void instanceNumbersMustBeFreeAndWithinRange() {
		EthipConfiguration config = F.createEthipConfiguration();
		config.getStInputAssemblyList().add(EthipModelInitializer.createStInputAssembly(101));
		assertTrue(EthipValidationUtils.canUseInstanceNbr(config, 102).isEmpty());
		assertEquals(1, EthipValidationUtils.canUseInstanceNbr(config, 101).size());
		assertEquals(1, EthipValidationUtils.canUseInstanceNbr(config, 99).size());
		assertEquals(1, EthipValidationUtils.canUseInstanceNbr(config, 199).size());
		assertTrue(EthipValidationUtils.canUseInstanceNbr(config, 198).isEmpty());
	}

	@Test
	public void endianessAndRunIdleHeaderRules() {
		StInputAssembly input = EthipModelInitializer.createStInputAssembly(100);
		// Upper-case "BIG" is accepted and "middle" is refused.
		assertTrue(EthipValidationUtils.canSetEndianess(input, "BIG").isEmpty());
		assertFalse(EthipValidationUtils.canSetEndianess(input, "middle").isEmpty());
		assertTrue(EthipValidationUtils.canSetRunIdleHeader(input, true).isEmpty());
		// An input assembly may keep its run/idle header, but switching it off gives one message.
		assertEquals(1, EthipValidationUtils.canSetRunIdleHeader(input, false).size());
		// an empty output assembly has room for the status word: 508 - 2
		StOutputAssembly output = EthipModelInitializer.createStOutputAssembly(150);
		assertEquals(506, output.getBytesRemaining());
		// Enabling the status word on the empty output assembly gives no message.
		assertTrue(EthipValidationUtils.canSetUseStatusWord(output, true).isEmpty());
	}
}
