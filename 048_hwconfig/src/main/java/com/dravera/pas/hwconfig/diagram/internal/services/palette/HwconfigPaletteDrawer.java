/*
 * Palette drawer that carries a palette index so that drawers sort by ascending index; the palette
 * factory's fillPalette relies on this ordering when it sorts the root's drawers.
 */
package com.dravera.pas.hwconfig.diagram.internal.services.palette;

import org.eclipse.gef.palette.PaletteDrawer;

public class HwconfigPaletteDrawer extends PaletteDrawer implements Comparable<HwconfigPaletteDrawer> {

	private int _paletteIndex = 0;

	public HwconfigPaletteDrawer(String label, int paletteIndex) {
		super(label);
		_paletteIndex = paletteIndex;
	}

	/**
	 * @return the _paletteIndex
	 */
	public int getPaletteIndex() {
		return _paletteIndex;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(HwconfigPaletteDrawer o) {
		// Compares rather than subtracts, so there is no overflow; equal indexes give 0.
		if (o.getPaletteIndex() < _paletteIndex)
			return 1;
		else if (o.getPaletteIndex() > _paletteIndex)
			return -1;
		else
			return 0;
	}
}
