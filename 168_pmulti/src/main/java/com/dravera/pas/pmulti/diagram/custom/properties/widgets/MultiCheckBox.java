/*
 * Builds a flat check box on MultiButton, so a click runs the factory's command with the checked
 * state.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A flat check box button.
 * @see MultiComposite
 * @see {@link MultiButton}
 */
@Deprecated
public class MultiCheckBox extends MultiButton
{
	public MultiCheckBox(Composite parent, String text, int flags)
	{
		// Caller flags are combined by bitwise OR with the fixed check and flat bits.
		super(parent, SWT.CHECK | SWT.FLAT | flags | Window.getDefaultOrientation(), text);
	}

	public MultiCheckBox(Composite parent, String text)
	{
		super(parent, SWT.CHECK | SWT.FLAT | Window.getDefaultOrientation(), text);
	}
	
	
}
