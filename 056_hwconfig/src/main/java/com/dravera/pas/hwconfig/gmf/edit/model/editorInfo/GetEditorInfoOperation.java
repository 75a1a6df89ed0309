package com.dravera.pas.hwconfig.gmf.edit.model.editorInfo;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetEditorInfoOperation extends AbstractEditorInfoOperation
		implements IOperation
{

	public GetEditorInfoOperation(Object object)
	{
		super(object);
	}

	/**
	 * Executes the operation for a provider
	 * @param provider
	 * 
	 * @return whether the provider reports an open hwconfig editor for the element
	 */
	public Object execute(IProvider provider)
	{
		// Every provider registered for this service must implement IEditorInfoProvider. Any other
		// provider fails this cast.
		return ((IEditorInfoProvider)provider).isHwconfigEditorOpenFor(getElement());
	}

	
}
