package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * A domain's follow-up work after objects of the project tree were deleted or pasted. The delete
 * and paste actions call every registered provider (127's postEditProvider point).
 */
public interface IPostEditProvider {

	/**
	 * Called after the objects were deleted.
	 * 
	 * @param topLevelDeletedObjects the deleted objects (top level only)
	 */
	public void validatePostDelete(List<PBaseObject> topLevelDeletedObjects);

	/**
	 * Called after an undone delete brought the objects back into the project, to undo what
	 * validatePostDelete did to them.
	 * 
	 * @param topLevelDeletedObjects the objects of the undone delete (top level only)
	 */
	public default void undoPostDelete(List<PBaseObject> topLevelDeletedObjects) {
	}

	/**
	 * Called after the objects were pasted.
	 * 
	 * @param topLevelPastedObjects the pasted objects (top level only)
	 * @param clipBoardContents what the paste worked on
	 */
	public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents);

	/**
	 * Called once all deletes are done, to refresh what shows the deleted objects.
	 */
	public void refreshPostDelete();
}
