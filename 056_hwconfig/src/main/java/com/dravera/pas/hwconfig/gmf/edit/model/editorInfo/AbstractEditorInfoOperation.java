package com.dravera.pas.hwconfig.gmf.edit.model.editorInfo;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Base for editor info operations; keeps the element that the providers are asked about and hands
 * it back unchanged.
 */
public abstract class AbstractEditorInfoOperation implements IOperation
{

	/**
	 * Hwconfig element
	 */
	private Object _object;

	/**
	 * The constructor
	 * @param object
	 */
	public AbstractEditorInfoOperation(Object object)
	{
		_object = object;
	}

	/**
	 * @return the element
	 */
	public Object getElement()
	{
		return _object;
	}
	
}
