/*
 * Tests that the tag replacer fills known tags, turns unknown tags into nothing and leaves a
 * malformed template as it was.
 */
package com.dravera.pas.platform.report.templates.extn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FreeMarkerReplacementExtnTest
{
	@Test
	public void tagsAreFilledAndUnknownTagsBecomeEmpty()
	{
		FreeMarkerReplacementExtn formatter = new FreeMarkerReplacementExtn(false);

		// PROJECT_NAME_LABEL fills to "Project name" and NO_SUCH_TAG to nothing, so only the
		// trailing space remains.
		assertEquals("<b>Project name:</b> ",
				formatter.replaceTemplateTags("<b>${PROJECT_NAME_LABEL}:</b> ${NO_SUCH_TAG}"));
		// Content that is no valid template comes back unchanged.
		assertEquals("<b>${PROJECT_NAME</b>", formatter.replaceTemplateTags("<b>${PROJECT_NAME</b>"));
	}
}
