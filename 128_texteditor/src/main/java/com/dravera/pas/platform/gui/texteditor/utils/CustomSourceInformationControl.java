package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.gui.texteditor.internal.resources.ResourceMessages;

import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.swt.widgets.Shell;

/**
 * The hover of the source editors. Without a status text of its own it tells the user how to
 * give the hover the focus.
 */
public class CustomSourceInformationControl extends DefaultInformationControl {

	/**
	 * @param parent the parent shell
	 * @param shellStyle the style of the hover's shell
	 * @param style the style of its text
	 * @param presenter the presenter of the information, may be null
	 * @param statusFieldText the status text; empty or null for the focus hint
	 */
	public CustomSourceInformationControl(Shell parent, int shellStyle, int style, IInformationPresenter presenter,
			String statusFieldText) {
		super(parent, shellStyle, style, presenter,
				statusFieldText == null || statusFieldText.isEmpty()
						? ResourceMessages.CustomSourceInformationControl_EDITOR_PRESS_F : statusFieldText);
	}
}
