/*
 * Puts one row into the shared value map, builds the details page in a shell, selects that row and
 * checks that its values appear in the page's Text widgets. Afterwards the map is emptied and
 * released, so later tests get a fresh singleton.
 */
package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListMasterDetailsBlock;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.Assume;
import org.junit.Test;

/**
 * The details of the row selected in the diagnostic list view.
 */
public class DiagnosticListFormDetailsPageTest {

	@Test
	public void showsTheSelectedRow() {
		Display display = null;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			// Without a display the test is skipped rather than failed.
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		// The map strips each name's project namespace up to "Diag:"; Line:2 is row index 1, which
		// is why the selection below holds Integer 1.
		map.addValue("prj::Demo.Diag:List:Line:2.PriorityNo", Short.valueOf((short) 7)); //$NON-NLS-1$
		map.addValue("prj::Demo.Diag:List:Line:2.Description", "Door open"); //$NON-NLS-1$ //$NON-NLS-2$
		map.addValue("prj::Demo.Diag:List:Line:2.Did", "01 02"); //$NON-NLS-1$ //$NON-NLS-2$
		map.addValue("prj::Demo.Diag:List:Line:2.Location:Device", "PC1"); //$NON-NLS-1$ //$NON-NLS-2$
		Shell shell = new Shell(display);
		FormToolkit toolkit = new FormToolkit(display);
		try {
			DiagnosticListMasterDetailsBlock.diagSashForm = new SashForm(shell, SWT.HORIZONTAL);
			DiagnosticListFormDetailsPage page = new DiagnosticListFormDetailsPage(toolkit);
			page.createContents(shell);
			page.selectionChanged(null, new StructuredSelection(Integer.valueOf(1)));
			List<String> texts = new ArrayList<String>();
			collectTexts(shell, texts);
			// The Did "01 02" is expected as "0102" and the priority Short 7 as "7"; containsAll
			// ignores order and any extra texts.
			assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Door open", "0102", "7", "PC1"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		} finally {
			toolkit.dispose();
			shell.dispose();
			// Clearing and releasing the singleton keeps these values out of other tests that use
			// it.
			map.clear();
			DiagnosticListValuesMap.releaseValuesMap();
		}
	}

	/**
	 * Walks the widget tree depth-first, taking the text of each Text and descending into other
	 * composites; labels and other controls are skipped.
	 */
	private static void collectTexts(Composite parent, List<String> texts) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Text) {
				texts.add(((Text) child).getText());
			} else if (child instanceof Composite) {
				collectTexts((Composite) child, texts);
			}
		}
	}
}
