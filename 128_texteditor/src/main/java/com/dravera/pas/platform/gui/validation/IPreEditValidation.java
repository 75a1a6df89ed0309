package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * A domain's check before objects are pasted.
 */
public interface IPreEditValidation {

	/**
	 * @param topLevelPastedObjects the objects about to be pasted
	 * @param clipBoardContents the clipboard they come from
	 * @return false to stop the paste
	 */
	public boolean validatePrePaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents);
}
