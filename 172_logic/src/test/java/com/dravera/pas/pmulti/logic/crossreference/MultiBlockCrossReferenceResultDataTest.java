package com.dravera.pas.pmulti.logic.crossreference;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService.CrossReferenceTargetIdentifier;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

/**
 * Edit > Cross Reference on an IEC 61131 variable asks every service, the multi block one too: its
 * request (the partial link :PIL/gCount names no domain and no type) is of the IEC 61131 domain,
 * where no multi block is searched (the empty type stopped the whole cross reference).
 */
public class MultiBlockCrossReferenceResultDataTest {

	@Test
	public void anIec1131VariableHasNoMultiBlocks() {
		CrossReferenceBean request = new CrossReferenceBean(null, new Link(":PIL/gCount"), //$NON-NLS-1$
				CrossReferenceTargetIdentifier.IEC1131_VAR, null, "VAR_GLOBAL.gCount, INT"); //$NON-NLS-1$
		assertFalse(new MultiBlockCrossReferenceResultData(request).hasContents());
	}
}
