/*
 * Tests the module definition model and its item providers. One test saves a definition and an
 * input to an in-memory XMI stream and loads them back. The others adapt model objects through the
 * item provider adapter factory and check labels, property texts and which property can be edited.
 * wordArray builds the shared fixture, and text finds a property descriptor by feature name and
 * renders its value with that descriptor's own label provider.
 */
package com.dravera.pas.profibus.modules.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.Test;

public class ProfibusModuleDefinitionTest {

	private static final ProfibusModuleDefinitionFactory F = ProfibusModuleDefinitionFactory.eINSTANCE;
	private static final ProfibusModuleDefinitionPackage P = ProfibusModuleDefinitionPackage.eINSTANCE;

	private static Resource newResource(ResourceSet set) {
		// The "*" key maps every extension to the XMI resource factory; the resource is only
		// written to and read from byte streams, so its URI names it but is never opened.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set.createResource(URI.createURI("memory:/modules.xmi"));
	}

	/**
	 * Builds a word array module whose name ends in the size, e.g. IWA8 for 8. The three config
	 * octets are 0xC1, 7 and 7, and consumer stays at its default false, as the reload test
	 * checks.
	 */
	private static ProfibusModuleDefinition wordArray(int size) {
		ProfibusModuleDefinition def = F.createProfibusModuleDefinition();
		def.setDpModuleName("IWA" + size);
		def.setPSS4000ModuleDefinition("MODULES_IWAn_DEFINITION");
		def.setDescription("MODULES_IWAn_DESCRIPTION");
		def.getConfig().addAll(Arrays.asList(0xC1, 7, 7));
		def.setArray(true);
		def.setNumberOfIos(size);
		def.setSafetyType("ST");
		def.setDataType("WORD");
		def.setProducer(true);
		return def;
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		ProfibusModuleDefinition def = wordArray(8);
		def.getFixedSubmodulePositions().add(F.createFixedSubmodulePosition());
		PII input = F.createPII();
		input.setNamespaceName("in1");
		input.setAspectId(3);

		Resource out = newResource(new ResourceSetImpl());
		out.getContents().add(def);
		out.getContents().add(input);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		// The saved text holds the package's namespace URI, showing the objects were written under
		// this package.
		assertTrue(bytes.toString("UTF-8").contains(ProfibusModuleDefinitionPackage.eNS_URI));

		Resource in = newResource(new ResourceSetImpl());
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		// Loading keeps the order of the contents: the definition at index 0 and the input at
		// index 1.
		ProfibusModuleDefinition loaded = (ProfibusModuleDefinition) in.getContents().get(0);
		assertEquals("IWA8", loaded.getDpModuleName());
		assertEquals(Arrays.asList(0xC1, 7, 7), loaded.getConfig());
		assertTrue(loaded.isArray() && loaded.isProducer() && !loaded.isConsumer());
		assertEquals(8, loaded.getNumberOfIos());
		assertEquals(1, loaded.getFixedSubmodulePositions().size());
		assertEquals(3, ((PII) in.getContents().get(1)).getAspectId());
		// reflective access goes through the same feature ids as the accessors
		assertEquals("WORD", loaded.eGet(ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__DATA_TYPE));
		assertSame(P.getPI(), P.getPII().getESuperTypes().get(0));
	}

	@Test
	public void providerShowsDefinitionWithArraySizeAndConfigInHex() {
		ProfibusModuleDefinitionItemProviderAdapterFactory factory = new ProfibusModuleDefinitionItemProviderAdapterFactory();
		ProfibusModuleDefinition def = wordArray(8);

		// The label is the module name after a leading space.
		assertEquals(" IWA8", ((IItemLabelProvider) factory.adapt(def, IItemLabelProvider.class)).getText(def));
		IItemPropertySource source = (IItemPropertySource) factory.adapt(def, IItemPropertySource.class);
		List<IItemPropertyDescriptor> descriptors = source.getPropertyDescriptors(def);
		assertEquals(6, descriptors.size());
		// The stored key is not shown; instead a text is built from the array: 8 IOs of WORD give
		// "8 input words, ARRAY [0..7] OF WORD", with an upper bound of 8 minus 1.
		assertEquals("8 input words, ARRAY [0..7] OF WORD", text(source, def, "pSS4000ModuleDefinition"));
		// Config octets appear in hex with two digits, so 7 becomes 0x07 and 0xC1 keeps upper
		// case.
		assertEquals("0xC1 0x07 0x07", text(source, def, "config"));
		// only the comment can be edited
		for (IItemPropertyDescriptor d : descriptors) {
			// With the descriptor id as the message, each descriptor must be settable exactly when
			// its display name is Comment.
			assertEquals(d.getId(def), "Comment".equals(d.getDisplayName(def)), d.canSetProperty(def));
		}
	}

	@Test
	public void descriptorsAreSharedByModulesOfOneName() {
		ProfibusModuleDefinitionItemProviderAdapterFactory factory = new ProfibusModuleDefinitionItemProviderAdapterFactory();
		ProfibusModuleDefinition first = wordArray(8);
		ProfibusModuleDefinition second = wordArray(8);
		second.setNumberOfIos(4);
		IItemPropertySource source = (IItemPropertySource) factory.adapt(first, IItemPropertySource.class);
		// Getting the same list instance for both objects shows the descriptors are cached and
		// reused, not built per object.
		assertSame(source.getPropertyDescriptors(first), source.getPropertyDescriptors(second));
		// the array size is the first module's
		assertEquals("8 input words, ARRAY [0..7] OF WORD", text(source, second, "pSS4000ModuleDefinition"));
	}

	@Test
	public void inputIsLabelledWithItsNamespaceName() {
		ProfibusModuleDefinitionItemProviderAdapterFactory factory = new ProfibusModuleDefinitionItemProviderAdapterFactory();
		PII input = F.createPII();
		IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(input, IItemLabelProvider.class);
		// Without a namespace name the label is the class text alone; once the name is set, it
		// follows after a space.
		assertEquals("Process image input", labels.getText(input));
		input.setNamespaceName("in1");
		assertEquals("Process image input in1", labels.getText(input));
	}

	/**
	 * Throws an AssertionError carrying the feature name when no descriptor of the object matches
	 * it.
	 */
	private static String text(IItemPropertySource source, Object object, String featureName) {
		for (IItemPropertyDescriptor d : source.getPropertyDescriptors(object)) {
			// The cast assumes that each descriptor's feature is an EStructuralFeature.
			if (featureName.equals(((org.eclipse.emf.ecore.EStructuralFeature) d.getFeature(object)).getName())) {
				return d.getLabelProvider(object).getText(d.getPropertyValue(object));
			}
		}
		throw new AssertionError(featureName);
	}
}
