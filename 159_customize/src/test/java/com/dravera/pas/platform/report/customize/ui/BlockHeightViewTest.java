/*
 * Builds a block height view in a real shell and gives it a header height in millimetres and a
 * footer height in inches. It then checks that each unit combo shows the unit of the height it was
 * given. The test is skipped when no display can be opened.
 */
package com.dravera.pas.platform.report.customize.ui;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The header and footer heights of the report template, each shown with its unit in a combo.
 */
public class BlockHeightViewTest {

	@Test
	public void shownHeightSelectsItsOwnUnit() {
		// Display.getDefault throws when no display is available, for example on a headless
		// machine. Assume turns that into a skipped test, and the return only satisfies definite
		// assignment of display.
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		try {
			BlockHeightView view = new BlockHeightView(shell, SWT.NONE);
			view.setBlockHeight(BlockType.HEADER, new BlockSize(12.5f, PrintConstants.Scale.MM));
			view.setBlockHeight(BlockType.FOOTER, new BlockSize(1f, PrintConstants.Scale.IN));
			List<CCombo> combos = new ArrayList<>();
			collectCombos(view, combos);
			// Relies on the combos being found in child order, with the header's combo before the
			// footer's.
			assertEquals("mm", combos.get(0).getText());
			assertEquals("in", combos.get(1).getText());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Depth-first walk of the widget tree. CCombo is itself a Composite, so it must be tested
	 * first; otherwise the walk would descend into the combo's own inner children instead of
	 * collecting it.
	 */
	private static void collectCombos(Composite parent, List<CCombo> combos) {
		for (Control child : parent.getChildren()) {
			if (child instanceof CCombo) {
				combos.add((CCombo) child);
			} else if (child instanceof Composite) {
				collectCombos((Composite) child, combos);
			}
		}
	}
}
