/*
 * Checks how AddPageAction.nextNumberInSequence numbers a new page from a programs container: an
 * empty container gives 1, and pages named by the numbered page message for 1, 2 (upper-cased) and
 * 4 give 3, the lowest number whose name no page holds.
 */
package com.dravera.pas.pmulti.diagram.custom.page.actions;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import org.eclipse.osgi.util.NLS;
import org.junit.Test;

/**
 * The default name of a new multi program page: the first numbered name no page of the program
 * has, names compared without case.
 */
public class AddPageActionTest {

	@Test
	public void nextPageNumberSkipsNamesInUseIgnoringCase() {
		ProgramsContainer container = PmultiFactory.eINSTANCE.createProgramsContainer();
		// No page definitions means no name is in use, so the count starts at 1.
		assertEquals(1, AddPageAction.nextNumberInSequence(container));
		container.getPageDefinitions().add(page(NLS.bind(PASmultiMessages.Page_With_Num, "1")));
		container.getPageDefinitions().add(page(NLS.bind(PASmultiMessages.Page_With_Num, "2").toUpperCase()));
		// Numbers 1, 2 and 4 are taken, so the first free one is 3; the gap after 4 is never
		// reached.
		container.getPageDefinitions().add(page(NLS.bind(PASmultiMessages.Page_With_Num, "4")));
		assertEquals(3, AddPageAction.nextNumberInSequence(container));
	}

	/**
	 * Builds a page definition that carries only a name, since the numbering is made over page
	 * names.
	 */
	private static PageDefinition page(String name) {
		PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		pageDef.setName(name);
		return pageDef;
	}
}
