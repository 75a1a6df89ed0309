/*
 * Checks rules that the diagnostic model's generated code and configuration must keep. It covers
 * reflective reads of every feature, factory conversion and rejection, list replacement, per-type
 * information, item provider labels, the metadata class list, and whether the compare controller
 * notices a rename. Each test builds its own objects through the factory singleton and shares no
 * state with the others.
 */
package com.dravera.pas.diagnostic.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.diagnostic.model.compare.DiagCompareController;
import com.dravera.pas.diagnostic.model.extension.impl.MetaDataReaderProvider;
import com.dravera.pas.diagnostic.model.provider.DiagnosticItemProviderAdapterFactory;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.List;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.junit.Test;

public class DiagnosticModelRulesTest {

	private final DiagnosticFactory f = DiagnosticFactory.eINSTANCE;

	/**
	 * The generated accessors switch on literal feature ids, so each class's ids must follow the
	 * metamodel's layout, inherited interface model features included: reading every feature of
	 * every concrete class must give a value of that feature's type.
	 */
	@Test
	public void everyFeatureReadsAValueOfItsOwnType() {
		// Enums, data types and abstract classes are skipped, because only concrete EClasses can
		// be created; the factory throws on an abstract one, as a later test shows.
		for (EClassifier classifier : DiagnosticPackage.eINSTANCE.getEClassifiers()) {
			if (!(classifier instanceof EClass) || ((EClass) classifier).isAbstract()) {
				continue;
			}
			EObject object = f.create((EClass) classifier);
			for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
				// If a class's switch used an id belonging to another feature, eGet would return
				// that feature's value, for example a Boolean where a String is expected, and the
				// check fails with the class and feature name.
				Object value = object.eGet(feature);
				String where = classifier.getName() + "." + feature.getName();
				// Many-valued features must yield a list even when nothing was added.
				if (feature.isMany()) {
					assertTrue(where, value instanceof List);
				} else if (value != null) {
					assertTrue(where + " = " + value, feature.getEType().isInstance(value));
				}
			}
		}
		// The count and id constants must equal what the runtime metamodel computes, or literal
		// ids in the switches would point at the wrong feature.
		assertEquals(DiagnosticPackage.DIAGNOSTIC_ITEM_FEATURE_COUNT, DiagnosticPackage.eINSTANCE.getDiagnosticItem().getFeatureCount());
		assertEquals(DiagnosticPackage.DIAGNOSTIC_INFORMATION_FEATURE_COUNT, DiagnosticPackage.eINSTANCE.getDiagnosticInformation().getFeatureCount());
		EClass item = DiagnosticPackage.eINSTANCE.getDiagnosticItem();
		assertEquals(DiagnosticPackage.DIAGNOSTIC_ITEM__IN_LIBRARY, item.getFeatureID(item.getEStructuralFeature("inLibrary")));
	}

	@Test
	public void factoryConvertsConditionTypesAndRejectsOthers() {
		// The literal text is parsed, not the enum constant name; get by integer value returns the
		// same singleton.
		assertSame(ConditionType.HYSTERESIS,
				f.createFromString(DiagnosticPackage.eINSTANCE.getConditionType(), "Hysteresis"));
		assertSame(ConditionType.RANGE, ConditionType.get(ConditionType.RANGE_VALUE));
		try {
			f.createFromString(DiagnosticPackage.eINSTANCE.getConditionType(), "Threshold");
			fail("an unknown literal must be rejected");
		} catch (IllegalArgumentException expected) {
			// expected
		}
		try {
			f.create(DiagnosticPackage.eINSTANCE.getDiagnosticBase());
			fail("the abstract base must not be created");
		} catch (IllegalArgumentException expected) {
			// expected
		}
	}

	@Test
	public void modifyOperationReplacesOnlyAListedItem() {
		DiagnosticAspect aspect = f.createDiagnosticAspect();
		ScopeListItem process = f.createScopeListItem();
		ScopeListItem program = f.createScopeListItem();
		aspect.getScopes().add(process);
		aspect.getScopes().add(program);
		ScopeListItem system = f.createScopeListItem();
		// Replacing the second entry keeps its position: the size stays 2 and the new item sits at
		// index 1.
		aspect.scopeModifyOperation(program, system);
		assertEquals(2, aspect.getScopes().size());
		assertSame(system, aspect.getScopes().get(1));
		// Neither item is in the list, so nothing changes, first entry included.
		aspect.scopeModifyOperation(f.createScopeListItem(), f.createScopeListItem());
		assertEquals(2, aspect.getScopes().size());
		assertSame(process, aspect.getScopes().get(0));
	}

	@Test
	public void typeInformationIsThatOfTheFirstConfig() {
		DiagnosticItem item = f.createDiagnosticItem();
		// With no decider configs both getters give null rather than throwing.
		assertNull(item.getDiagnosticInformationForType());
		assertNull(item.getLocationInformationForType());
		// Two configs are added, first with short text type, then instance; the getters must pick
		// the first.
		for (String text : new String[] { "type", "instance" }) {
			DiagnosticInfoDeciderConfig config = f.createDiagnosticInfoDeciderConfig();
			DiagnosticInformation info = f.createDiagnosticInformation();
			info.setShortText(text);
			info.setLocationInformation(f.createLocationInformation());
			config.setDiagnosticInformation(info);
			item.getDiagnosticInfoDeciderConfigs().add(config);
		}
		assertEquals("type", item.getDiagnosticInformationForType().getShortText());
		assertSame(item.getDiagnosticInformationForType().getLocationInformation(), item.getLocationInformationForType());
	}

	@Test
	public void itemProvidersLabelDiagnosticsFromThePluginProperties() {
		DiagnosticItemProviderAdapterFactory factory = new DiagnosticItemProviderAdapterFactory();
		DiagnosticItem item = f.createDiagnosticItem();
		item.setName("EStop");
		IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(item, IItemLabelProvider.class);
		// The class's display name from the plugin properties, followed by the item's name.
		assertEquals("Diagnostic Base EStop", labels.getText(item));
		DiagnosticID id = f.createDiagnosticID();
		assertEquals("Diagnostic ID C", ((IItemLabelProvider) factory.adapt(id, IItemLabelProvider.class)).getText(id));
		IItemPropertySource properties = (IItemPropertySource) factory.adapt(item, IItemPropertySource.class);
		IItemPropertyDescriptor enabled = properties.getPropertyDescriptor(item, DiagnosticPackage.Literals.DIAGNOSTIC_BASE__ENABLED);
		assertEquals("Enabled", enabled.getDisplayName(item));
		factory.dispose();
	}

	@Test
	public void metaDataListsTheDiagnosticClasses() {
		// Exactly these two implementation classes, in this order.
		String[] classes = MetaDataReader.getClassNames(new MetaDataReaderProvider().getSSPObjectURL());
		assertArrayEquals(new String[] { "com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl",
				"com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl" }, classes);
	}

	@Test
	public void compareFindsAChangedDiagnosticName() {
		DiagnosticAspect local = f.createDiagnosticAspect();
		DiagnosticItem item = f.createDiagnosticItem();
		DiagnosticID id = f.createDiagnosticID();
		id.setClassPart("12");
		id.setNumberPart("0042");
		item.setDiagnosticID(id);
		item.setName("EStop");
		local.getDiagnosticItems().add(item);
		// The deep copy keeps the same ID parts and name, so the first comparison finds nothing.
		DiagnosticAspect remote = EcoreUtil.copy(local);
		Comparison same = DiagCompareController.getInstance().doCompare(local, remote, null);
		assertTrue(same.getDifferences().isEmpty());
		// The rename is the only change and must count as exactly one difference.
		remote.getDiagnosticItems().get(0).setName("EStop2");
		Comparison changed = DiagCompareController.getInstance().doCompare(local, remote, null);
		assertEquals(1, changed.getDifferences().size());
	}
}
