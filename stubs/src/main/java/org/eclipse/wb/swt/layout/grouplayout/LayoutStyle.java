// Stand-in for org.eclipse.wb.swt.layout.grouplayout.LayoutStyle (WindowBuilder SWT GroupLayout, not served on Maven Central).
package org.eclipse.wb.swt.layout.grouplayout;

/**
 * The kinds of preferred gap between two controls.
 */
public class LayoutStyle {

	/** Gap between two related controls, e.g. a label and its field. */
	public static final int RELATED = 0;

	/** Gap between two unrelated controls. */
	public static final int UNRELATED = 1;

	static int getPreferredGap(int type) {
		return type == UNRELATED ? 12 : 6;
	}

	static int getContainerGap() {
		return 10;
	}
}
