package com.dravera.pas.iec1131.logic.contentassist;

import static org.junit.Assert.assertEquals;

import org.eclipse.jface.text.Document;
import org.junit.Test;

/**
 * Content assist after a dot typed at the end of the text (caret at the document's length)
 * proposes the members: the word starts after the dot.
 */
public class ContentAssistUtilsTest {

	@Test
	public void aDotAtTheEndOfTheTextIsFound() {
		assertEquals(7, ContentAssistUtils.findPositionFromLastDot(new Document("x := a."), 7));
	}
}
