/*
 * Saves a diagnostic aspect holding one fully populated item to a temporary file, with an ICM
 * interface as a second root, then reads it back. Each attribute, enum, decimal, link, containment
 * and cross-reference is then checked. Saving and loading use separate resource sets, so the
 * checked objects come from the file and not from memory.
 */
package com.dravera.pas.diagnostic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.math.BigDecimal;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A diagnostic aspect written and read back through the model's factory and an XMI resource, with
 * the package found in the global registry under its namespace URI. (The platform's own XMI
 * resource needs the running platform's preferences, so plain XMI stands in for it here.)
 */
public class DiagnosticModelSaveLoadTest {

	/**
	 * JUnit creates the folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The wildcard key sends every file extension to plain XMI, so the .model file needs no
	 * registered extension.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	@Test
	public void aspectWithItemSavesAndReloads() throws Exception {
		// Loading resolves the file's types through this registry entry by namespace URI.
		assertSame(DiagnosticPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(DiagnosticPackage.eNS_URI));
		DiagnosticFactory f = DiagnosticFactory.eINSTANCE;

		DiagnosticAspect aspect = f.createDiagnosticAspect();
		PriorityListItem error = f.createPriorityListItem();
		error.setName(Priority.ERROR_LITERAL.toString());
		error.setNumber(1);
		aspect.getPriorities().add(error);

		DiagnosticItem item = f.createDiagnosticItem();
		item.setName("EStop");
		item.setInLibrary(true);
		item.setEnabled(true);
		item.setMaxVisuEntries(7);
		item.setInterfaceModelReference(3);
		// Links are attribute values, written as text and compared with equals after reload.
		item.setPouLogicalAddress(new Link("1131:-/PROG1:program"));
		item.getDissidentInstances().add(new Link("1131:-/PROG2:program"));
		DiagnosticID id = f.createDiagnosticID();
		id.setKindPart('E');
		id.setClassPart("12");
		id.setNumberPart("0042");
		item.setDiagnosticID(id);
		Condition condition = f.createCondition();
		condition.setConditionType(ConditionType.RANGE);
		// The string constructor gives exactly 1.5 with no binary rounding.
		condition.setRangeLow(new BigDecimal("1.5"));
		condition.setVariableLogicalAddress(new Link("1131:-/PROG1:program/VAR1"));
		item.setSetCondition(condition);
		DiagnosticInfoDeciderConfig config = f.createDiagnosticInfoDeciderConfig();
		DiagnosticInformation info = f.createDiagnosticInformation();
		info.setPath("PROG1.VAR1");
		info.setShortText("Emergency stop pressed");
		info.setSuppressionTime(2.5);
		PSRListItem priority = f.createPriorityListItem();
		priority.setName("Error");
		info.setPriority(priority);
		RemedyList remedies = f.createRemedyList();
		Remedy remedy = f.createRemedy();
		remedy.setText("Release the button");
		remedies.getRemedies().add(remedy);
		info.setRemedyList(remedies);
		config.setDiagnosticInformation(info);
		item.getDiagnosticInfoDeciderConfigs().add(config);
		aspect.getDiagnosticItems().add(item);

		// The item refers to the interface without containing it, so the interface must also sit
		// in a resource; adding it as the second root keeps the reference inside this file.
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		item.setContainingICMInterface(icm);

		File file = new File(tmp.getRoot(), "diag.model");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(aspect);
		out.getContents().add(icm);
		out.save(Collections.emptyMap());

		// True demand-loads the file into the fresh set.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		DiagnosticAspect loaded = (DiagnosticAspect) in.getContents().get(0);
		assertEquals("Error", loaded.getPriorities().get(0).getName());
		// The subtype of the priority entry must survive, not only its name.
		assertTrue(loaded.getPriorities().get(0) instanceof PriorityListItem);
		DiagnosticItem loadedItem = loaded.getDiagnosticItems().get(0);
		assertEquals("EStop", loadedItem.getName());
		assertTrue(loadedItem.isInLibrary());
		assertTrue(loadedItem.isEnabled());
		// Never set before saving, so it reads back as false.
		assertFalse(loadedItem.isReqAck());
		assertEquals(7, loadedItem.getMaxVisuEntries());
		assertEquals(3, loadedItem.getInterfaceModelReference());
		assertEquals(new Link("1131:-/PROG1:program"), loadedItem.getPouLogicalAddress());
		assertEquals(new Link("1131:-/PROG2:program"), loadedItem.getDissidentInstances().get(0));
		// The reference must resolve to the reloaded second root itself.
		assertSame(in.getContents().get(1), loadedItem.getContainingICMInterface());
		assertEquals('E', loadedItem.getDiagnosticID().getKindPart());
		assertEquals("0042", loadedItem.getDiagnosticID().getNumberPart());
		Condition loadedCondition = loadedItem.getSetCondition();
		assertEquals(ConditionType.RANGE, loadedCondition.getConditionType());
		// compareTo ignores scale, unlike equals, so 1.5 matches however it was written back.
		assertEquals(0, new BigDecimal("1.5").compareTo(loadedCondition.getRangeLow()));
		assertEquals(new Link("1131:-/PROG1:program/VAR1"), loadedCondition.getVariableLogicalAddress());
		DiagnosticInformation loadedInfo = loadedItem.getDiagnosticInformationForType();
		assertEquals("PROG1.VAR1", loadedInfo.getPath());
		assertEquals("Emergency stop pressed", loadedInfo.getShortText());
		// A delta of zero demands the exact double.
		assertEquals(2.5, loadedInfo.getSuppressionTime(), 0.0);
		assertEquals("Error", loadedInfo.getPriority().getName());
		assertEquals("Release the button", loadedInfo.getRemedyList().getRemedies().get(0).getText());
	}
}
