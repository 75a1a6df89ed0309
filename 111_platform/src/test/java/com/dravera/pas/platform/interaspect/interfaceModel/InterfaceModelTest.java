/*
 * Exercises the interface model without a running workbench: an interface tree written to an XMI
 * file and read back, the visitor's stop flag, the splitting of a large array variable into index
 * ranges, and the conversion of logical addresses through the ELink data type.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InterfaceModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final InterfaceModelFactory FACTORY = InterfaceModelFactory.eINSTANCE;

	/**
	 * Builds a resource set that loads and saves outside the platform: the "*" key maps every file
	 * extension to the XMI factory, and the package is registered under its namespace URI so
	 * loading finds the model classes. A new set is made on each call, so the reload below reads
	 * the file from disk instead of getting back the resource already held in memory.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(InterfaceModelPackage.eNS_URI, InterfaceModelPackage.eINSTANCE);
		return set;
	}

	private static ICMInterface variable(String name) {
		ICMInterface icm = FACTORY.createICMInterface();
		icm.setInterfaceName(name);
		icm.setIMInterfaceType(IMInterfaceType.IM_VARIABLE);
		return icm;
	}

	@Test
	public void interfaceModelSavesAndReloads() throws Exception {
		InterfaceModelRoot root = FACTORY.createInterfaceModelRoot();
		ICMInterface parent = variable("motor");
		parent.setSafetytype(Safetytype.SAFE);
		parent.setInput(true);
		parent.setPath("res/motor");
		ICMInterface child = variable("motor.speed");
		child.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		child.setVariableParent(parent);
		// addInterface reports true for each interface it takes and false for null.
		assertTrue(root.addInterface(parent));
		assertTrue(root.addInterface(child));
		assertFalse(root.addInterface(null));

		File file = new File(tmp.getRoot(), "interfaces.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(root);
		out.save(Collections.emptyMap());

		// Read back through a second resource set, so every value checked below went through the
		// file.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		InterfaceModelRoot loaded = (InterfaceModelRoot) in.getContents().get(0);
		assertEquals(2, loaded.getInterfaces().size());
		ICMInterface loadedParent = (ICMInterface) loaded.getInterfaces().get(0);
		ICMInterface loadedChild = (ICMInterface) loaded.getInterfaces().get(1);
		assertEquals(Safetytype.SAFE, loadedParent.getSafetytype());
		assertEquals(IMInterfaceType.IM_VARIABLE, loadedParent.getIMInterfaceType());
		assertTrue(loadedParent.isInput());
		assertEquals("res/motor", loadedParent.getPath());
		assertTrue(loadedChild.getDatatype() instanceof IfaceDataTypeBool);
		// The child's parent reference is restored to the very object loaded as the parent, and
		// the parent's sub-variable list holds the child, so both sides of the link survive the
		// file.
		assertSame(loadedParent, loadedChild.getVariableParent());
		assertSame(loadedChild, loadedParent.getSubVariables().get(0));
		assertTrue(loadedParent.isComplexVariable());
		assertTrue(loadedChild.isPartOfComplexVariable());

		// Removing the parent leaves the child in the root's list.
		loaded.removeInterface(loadedParent);
		assertEquals(1, loaded.getInterfaces().size());
	}

	@Test
	public void visitorStopsAfterTheInterfaceThatSetsTheFlag() {
		InterfaceModelRoot root = FACTORY.createInterfaceModelRoot();
		root.addInterface(variable("a"));
		root.addInterface(variable("b"));
		final List<String> seen = new ArrayList<String>();
		// The visitor records each variable and raises the stop flag on the first one, so "b" is
		// never visited; "out" still follows, which shows the closing call on the root runs even
		// after a stop.
		IMVisitorImpl visitor = new IMVisitorImpl() {
			@Override
			public void visitVariable(IMAbstractVariable var_p) {
				seen.add(var_p.getInterfaceName());
				setStopVisiting(true);
			}

			@Override
			public void outRoot(InterfaceModelRoot root_p) {
				seen.add("out");
			}
		};
		root.apply(visitor);
		assertEquals(java.util.Arrays.asList("a", "out"), seen);
	}

	@Test
	public void largeArrayIsSplitIntoRangesOfAHundred() {
		ICMInterface array = variable("values");
		array.setDisplayName("res.values");
		IfaceDataTypeArray type = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		// One dimension of 250 elements, indices 0 to 249: split into ranges of a hundred this
		// gives 0..99, 100..199 and 200..249, the last range short.
		type.getArraySize().add("[0..249]");
		array.setDatatype(type);

		List<IMAbstractVariable> ranges = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(array, true);
		assertEquals(3, ranges.size());
		assertEquals("values[0..99]", ranges.get(0).getInterfaceName());
		// Range names take the interface name with the index range appended; the display name set
		// above does not appear in them.
		assertEquals("values[200..249]", ranges.get(2).getDisplayName());
		assertEquals(249, ((ArrayRangeWrapper) ranges.get(2)).getUpperIndex());
		// The size counts indices, upper minus lower plus one: 249 - 0 + 1 = 250.
		assertEquals(250, ArrayIndexVarProxiesFactory.getArraySize(array));
	}

	/** Models of other aspects store logical addresses in attributes typed by this package's ELink. */
	@Test
	public void eLinkDataTypeConvertsLogicalAddresses() {
		// createFromString parses the text into a Link equal to one built from the same string,
		// and convertToString gives the text back unchanged.
		Object link = EcoreUtil.createFromString(InterfaceModelPackage.Literals.ELINK, "1131:-/res1:res/motor:var");
		assertEquals(new Link("1131:-/res1:res/motor:var"), link);
		assertEquals("1131:-/res1:res/motor:var", EcoreUtil.convertToString(InterfaceModelPackage.Literals.ELINK, link));
		assertSame(Link.class, InterfaceModelPackage.Literals.ELINK.getInstanceClass());
		// An empty string gives no link at all rather than an empty one.
		assertNull(EcoreUtil.createFromString(InterfaceModelPackage.Literals.ELINK, ""));
	}
}
