/*
 * Tests the auto map matcher and the equipment id lookup on models built in memory. Variables are
 * ICMInterface objects made with the interface model factory. The matcher gets its sorted variable
 * list injected by reflection, so no project is needed. The equipment id test builds a small Ecore
 * package by hand.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/** The auto map rules on a small interface model made with the model factory. */
public class AutoMapRulesTest {

	/**
	 * The interface name and the variable name are the same dotted string, so matching works on
	 * that name.
	 */
	private static NamedVariable variable(String name, int aspectId) {
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setInterfaceName(name);
		icm.setAspectID(aspectId);
		return new NamedVariable(icm, name);
	}

	/** The project variables the matcher compares with, as its first use would have collected them. */
	private static AutoMappingMatcher matcher(NamedVariable... variables) throws Exception {
		// A null argument is enough because the variable list is set directly below; the name
		// namedVariables must match the matcher's private field, or getDeclaredField throws.
		AutoMappingMatcher matcher = new AutoMappingMatcher(null);
		List<NamedVariable> sorted = new ArrayList<NamedVariable>(Arrays.asList(variables));
		// Sorting uses NamedVariable's natural order, which sets the order of the matches:
		// Conveyor.Speed comes before Drive.speed.
		Collections.sort(sorted);
		Field field = AutoMappingMatcher.class.getDeclaredField("namedVariables");
		field.setAccessible(true);
		field.set(matcher, sorted);
		return matcher;
	}

	/** A target matches whole name segments ending the variable name, in any case; every auto mapping yields an entry. */
	@Test
	public void targetMatchesTheLastNameSegmentsIgnoringCase() throws Exception {
		NamedVariable speed = variable("Drive.speed", 4);
		NamedVariable maxSpeed = variable("Drive.maxSpeed", 4);
		NamedVariable otherSpeed = variable("Conveyor.Speed", 5);
		AutoMapping io = new AutoMapping(variable("Slot1.In0", 3), "SPEED");
		AutoMapping none = new AutoMapping(variable("Slot1.In1", 3), "Pressure");

		// Worked case: target SPEED matches Drive.speed and Conveyor.Speed by their last segment,
		// ignoring case, but not Drive.maxSpeed, whose last segment is maxSpeed; Pressure matches
		// nothing.
		List<MatchedAutoMapping> matched = matcher(speed, maxSpeed, otherSpeed).matchAutoMappings(Arrays.asList(io, none));

		// Both auto mappings yield an entry, including the one without a match.
		assertEquals(2, matched.size());
		assertEquals(Arrays.asList(otherSpeed, speed), matched.get(0).getMatches());
		// the first match (in name order) is chosen until the user picks another
		assertSame(otherSpeed, matched.get(0).getMatch());
		assertEquals(Collections.emptyList(), matched.get(1).getMatches());
		assertNull(matched.get(1).getMatch());
	}

	/** The target of an I/O point is the equipment id of the nearest enclosing object that has one. */
	@Test
	public void equipmentIdComesFromTheNearestInputOrOutput() {
		// Input gets an equipmentID attribute and a children containment of Structure; Structure
		// gets a points containment of any EObject, so a point sits two levels below an Input.
		EPackage hwconfig = EcoreFactory.eINSTANCE.createEPackage();
		EClass module = EcoreFactory.eINSTANCE.createEClass();
		module.setName("Input");
		EAttribute equipmentId = EcoreFactory.eINSTANCE.createEAttribute();
		equipmentId.setName("equipmentID");
		equipmentId.setEType(EcorePackage.Literals.ESTRING);
		module.getEStructuralFeatures().add(equipmentId);
		EReference children = EcoreFactory.eINSTANCE.createEReference();
		children.setName("children");
		children.setContainment(true);
		children.setUpperBound(-1);
		EClass structure = EcoreFactory.eINSTANCE.createEClass();
		structure.setName("Structure");
		children.setEType(structure);
		module.getEStructuralFeatures().add(children);
		EReference points = EcoreFactory.eINSTANCE.createEReference();
		points.setName("points");
		points.setContainment(true);
		points.setUpperBound(-1);
		points.setEType(EcorePackage.Literals.EOBJECT);
		structure.getEStructuralFeatures().add(points);
		hwconfig.getEClassifiers().add(module);
		hwconfig.getEClassifiers().add(structure);

		// The Input holds M1, struct sits in its children and point sits in struct's points.
		EObject input = EcoreUtil.create(module);
		input.eSet(equipmentId, "M1");
		EObject struct = EcoreUtil.create(structure);
		@SuppressWarnings("unchecked")
		List<EObject> structs = (List<EObject>) input.eGet(children);
		structs.add(struct);
		EObject point = EcoreUtil.create(structure);
		@SuppressWarnings("unchecked")
		List<EObject> pointList = (List<EObject>) struct.eGet(points);
		pointList.add(point);

		assertEquals("M1", AutoMappingCollector.getEquipmentId(point));
		// The test expects null for the Input itself even though it holds M1.
		assertNull(AutoMappingCollector.getEquipmentId(input));
	}
}
