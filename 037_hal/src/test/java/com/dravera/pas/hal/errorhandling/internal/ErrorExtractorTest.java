package com.dravera.pas.hal.errorhandling.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

import org.junit.Test;

public class ErrorExtractorTest {

	/** Once the node's error is gone, a second walk reports no errors, not the first walk's list. */
	@Test
	public void aSecondCallReportsTheErrorsOfTheTreeAsItIsNow() {
		AVariableReference node = new AVariableReference();
		node.addError(new IdableTextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH, "node1"));
		ErrorExtractor extractor = new ErrorExtractor(node);
		assertEquals(1, extractor.getErrorsOnlyNoWarnings().getError().size());

		node.getErrors().clear();
		assertNull(extractor.getErrorsOnlyNoWarnings());
	}
}
