/*
 * Saves a ProjectLicense to an XMI file in a temporary folder and loads it in a second resource
 * set, so the values checked come from the file. The license is licensed, holds a credit of 120
 * PAS units and has one catalogue item. The test then checks that createCopyWithoutChildren keeps
 * the credit and the catalogue item.
 */
package com.dravera.pas.platform.license.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;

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

/**
 * The license file (projectCredit.CRL) keeps the licensed flag, the credit and the catalogue.
 */
public class ProjectLicenseSaveLoadTest {

	/**
	 * A new folder for each test, deleted afterwards, so no file survives between runs.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void licenseIsSavedAndReloaded() throws Exception {
		ProjectLicense license = LicenseFactory.eINSTANCE.createProjectLicense();
		license.setIsLicensed(true);
		PASunit credit = CostFactory.eINSTANCE.createPASunit();
		credit.setAmount(120L);
		license.setProjectCredit(credit);
		ChargeableItem item = CostFactory.eINSTANCE.createChargeableItem();
		item.setName("TIMER");
		item.setCategory(ItemCategories.BLOCK);
		license.getCatalogue().add(item);

		URI uri = URI.createFileURI(new File(folder.getRoot(), "projectCredit.CRL").getPath());
		ResourceSet set = new ResourceSetImpl();
		// Mapping "*" to the XMI factory lets the .CRL file be saved and loaded without a factory
		// registered for that extension.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource resource = set.createResource(uri);
		resource.getContents().add(license);
		resource.save(Collections.emptyMap());

		// The second resource set has no cached resource for the URI, so getResource with
		// loadOnDemand true parses the saved file.
		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		ProjectLicense loaded = (ProjectLicense) other.getResource(uri, true).getContents().get(0);
		assertTrue(loaded.isIsLicensed());
		assertEquals(120L, loaded.getProjectCredit().getAmount());
		assertEquals("TIMER", loaded.getCatalogue().get(0).getName());

		// The copy the license manager hands to its commands holds the same values.
		ProjectLicense copy = (ProjectLicense) loaded.createCopyWithoutChildren();
		assertEquals(120L, copy.getProjectCredit().getAmount());
		// The copy still holds the single catalogue item saved above.
		assertEquals(1, copy.getCatalogue().size());
	}
}
