package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A flat radio button.
 * @see MultiComposite
 * @see {@link MultiButton}
 */
@Deprecated
public class MultiRadioButton extends MultiButton
{
	public MultiRadioButton(Composite parent, String label)
	{
		// Radio style: selecting one button deselects its radio siblings in the same parent, and
		// both fire selection events.
		super(parent, SWT.RADIO | SWT.FLAT | Window.getDefaultOrientation(), label);
	}
}
