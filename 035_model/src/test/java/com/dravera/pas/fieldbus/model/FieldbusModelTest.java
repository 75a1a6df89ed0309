/*
 * Two round-trip checks of the fieldbus model. The first builds a process image holding a word
 * variable and a bit variable whose parent is the word, saves it as XMI in a temporary folder,
 * reloads it through a second resource set, and compares the attributes, the id and the
 * parent/sub-variable link. The second sets the name reflectively through the PObject feature,
 * pins that feature's id in the variable's class, and checks which case a ModelSwitch reaches for
 * a fieldbus variable.
 */
package com.dravera.pas.fieldbus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.fieldbus.model.util.ModelSwitch;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.FrameworkPackage;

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

public class FieldbusModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call returns a new set, so the reload in the first test cannot return the objects that
	 * were saved.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the .xmi file is written
		// and read as XMI.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Registering both packages in the set lets the loader resolve the namespace URIs written
		// into the file.
		set.getPackageRegistry().put(ModelPackage.eNS_URI, ModelPackage.eINSTANCE);
		set.getPackageRegistry().put(InterfaceModelPackage.eNS_URI, InterfaceModelPackage.eINSTANCE);
		return set;
	}

	@Test
	public void processImageWithItsVariablesSavesAndReloads() throws Exception {
		ModelFactory factory = ModelFactory.eINSTANCE;
		ProcessImage image = factory.createProcessImage();
		image.setName("pii");
		FieldbusIMVariable word = factory.createFieldbusIMVariable();
		word.setName("word0");
		word.setInterfaceName("word0");
		word.setSafetytype(Safetytype.SAFE);
		word.setInput(true);
		word.setDefinedNameNamespace("bus1");
		word.setDefinednamePASApplication("app");
		FieldbusIMVariable bit = factory.createFieldbusIMVariable();
		bit.setName("bit0");
		bit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		// Only the parent is set here, yet the test later reaches the bit through the word's
		// sub-variables, so this call must also register the bit there.
		bit.setVariableParent(word);
		// The word is added first because the reloaded children are read by position and child 0
		// is cast as the word.
		image.getChildren().add(word);
		image.getChildren().add(bit);

		File file = new File(tmp.getRoot(), "fieldbus.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(image);
		out.save(Collections.emptyMap());

		// The file is read by a new resource set, so every value checked below comes from the
		// saved file.
		ProcessImage loaded = (ProcessImage) resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true)
				.getContents().get(0);
		assertEquals("pii", loaded.getName());
		FieldbusIMVariable loadedWord = (FieldbusIMVariable) loaded.getChildren().get(0);
		assertEquals("word0", loadedWord.getName());
		assertEquals(Safetytype.SAFE, loadedWord.getSafetytype());
		assertTrue(loadedWord.isInput());
		assertEquals("bus1", loadedWord.getDefinedNameNamespace());
		assertEquals("app", loadedWord.getDefinednamePASApplication());
		// The ids must match, so an id must be written out and not created again on load.
		assertEquals(word.getId(), loadedWord.getId());
		FieldbusIMVariable loadedBit = (FieldbusIMVariable) loadedWord.getSubVariables().get(0);
		// assertSame requires the parent reference to resolve to the reloaded word itself, not to
		// a copy.
		assertSame(loadedWord, loadedBit.getVariableParent());
		assertTrue(loadedBit.getDatatype() instanceof IfaceDataTypeBool);
		assertTrue(loadedWord.isComplexVariable());
		assertTrue(loadedBit.isPartOfComplexVariable());
		assertFalse(loadedWord.isPartOfComplexVariable());
	}

	/** PObject's features sit behind IMVariable's in a fieldbus variable; reflective access must map them. */
	@Test
	public void pObjectFeaturesMapOntoTheVariableAndTheSwitchFallsBackToIMVariable() {
		FieldbusIMVariable variable = ModelFactory.eINSTANCE.createFieldbusIMVariable();
		variable.eSet(FrameworkPackage.Literals.POBJECT__NAME, "x");
		assertEquals("x", variable.getName());
		// Pins the id of the inherited name feature in the variable's class; a change in that
		// class's feature order shows up here.
		assertEquals(19, variable.eClass().getFeatureID(FrameworkPackage.Literals.POBJECT__NAME));
		assertEquals(ModelPackage.FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION,
				variable.eClass().getFeatureID(ModelPackage.Literals.FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION));

		// Only caseIMVariable is overridden, so "variable" comes back only if the switch moves on
		// from the fieldbus variable's own cases to its IMVariable supertype.
		String kind = new ModelSwitch<String>() {
			@Override
			public String caseIMVariable(IMVariable object) {
				return "variable";
			}
		}.doSwitch(variable);
		assertEquals("variable", kind);
	}
}
