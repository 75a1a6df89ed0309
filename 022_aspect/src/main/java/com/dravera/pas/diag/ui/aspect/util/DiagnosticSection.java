package com.dravera.pas.diag.ui.aspect.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.Section;

/**
 * A form section of the diagnostic property sheet whose title bar takes the form colours of the
 * editor's toolkit.
 */
public class DiagnosticSection extends Section
{
	public DiagnosticSection(final Composite parent, final int style, final FormColors colors)
	{
		super(parent, style);
		if (colors != null)
		{
			setTitleBarForeground(colors.getColor(IFormColors.TITLE));
			setTitleBarBackground(colors.getColor(IFormColors.TB_BG));
			setTitleBarBorderColor(colors.getColor(IFormColors.TB_BORDER));
			setToggleColor(colors.getColor(IFormColors.TB_TOGGLE));
			setActiveToggleColor(colors.getColor(IFormColors.TB_TOGGLE_HOVER));
		}
	}
}
