package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;

/**
 * Interface for the Multi diagram editor
 */
public interface MultiEditorEditPart {

	/**
	 * Returns the page edit part.
	 */
	public PageEditPart getPageEditPart();
}
