/*
 * Tests the datatypes model through its factory. One struct is saved to XML in memory and loaded
 * again, then deep-copied, handed to a visitor and given a label by its item provider. Each test
 * builds its own objects and resource sets, so the tests share no state besides the factory.
 * newResource must run on a resource set before anything is saved or loaded through it, because it
 * registers the XMI factory on that set only.
 */
package com.dravera.pas.platform.interaspect.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeVisitorImpl;
import com.dravera.pas.platform.interaspect.datatypes.provider.IfaceDataTypeUserDefinedItemProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.Test;

public class DatatypesModelTest {

	/**
	 * The factory singleton that creates every model object in these tests.
	 */
	private static final DatatypesFactory F = DatatypesFactory.eINSTANCE;

	/** A struct holding a safe INT array and a BOOL, as the interface model stores it. */
	private static IfaceDataTypeUserDefined motorStruct() {
		// The struct's contained types sit at fixed positions that the tests cast by index: a
		// two-dimensional array of safe INT at 0 and a BOOL at 1.
		IfaceDataTypeUserDefined struct = F.createIfaceDataTypeUserDefined();
		struct.setName("Motor");
		IfaceDataTypeArray array = F.createIfaceDataTypeArray();
		IfaceDataTypeInt element = F.createIfaceDataTypeInt();
		element.setSafe(true);
		array.setArrayType(element);
		// The same size string is added twice, so the size list must keep equal entries; the
		// reload test counts both.
		array.getArraySize().add("[0..3]");
		array.getArraySize().add("[0..3]");
		struct.getContainedTypes().add(array);
		struct.getContainedTypes().add(F.createIfaceDataTypeBool());
		return struct;
	}

	private static Resource newResource(ResourceSet set) {
		// The "*" key maps every file extension to XMI, so the ".datatypes" URI below gets an XMI
		// resource without its own registration.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// The URI only names the resource; save and load in these tests go through byte streams,
		// not through this location.
		return set.createResource(URI.createURI("memory:/types.datatypes"));
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		Resource out = newResource(new ResourceSetImpl());
		out.getContents().add(motorStruct());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		// The saved XML must carry the package namespace URI, which is what ties the elements to
		// this model on reload.
		assertTrue(bytes.toString("UTF-8").contains(DatatypesPackage.eNS_URI));

		// A second, fresh resource set makes the load build new objects instead of finding the
		// ones that were saved.
		Resource in = newResource(new ResourceSetImpl());
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);

		IfaceDataTypeUserDefined struct = (IfaceDataTypeUserDefined) in.getContents().get(0);
		assertEquals("Motor", struct.getName());
		assertEquals(2, struct.getContainedTypes().size());
		IfaceDataTypeArray array = (IfaceDataTypeArray) struct.getContainedTypes().get(0);
		// the two equal sizes of a two-dimensional array both survive
		assertEquals(2, array.getArraySize().size());
		assertTrue(array.getArrayType() instanceof IfaceDataTypeInt);
		// The safe flag belongs to the element type and not to the array: the element was set
		// true, and the array keeps its default of false.
		assertTrue(array.getArrayType().isSafe());
		assertFalse(array.isSafe());
		assertTrue(struct.getContainedTypes().get(1) instanceof IfaceDataTypeBool);
	}

	@Test
	public void copyIsDeepAndLeavesTheOriginalInPlace() {
		IfaceDataTypeUserDefined struct = motorStruct();
		IfaceDataTypeArray array = (IfaceDataTypeArray) struct.getContainedTypes().get(0);

		IfaceDataTypeUserDefined copy = (IfaceDataTypeUserDefined) struct.copy();

		IfaceDataTypeArray copiedArray = (IfaceDataTypeArray) copy.getContainedTypes().get(0);
		assertNotSame(array, copiedArray);
		assertNotSame(array.getArrayType(), copiedArray.getArrayType());
		// The copied element is contained by the copied array, not by the original one, which
		// proves the copy went down a level.
		assertSame(copiedArray, copiedArray.getArrayType().eContainer());
		assertTrue(copiedArray.getArrayType().isSafe());
		assertEquals("Motor", copy.getName());
		// the original keeps its children
		assertSame(struct, array.eContainer());
		assertEquals(2, struct.getContainedTypes().size());
	}

	@Test
	public void boolHandsItselfToTheVisitorInOrder() {
		final List<String> calls = new ArrayList<String>();
		IfaceDataTypeVisitor visitor = new IfaceDataTypeVisitorImpl() {
			@Override
			public void defaultIn(AIfaceDataType type) { calls.add("in"); }
			@Override
			public void defaultVisit(AIfaceDataType type) { calls.add("visit"); }
			@Override
			public void defaultOut(AIfaceDataType type) { calls.add("out"); }
		};
		// The expected list fixes the order in which a bool calls the three default hooks: in,
		// then visit, then out.
		F.createIfaceDataTypeBool().apply(visitor);
		assertEquals("[in, visit, out]", calls.toString());
	}

	@Test
	public void userDefinedLabelShowsTheName() {
		// The provider gets a composed adapter factory built from the global registry as its
		// parent factory.
		IfaceDataTypeUserDefinedItemProvider provider = new IfaceDataTypeUserDefinedItemProvider(
				new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));
		IfaceDataTypeUserDefined struct = F.createIfaceDataTypeUserDefined();
		// Without a name the label is only the type text; a name is appended after one space.
		assertEquals("Iface Data Type User Defined", provider.getText(struct));
		struct.setName("Motor");
		assertEquals("Iface Data Type User Defined Motor", provider.getText(struct));
	}
}
