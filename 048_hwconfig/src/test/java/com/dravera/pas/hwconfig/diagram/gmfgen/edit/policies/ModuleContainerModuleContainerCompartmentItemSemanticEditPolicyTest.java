/*
 * Checks that an I/O module create request aimed at a module container ends up with the
 * container's modules feature as its containment feature. The check runs after getCreateCommand
 * has handled the request.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigCreationTest;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An I/O module created in a module container's compartment goes into the container's modules,
 * not into the first containment of the container that would take it.
 */
public class ModuleContainerModuleContainerCompartmentItemSemanticEditPolicyTest {

	/**
	 * Starts the EMF transaction and validation plug-ins outside OSGi, through the shared helper
	 * of HwconfigCreationTest.
	 */
	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		HwconfigCreationTest.startEmfPlugins();
	}

	@Test
	public void ioModuleGoesIntoTheContainersModules() {
		// The container stands alone, with no hardware device around it.
		ModuleContainer container = HwconfigFactory.eINSTANCE.createModuleContainer();
		CreateElementRequest request = new CreateElementRequest(
				TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(), container, HwconfigElementTypes.IOModule_2003);

		assertNotNull(new ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy().getCreateCommand(request));
		// Reading the containment feature after getCreateCommand checks the feature that
		// getCreateCommand left set on the request.
		assertEquals(HwconfigPackage.eINSTANCE.getModuleContainer_Modules(), request.getContainmentFeature());
	}
}
