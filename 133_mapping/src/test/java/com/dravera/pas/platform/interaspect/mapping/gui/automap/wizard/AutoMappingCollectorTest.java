/*
 * Checks the equipment id lookup on a three-level Ecore model built in memory: an IOModule
 * contains an Input, which contains a Structure. The expected answer is the Input's id, not the
 * module's, and the two attributes differ only in case.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import static org.junit.Assert.assertEquals;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * An I/O point's variable takes the equipment id of its input or output, whose attribute is named
 * "EquipmentID" (a module's is "equipmentID"), as the hardware configuration model names them.
 */
public class AutoMappingCollectorTest {

	@Test
	public void aVariableTakesTheEquipmentIdOfItsInput() {
		EcoreFactory f = EcoreFactory.eINSTANCE;
		EPackage pkg = f.createEPackage();
		// The class named Structure stands for the variable; it is the innermost object and has no
		// id attribute of its own.
		EClass variable = f.createEClass();
		variable.setName("Structure");
		EClass input = f.createEClass();
		input.setName("Input");
		EAttribute equipmentId = f.createEAttribute();
		equipmentId.setName("EquipmentID");
		equipmentId.setEType(EcorePackage.Literals.ESTRING);
		input.getEStructuralFeatures().add(equipmentId);
		EReference structures = f.createEReference();
		structures.setName("structures");
		structures.setEType(variable);
		structures.setContainment(true);
		structures.setUpperBound(-1);
		input.getEStructuralFeatures().add(structures);
		EClass module = f.createEClass();
		module.setName("IOModule");
		EAttribute moduleEquipmentId = f.createEAttribute();
		moduleEquipmentId.setName("equipmentID");
		moduleEquipmentId.setEType(EcorePackage.Literals.ESTRING);
		module.getEStructuralFeatures().add(moduleEquipmentId);
		EReference inputs = f.createEReference();
		inputs.setName("inputs");
		inputs.setEType(input);
		inputs.setContainment(true);
		inputs.setUpperBound(-1);
		module.getEStructuralFeatures().add(inputs);
		pkg.getEClassifiers().add(variable);
		pkg.getEClassifiers().add(input);
		pkg.getEClassifiers().add(module);

		EObject io = EcoreUtil.create(module);
		// The module's id is empty and the input's is In0, so the expected In0 can only come from
		// the Input.
		io.eSet(moduleEquipmentId, "");
		EObject in0 = EcoreUtil.create(input);
		in0.eSet(equipmentId, "In0");
		EObject structure = EcoreUtil.create(variable);
		@SuppressWarnings("unchecked")
		java.util.List<EObject> points = (java.util.List<EObject>) io.eGet(inputs);
		points.add(in0);
		@SuppressWarnings("unchecked")
		java.util.List<EObject> vars = (java.util.List<EObject>) in0.eGet(structures);
		vars.add(structure);

		assertEquals("In0", AutoMappingCollector.getEquipmentId(structure));
	}
}
