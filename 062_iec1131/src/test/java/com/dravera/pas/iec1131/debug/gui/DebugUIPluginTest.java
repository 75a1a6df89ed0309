package com.dravera.pas.iec1131.debug.gui;

import static org.junit.Assert.assertNotNull;

import org.eclipse.swt.widgets.Display;
import org.junit.Assume;
import org.junit.Test;

/**
 * The watch view's labels take their font from the plug-in's font registry; a view restored at
 * start asks for it before the display has run any event.
 */
public class DebugUIPluginTest {

	@Test
	public void theDefaultFontIsThereBeforeTheDisplayRunsEvents() {
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
		}
		assertNotNull(new DebugUIPlugin().getFontRegistry().get("defaultFont")); //$NON-NLS-1$
	}
}
