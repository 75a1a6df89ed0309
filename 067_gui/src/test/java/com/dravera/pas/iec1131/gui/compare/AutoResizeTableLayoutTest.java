/*
 * Checks AutoResizeTableLayout.widths, which turns column layout data and a table width into pixel
 * widths. Weighted columns share whatever width the pixel columns leave, and a column's minimum
 * width wins when the table is too narrow.
 */
package com.dravera.pas.iec1131.gui.compare;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.junit.Test;

/**
 * The ladder compare table shares its width between the two rung columns, and keeps pixel
 * columns as they are.
 */
public class AutoResizeTableLayoutTest {

	@Test
	public void weightColumnsShareTheWidth() {
		// Equal weights split 600 evenly into 300 and 300, whatever the weight values are.
		assertArrayEquals(new int[] { 300, 300 }, AutoResizeTableLayout.widths(
				Arrays.<ColumnLayoutData> asList(new ColumnWeightData(525), new ColumnWeightData(525)), 600));
	}

	@Test
	public void pixelColumnsKeepTheirWidthAndATooNarrowTableGivesMinimumWidths() {
		// The pixel column keeps 100 and the single weighted column takes the remaining 300 - 100
		// = 200.
		assertArrayEquals(new int[] { 100, 200 }, AutoResizeTableLayout.widths(
				Arrays.<ColumnLayoutData> asList(new ColumnPixelData(100), new ColumnWeightData(1)), 300));
		// A 50-pixel table is narrower than the 100-pixel column; the pixel column stays at 100
		// and the weighted column falls to its minimum of 20 rather than to a negative width.
		assertArrayEquals(new int[] { 100, 20 }, AutoResizeTableLayout.widths(
				Arrays.<ColumnLayoutData> asList(new ColumnPixelData(100), new ColumnWeightData(1, 20)), 50));
	}
}
