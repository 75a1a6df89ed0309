/*
 * Derives the page grid from break-marker lists: n markers bound n - 1 columns or rows, so 5 x
 * markers give 4 columns; before initialisation it reports 0 pages and -1 counts.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.util;

import java.util.List;

public class PmultiDiagramPrintProfile {
	private List<Integer> _xBreakMarkers;
	private List<Integer> _yBreakMarkers;
	private boolean _initialised;

	public int getNumPages() {
		if (!_initialised) return 0;
		return getNumCols() * getNumRows();
	}

	public int getNumRows() {
		return _initialised ? _yBreakMarkers.size() - 1 : -1;
	}

	public int getNumCols() {
		return _initialised ? _xBreakMarkers.size() - 1 : -1;
	}

}
