/*
 * Tests ApplicationWorkbenchAdvisorHelper's static save decision using proxy editors and an
 * in-memory IPreSaveValidation. Each test checks the dialog id that okToSave returns and which
 * editor lists reached validateSave. Every validation's okToContinueSave is consulted before
 * validateSave runs on any of them.
 */
package com.dravera.pas.platform.gui.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

/**
 * The decisions the save actions take through ApplicationWorkbenchAdvisorHelper before a save, for
 * the cases that need no dialog.
 */
public class ApplicationWorkbenchAdvisorHelperTest
{
	/**
	 * Builds a proxy editor that answers getTitle with the given title and every other call with
	 * null, so only methods returning objects can be called on it.
	 */
	private static IEditorPart editor(final String title)
	{
		return (IEditorPart) Proxy.newProxyInstance(IEditorPart.class.getClassLoader(), new Class<?>[] { IEditorPart.class },
				(proxy, method, args) -> "getTitle".equals(method.getName()) ? title : null);
	}

	/** A validation that allows or stops the save and reports no dependents or connections. */
	private static class Validation implements IPreSaveValidation
	{
		final boolean allow;
		/**
		 * Holds each list handed to validateSave, in call order, so a test can tell whether the
		 * helper validated and with which editors.
		 */
		final List<List<IEditorPart>> validated = new ArrayList<List<IEditorPart>>();

		Validation(boolean allow)
		{
			this.allow = allow;
		}

		public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> editors)
		{
			// A null map reports no dependent editors.
			return null;
		}

		public Map<IEditorPart, List<IACConnection>> validateSave(List<IEditorPart> editors)
		{
			validated.add(editors);
			// An empty map means the save would remove no connections, so the helper has nothing
			// to ask the user about.
			return Collections.emptyMap();
		}

		public void continueWithoutSave(List<IEditorPart> editors)
		{
		}

		public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts)
		{
			return null;
		}

		public void noftifyOfSave(boolean save, List<IEditorPart> editors)
		{
		}

		public void notifyOfCancel(List<IEditorPart> editors)
		{
		}

		public boolean okToContinueSave(List<IEditorPart> editors)
		{
			// This flag alone decides whether this validation lets the save go on.
			return allow;
		}
	}

	@Test
	public void saveGoesAheadWhenAllAllowAndNothingIsRemoved()
	{
		Validation validation = new Validation(true);
		List<IEditorPart> parts = Arrays.asList(editor("Main"));
		// With one allowing validation and one editor, the expected result is OK_ID without any
		// dialog.
		assertEquals(IDialogConstants.OK_ID, ApplicationWorkbenchAdvisorHelper.okToSave(Arrays.<IPreSaveValidation> asList(validation), parts));
		// the connections the save would remove were asked for, for these editors
		assertEquals(Collections.singletonList(parts), validation.validated);
	}

	@Test
	public void oneValidationStopsTheSaveBeforeAnythingIsValidated()
	{
		Validation allowing = new Validation(true);
		Validation stopping = new Validation(false);
		List<IEditorPart> parts = Arrays.asList(editor("Main"));
		// The refusing validation is second, yet the allowing one's validateSave is never reached,
		// so one refusal cancels before any validation runs.
		assertEquals(IDialogConstants.CANCEL_ID,
				ApplicationWorkbenchAdvisorHelper.okToSave(Arrays.<IPreSaveValidation> asList(allowing, stopping), parts));
		assertTrue(allowing.validated.isEmpty());
	}

	@Test
	public void noEditorMeansNothingToCheck()
	{
		// the save action passes the active editor, which is null when none is open
		assertTrue(ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(new IEditorPart[] { null }));
		// With an empty editor list, OK_ID comes back even though the only validation refuses.
		assertEquals(IDialogConstants.OK_ID,
				ApplicationWorkbenchAdvisorHelper.okToSave(Arrays.<IPreSaveValidation> asList(new Validation(false)), new ArrayList<IEditorPart>()));
	}
}
