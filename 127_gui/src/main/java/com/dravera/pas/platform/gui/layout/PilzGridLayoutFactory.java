package com.dravera.pas.platform.gui.layout;

import org.eclipse.swt.layout.GridLayout;

/**
 * The grid layouts the program's dialogs share.
 */
public final class PilzGridLayoutFactory {

	/** Margin and spacing of the standard layout, in pixels. */
	private static final int STANDARD_SPACING = 5;

	private PilzGridLayoutFactory() {
	}

	/**
	 * @return a new one-column layout with the standard margins and spacing
	 */
	public static GridLayout getGridLayoutForPilzStandard() {
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = STANDARD_SPACING;
		layout.marginHeight = STANDARD_SPACING;
		layout.horizontalSpacing = STANDARD_SPACING;
		layout.verticalSpacing = STANDARD_SPACING;
		return layout;
	}

	/**
	 * @return a new one-column layout without margins or spacing, for a composite nested in a
	 *         standard one
	 */
	public static GridLayout getGridLayoutZero() {
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		return layout;
	}
}
