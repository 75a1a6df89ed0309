package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.preferences.LadderEditorPreferences;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Page sizes of the printed ladder diagram.
 */
public class PrintUtility {

	/** A4 in millimetres, portrait. */
	private static final double A4_WIDTH_MM = 210;
	private static final double A4_HEIGHT_MM = 297;
	private static final double MM_PER_INCH = 25.4;

	private PrintUtility() {
	}

	/**
	 * @return the size in screen pixels of the page chosen in the ladder editor's preferences
	 *         (A4, portrait or landscape)
	 */
	public static Dimension getPreferredPageSize() {
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		LadderEditorPreferences.initPreferences(store);
		Point dpi = Display.getDefault().getDPI();
		int width = (int) Math.round(A4_WIDTH_MM / MM_PER_INCH * dpi.x);
		int height = (int) Math.round(A4_HEIGHT_MM / MM_PER_INCH * dpi.y);
		if (LadderEditorPreferences.LANDSCAPE.equals(store.getString(LadderEditorPreferences.ORIENTATION_PREFERENCES))) {
			return new Dimension(height, width);
		}
		return new Dimension(width, height);
	}
}
