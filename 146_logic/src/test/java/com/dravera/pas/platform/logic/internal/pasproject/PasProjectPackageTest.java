package com.dravera.pas.platform.logic.internal.pasproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.Test;

/**
 * The project properties model: each attribute of the package reaches the field of the same
 * feature ID in ProjectPropertiesImpl, with the same default, so reflective access (the property
 * sheet) and the generated accessors agree.
 */
public class PasProjectPackageTest {

	@Test
	public void reflectiveAccessMatchesTheGeneratedAccessors() {
		PasProjectPackage pkg = PasProjectPackage.eINSTANCE;
		assertSame(pkg, EPackage.Registry.INSTANCE.getEPackage(PasProjectPackage.eNS_URI));
		assertEquals(PasProjectPackage.PROJECT_PROPERTIES_FEATURE_COUNT, pkg.getProjectProperties().getFeatureCount());

		ProjectProperties properties = PasProjectFactory.eINSTANCE.createProjectProperties();
		for (EStructuralFeature feature : pkg.getProjectProperties().getEStructuralFeatures()) {
			assertEquals(feature.getName(), feature.getDefaultValue(), properties.eGet(feature));
		}
		EAttribute author = PasProjectPackage.Literals.PROJECT_PROPERTIES__AUTHOR;
		properties.eSet(author, "Smith"); //$NON-NLS-1$
		assertEquals("Smith", properties.getAuthor()); //$NON-NLS-1$
		properties.setVersionBuiltWith("v2"); //$NON-NLS-1$
		assertEquals("v2", properties.eGet(pkg.getProjectProperties_VersionBuiltWith())); //$NON-NLS-1$
		properties.setActive(true);
		assertEquals(Boolean.TRUE, properties.eGet(PasProjectPackage.Literals.PROJECT_PROPERTIES__ACTIVE));
	}
}
