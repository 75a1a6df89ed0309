/*
 * Tests the template utilities: style-sheet rules inlined into HTML elements, and unit conversions
 * that go through pixels.
 */
package com.dravera.pas.platform.report.templates.utils;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

import org.junit.Test;

public class TemplateUtilTest
{
	@Test
	public void styleSheetRulesBecomeInlineStylesBeforeTheElementsOwn()
	{
		String css = "/* blocks */ p, .note { color: red } .note { font-size: 8pt; } p::first-line { color: blue; }";
		String html = "<p>One</p><div class=\"note\" style=\"color: green\">Two</div>";

		// Matching rules are applied in sheet order, each declaration ending in ';', ahead of the
		// element's own style, so its color: green comes last; the comment and the ::first-line
		// rule add nothing.
		assertEquals("<p style=\"color: red;\">One</p>"
				+ "<div class=\"note\" style=\"color: red;font-size: 8pt;color: green\">Two</div>",
				TemplateUtil.convertBlockToInlineCSS(css, html));
		assertEquals(html, TemplateUtil.convertBlockToInlineCSS(null, html));
	}

	@Test
	public void unitsConvertThroughPixels()
	{
		// 96 pixels make one inch, and 2.54 cm make one inch.
		assertEquals(1.0, UnitConversionUtil.convertPixeltoUnit(96.0, PrintConstants.Scale.IN), 1e-6);
		assertEquals(1.0, UnitConversionUtil.convertUnitToUnit(2.54f, PrintConstants.Scale.CM, PrintConstants.Scale.IN), 1e-6);
		// A null value gives null rather than an exception.
		assertEquals(null, UnitConversionUtil.convertPixeltoUnit(null, PrintConstants.Scale.IN));
	}
}
