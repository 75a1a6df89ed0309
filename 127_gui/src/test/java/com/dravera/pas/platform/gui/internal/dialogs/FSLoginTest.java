/*
 * Opens a real FSLogin without blocking on the default display, after PrefUtil has been given a
 * store holding the FS password. The test submits a wrong password and checks the dialog's state
 * afterwards. It is skipped when no display can be created.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.fslogin.FSLoginValidator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.util.PrefUtil;
import org.junit.Assume;
import org.junit.Test;

/**
 * The FS login refuses a wrong password and takes the next one: the field, emptied, has the focus,
 * and typing enables OK again.
 */
public class FSLoginTest {

	/**
	 * Exposes the protected text field and OK button for the assertions.
	 */
	private static class Login extends FSLogin {
		Login(Shell parent) {
			super(parent, "FS login", "Log in to FS mode"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		Text field() {
			return getText();
		}

		Button ok() {
			return getButton(IDialogConstants.OK_ID);
		}
	}

	@Test
	public void aWrongPasswordIsRefusedAndTheUserTypesTheNext() {
		Display display = null;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			// Without a display, the test is reported as skipped instead of failed.
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		// the workbench's preference store, which holds the tool's FS password
		final PreferenceStore preferences = new PreferenceStore();
		preferences.setValue(FSLoginValidator.passwordID, "secret"); //$NON-NLS-1$
		// Code reading the workbench preferences through PrefUtil now gets this store.
		PrefUtil.setUICallback(new PrefUtil.ICallback() {
			@Override
			public IPreferenceStore getPreferenceStore() {
				return preferences;
			}

			@Override
			public void savePreferences() {
			}
		});
		Shell parent = new Shell(display);
		Login login = new Login(parent);
		// Not blocking lets open return at once so the test can drive the dialog.
		login.setBlockOnOpen(false);
		try {
			login.open();
			// Moving the focus to OK first shows that it is the dialog, not the starting state,
			// that puts the focus back in the field.
			login.ok().setFocus();
			login.field().setText("wrong"); //$NON-NLS-1$
			// Simulates pressing OK with the wrong password.
			login.okPressed();

			// A shell that is not disposed means the dialog stayed open.
			assertFalse(login.getShell().isDisposed());
			assertEquals("", login.field().getText()); //$NON-NLS-1$
			assertFalse(login.ok().isEnabled());
			assertTrue(login.field().isFocusControl());
			login.field().setText("next"); //$NON-NLS-1$
			assertTrue(login.ok().isEnabled());
		} finally {
			// Closes the dialog and disposes its parent even when an assertion fails.
			login.close();
			parent.dispose();
		}
	}
}
