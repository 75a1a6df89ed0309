/*
 * Applies hand-built literal nodes to one CValueFromLiteralRecognizer and reads the C text it
 * holds for a hex number, TRUE and a quoted string.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;

import org.junit.Test;

public class CValueFromLiteralRecognizerTest {

	/**
	 * Reused across applies; a result stays until reset, which sets it back to null.
	 */
	private final CValueFromLiteralRecognizer recognizer = new CValueFromLiteralRecognizer();

	@Test
	public void hexLiteralAndTrueBecomeTheirCValues() {
		// The hex digits FF come out as decimal text: 15 × 16 + 15 = 255.
		new ANumericConstant(new AHexNumericLiteral(null, null, new TTkHexInteger("FF"))).apply(recognizer);
		assertEquals("255", recognizer.getValue());
		recognizer.reset();
		assertNull(recognizer.getValue());
		new ABooleanConstant(new ATvalueBoolLiteral()).apply(recognizer);
		assertEquals("1", recognizer.getValue());
	}

	/** IEC escapes with $ and quotes with '; C escapes with \ and quotes with ". */
	@Test
	public void stringLiteralIsRequotedAndItsEscapesTranslated() {
		// Trace: the outer quotes become ", the bare " become \", each $' becomes a plain ', and
		// $N becomes \n, giving "say \"'hi'\"\n".
		new AStringConstant(new TTkSingleByteCharacter("'say \"$'hi$'\"$N'")).apply(recognizer);
		assertEquals("\"say \\\"'hi'\\\"\\n\"", recognizer.getValue());
	}
}
