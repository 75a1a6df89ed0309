/*
 * Builds a real JFace wizard dialog around a MatchedAutoMappingListWizardPage and gives it four
 * matched auto mappings, with two, one or no candidate variables. It then checks which match each
 * row gets, which rows start checked, what the page returns as selected and when it reports itself
 * complete. A second call to setMatchedAutoMappings replaces the rows, so the page's state follows
 * the latest list. Where no display can be opened the test is skipped, not failed.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.Arrays;
import java.util.Collections;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/** The second page of the auto map wizard: which matches it proposes and which rows start checked. */
public class MatchedAutoMappingListWizardPageTest {

	/**
	 * Display.getDefault throws where no windowing system is available; assumeNoException turns
	 * that into a skipped test by throwing, so the return null after it is never reached.
	 */
	private static Display display() {
		try {
			return Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return null;
		}
	}

	/**
	 * Each call wraps a freshly created interface-model entry, so two calls with the same name
	 * still give distinct objects; the assertSame checks below compare identity, not names.
	 */
	private static NamedVariable variable(String name) {
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setInterfaceName(name);
		return new NamedVariable(icm, name);
	}

	/**
	 * Ambiguous auto mappings get different matches while free ones remain and wait unchecked for
	 * the user; an auto mapping with one match starts checked, one without any stays unchecked.
	 */
	@Test
	public void ambiguousRowsGetDistinctMatchesAndStayUnchecked() {
		Shell shell = new Shell(display());
		try {
			final MatchedAutoMappingListWizardPage page = new MatchedAutoMappingListWizardPage();
			Wizard wizard = new Wizard() {
				@Override
				public void addPages() {
					addPage(page);
				}

				@Override
				public boolean performFinish() {
					return true;
				}
			};
			WizardDialog dialog = new WizardDialog(shell, wizard);
			// create adds the page through addPages and builds the dialog's controls, so the page
			// already has its controls when it is given its rows below.
			dialog.create();

			NamedVariable x = variable("A.x");
			NamedVariable y = variable("B.x");
			NamedVariable single = variable("C.y");
			// first and second offer the same two candidates x and y for the name x; the page is
			// expected to hand x to first and y to second, so the ambiguous rows do not share a
			// match.
			MatchedAutoMapping first = new MatchedAutoMapping(new AutoMapping(variable("In0"), "x"), Arrays.asList(x, y));
			MatchedAutoMapping second = new MatchedAutoMapping(new AutoMapping(variable("In1"), "x"), Arrays.asList(x, y));
			MatchedAutoMapping one = new MatchedAutoMapping(new AutoMapping(variable("In2"), "y"), Arrays.asList(single));
			MatchedAutoMapping none = new MatchedAutoMapping(new AutoMapping(variable("In3"), "z"),
					Collections.<NamedVariable> emptyList());
			page.setMatchedAutoMappings(Arrays.asList(first, second, one, none));

			assertSame(x, first.getMatch());
			assertSame(y, second.getMatch());
			// An ambiguous row stays unchecked for the user to confirm, even though it has been
			// given a match.
			assertFalse(first.isChecked());
			// Only the row with exactly one candidate is checked, so it alone is selected; the row
			// with an empty candidate list stays unchecked.
			assertEquals(Collections.singletonList(one), page.getSelectedMatchedAutoMappings());
			// With one selected row the page is complete; when only the unmatched row is set,
			// nothing is checked and the page turns incomplete.
			assertTrue(page.isPageComplete());

			page.setMatchedAutoMappings(Collections.singletonList(none));
			assertFalse(page.isPageComplete());
		} finally {
			// Disposing the parent shell also disposes the dialog's shell, whether the assertions
			// pass or fail.
			shell.dispose();
		}
	}
}
