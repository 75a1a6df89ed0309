package com.dravera.pas.diag.ui.diagnosticlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.Assume;
import org.junit.Test;

/**
 * The diagnostic list's table, made while the list is still empty: its first columns are wide
 * enough to show their titles and, once rows arrive, the rows' texts.
 */
public class DiagnosticListMasterDetailsBlockTest {

	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return null;
		}
	}

	private static DiagnosticListMasterDetailsBlock block(Shell shell, final FormToolkit toolkit) {
		DiagnosticListMasterDetailsBlock block = new DiagnosticListMasterDetailsBlock(new DiagnosticListView() {
			@Override
			public FormToolkit getToolkit() {
				return toolkit;
			}
		});
		block.createContent(new ManagedForm(toolkit, toolkit.createScrolledForm(shell)));
		return block;
	}

	@Test
	public void theFirstColumnsAreShownWithTheirTitles() {
		Display display = display();
		Shell shell = new Shell(display);
		final FormToolkit toolkit = new FormToolkit(display);
		try {
			DiagnosticListMasterDetailsBlock block = block(shell, toolkit);

			Tree tree = block.getDiagnosticListTree();
			for (int column : new int[] { DiagnosticListMasterDetailsBlock.TIMESTAMP_COL, DiagnosticListMasterDetailsBlock.DESCRIPTION_COL,
					DiagnosticListMasterDetailsBlock.EQUIP_ID_COL }) {
				TreeColumn shown = tree.getColumn(column);
				assertTrue(shown.getText() + " has no width", shown.getWidth() > 0); //$NON-NLS-1$
			}
			assertEquals("Description", tree.getColumn(DiagnosticListMasterDetailsBlock.DESCRIPTION_COL).getText()); //$NON-NLS-1$
		} finally {
			toolkit.dispose();
			shell.dispose();
		}
	}

	/** The watch's refresh, queued before the Diagnostic List closed, runs after its tree is disposed. */
	@Test
	public void aRefreshAfterTheViewClosedDoesNothing() {
		Display display = display();
		Shell shell = new Shell(display);
		FormToolkit toolkit = new FormToolkit(display);
		DiagnosticListMasterDetailsBlock block = block(shell, toolkit);
		toolkit.dispose();
		shell.dispose();
		block.refresh();
	}
}
