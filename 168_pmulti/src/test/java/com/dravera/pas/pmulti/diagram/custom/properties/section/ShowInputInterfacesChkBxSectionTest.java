/*
 * Gives a ShowInputInterfacesChkBxSection a function block and a composite on a shell, then
 * refreshes the section. The block holds show flags for inputs AB (false) and B (true). Each
 * input's check box is found by its label text, and the test expects AB unchecked and B checked.
 * The key for B is a suffix of the key for AB, so the two flags must be read apart. Without a
 * display, the test is skipped.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.lang.reflect.Field;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * Each input's box shows its own show parameter, also when one input's name ends another's
 * (B and AB).
 */
public class ShowInputInterfacesChkBxSectionTest {

	@Test
	public void eachBoxShowsItsOwnInput() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		try {
			// The two parameters use the SHOW_INPUT_INTERFACE_CHECKBOX_ prefix followed by the
			// input name; their values are the strings false and true.
			FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
			block.getParameters().put("SHOW_INPUT_INTERFACE_CHECKBOX_AB", "false");
			block.getParameters().put("SHOW_INPUT_INTERFACE_CHECKBOX_B", "true");
			Composite composite = new Composite(shell, SWT.NONE);
			// getElement is overridden so refresh reads this block without a workbench selection.
			ShowInputInterfacesChkBxSection section = new ShowInputInterfacesChkBxSection() {
				@Override
				public AbstractBlock getElement() {
					return block;
				}
			};
			// The private composite field is set by reflection, and the boxes are then looked for
			// under this composite.
			Field field = ShowInputInterfacesChkBxSection.class.getDeclaredField("composite");
			field.setAccessible(true);
			field.set(section, composite);

			// setInput gets an empty selection; the element comes from the overridden getElement,
			// not from the selection.
			section.setInput(null, StructuredSelection.EMPTY);
			section.refresh();

			assertFalse(box(composite, "AB").getSelection());
			assertTrue(box(composite, "B").getSelection());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Takes the composite's first child as a Group, which throws ClassCastException if it is not
	 * one. It returns the button whose text equals the bound label message for the given input
	 * name. If there is no match, it fails with an AssertionError naming the input.
	 */
	private static Button box(Composite composite, String name) {
		String text = NLS.bind(PASmultiMessages.PropertiesView_TAB_selections_LABEL_ShowInterfaceOnBlock, name);
		for (Control control : ((Group) composite.getChildren()[0]).getChildren()) {
			if (control instanceof Button && text.equals(((Button) control).getText())) {
				return (Button) control;
			}
		}
		throw new AssertionError("no box for " + name);
	}
}
