package com.dravera.pas.platform.interaspect.services.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.ui.IEditorPart;
import org.junit.Test;

/** The texts of the save and close dialogs. */
public class DialogConfigurationTest {

	/** The save and close dialogs name the editor whose changes they ask about. */
	@Test
	public void saveAndCloseMessagesNameTheEditor() {
		IEditorPart part = (IEditorPart) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEditorPart.class }, (proxy, method, args) -> "Main.pou"); //$NON-NLS-1$
		String expected = "'Main.pou' has been modified. Do you want to save the changes?"; //$NON-NLS-1$
		assertEquals(expected, DialogConfiguration.getDialogMessage(DialogConfiguration.SAVE_DIALOG, part, null));
		assertEquals(expected, DialogConfiguration.getDialogMessage(DialogConfiguration.CLOSE_DIALOG, part, null));
	}
}
