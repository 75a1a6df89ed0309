/*
 * Checks that two strategies return null from getSelectedVariable when their page definition has
 * no page. Each test builds the smallest model this needs and passes in a diagnostic that has a
 * single variable.
 */
package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import static org.junit.Assert.assertNull;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

/**
 * A page definition that has no page yet gives its program and component type strategies no
 * variable to select.
 */
public class PMultiInterfaceStrategyTest {

	/**
	 * A diagnostic item whose only variable has the given path.
	 */
	private static DiagnosticItem diagnosticOn(String path) {
		DiagnosticItem item = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		DiagnosticVariable variable = DiagnosticFactory.eINSTANCE.createDiagnosticVariable();
		variable.setPath(path);
		item.getVariables().add(variable);
		return item;
	}

	@Test
	public void aProgramPageWithoutAPageSelectsNoVariable() {
		PageDefinition definition = PmultiFactory.eINSTANCE.createPageDefinition();
		PageDefinitionType type = PmultiFactory.eINSTANCE.createPageDefinitionType();
		// The type is linked into a definition, but that definition never gets a page.
		definition.setPageDefinitionType(type);

		assertNull(new PMultiProgramMInterfaceStrategy(type).getSelectedVariable(diagnosticOn("Block1.in1"))); //$NON-NLS-1$
	}

	@Test
	public void aComponentTypeWithoutAPageSelectsNoVariable() {
		ComponentBlockType type = PmultiFactory.eINSTANCE.createComponentBlockType();
		// The wrapped object is a new page definition that has no page.
		type.setWrappedObject(PmultiFactory.eINSTANCE.createPageDefinition());

		assertNull(new PMultiComponentMInterfaceStrategy(type).getSelectedVariable(diagnosticOn("Inst1.in1"))); //$NON-NLS-1$
	}
}
