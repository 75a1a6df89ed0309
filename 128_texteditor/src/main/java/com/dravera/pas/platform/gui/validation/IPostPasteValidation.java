package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.Set;

/**
 * A domain's follow-up work after objects were pasted, contributed to
 * {@link com.dravera.pas.platform.gui.util.PasteProviderUtil#POST_PASTE_VALIDATION}.
 */
public interface IPostPasteValidation {

	/**
	 * @param original the object that was copied
	 * @param objectCopy its pasted copy
	 */
	public void validatePostPaste(PBaseObject original, PBaseObject objectCopy);

	/**
	 * @param originals the objects that were copied
	 * @param objectCopies their pasted copies
	 */
	public void validatePostPaste(Set<PBaseObject> originals, Set<PBaseObject> objectCopies);
}
