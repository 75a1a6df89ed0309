package com.dravera.pas.diag.ui.aspect.editors.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;

import org.junit.Test;

/**
 * The filter box of the diagnostic aspect editor matches a diagnostic ID in both written forms:
 * as entered ("e-12-7") and zero padded to four digits ("e-0012-0007"); no ID matches only "".
 */
public class TextFilterTest {

	@Test
	public void idFormsTheFilterSearches() {
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart('E');
		did.setClassPart("12");
		did.setNumberPart("7");
		assertEquals("e-12-7", TextFilter.didAsString(did));
		assertEquals("e-0012-0007", TextFilter.didAsStringWithLeadingZeroes(did));
		did.setNumberPart("12345");
		assertEquals("e-0012-12345", TextFilter.didAsStringWithLeadingZeroes(did));
		assertEquals("", TextFilter.didAsString(null));
	}

	@Test
	public void aDiagnosticWithoutInstancesIsFoundByName() {
		DiagnosticItem item = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		item.setName("Overheat");
		TextFilter filter = new TextFilter(null, diagnostic -> null);
		filter.setFilterText("over");
		assertTrue(filter.select(null, null, item));
	}
}
