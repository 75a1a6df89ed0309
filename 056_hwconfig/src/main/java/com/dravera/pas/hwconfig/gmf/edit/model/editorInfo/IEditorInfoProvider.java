/*
 * Contract each editor info provider answers for a given element.
 */
package com.dravera.pas.hwconfig.gmf.edit.model.editorInfo;

public interface IEditorInfoProvider
{

	public Boolean isHwconfigEditorOpenFor(Object element);
	
}
