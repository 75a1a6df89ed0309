/*
 * Builds the language area of the New POU dialog in a plain shell once per language, after storing
 * that language's literal in the workbench preference store, and checks that exactly the button
 * carrying that language as its data is selected. When the workbench offers no preference store, a
 * callback supplying an in-memory store is installed first.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.TextEditorPreferences;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.util.PrefUtil;
import org.junit.Assume;
import org.junit.Test;

/**
 * New POU preselects the default language set on the IEC 61131 Programming preference page, which stores the
 * language's literal (ST's is "STL").
 */
public class NewPOUDialogTest {

	/**
	 * Collects every Button below parent at any depth, in child order, descending into each nested
	 * Composite.
	 */
	private static void collectButtons(Composite parent, List<Button> buttons) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button) {
				buttons.add((Button) child);
			} else if (child instanceof Composite) {
				collectButtons((Composite) child, buttons);
			}
		}
	}

	@Test
	public void preselectsTheDefaultLanguageOfThePreferences() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		// PlatformUI.getPreferenceStore fails an assertion when no workbench has set the
		// preference callback; the callback installed then supplies a new in-memory
		// PreferenceStore.
		try {
			PlatformUI.getPreferenceStore();
		} catch (AssertionFailedException noPreferences) {
			PrefUtil.setUICallback(new PrefUtil.ICallback() {
				public IPreferenceStore getPreferenceStore() {
					return new PreferenceStore();
				}

				public void savePreferences() {
				}
			});
		}
		Shell shell = new Shell(display);
		try {
			// Each pass stores a different literal and builds a fresh area, so a dialog that
			// preselected one fixed language could pass at most one of the three rounds.
			for (POULanguage language : new POULanguage[] { POULanguage.ST, POULanguage.LD, POULanguage.IL }) {
				// as the preference page's OK stores it
				PlatformUI.getPreferenceStore().setValue(TextEditorPreferences._LANGUAGE, language.getLiteral());
				Composite area = new Composite(shell, SWT.NONE);
				new NewPOUDialog(shell, "New POU", null).createLanguageArea(area); //$NON-NLS-1$
				List<Button> buttons = new ArrayList<Button>();
				collectButtons(area, buttons);
				List<Object> selected = new ArrayList<Object>();
				for (Button button : buttons) {
					if (button.getSelection()) {
						selected.add(button.getData());
					}
				}
				// selected holds the data of each selected button; the expected text is the
				// toString of a list holding only this language, so no other button may be
				// selected as well.
				assertEquals("[" + language + "]", selected.toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} finally {
			shell.dispose();
		}
	}
}
