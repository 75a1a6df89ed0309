package com.dravera.pas.hwconfig.gmf.edit.model.editorInfo;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Service that asks the registered editor info providers whether a
 * hwconfig editor is open for an element.
 */
public class EditorInfoService extends Service implements IEditorInfoProvider
{
	/**
	 * The singleton instance
	 */
	private static final EditorInfoService instance =
	new EditorInfoService();

	/**
	 * Initialize the providers
	 */
	private EditorInfoService()
	{
		//Call super constructor
		super(true,false);

		//Configure providers
		configureProviders( "com.dravera.pas.hwconfig.gmf.edit.model",
		"editorInfo" );
	}

	/**
	 * @return the instance
	 */
	public static EditorInfoService getInstance()
	{
		return instance;
	}


	@Override
	public Boolean isHwconfigEditorOpenFor(Object obj)
	{
		GetEditorInfoOperation op = new GetEditorInfoOperation(obj);
		// FORWARD runs the operation against the providers configured for this service and
		// collects their results into one list.
		List results = execute(ExecutionStrategy.FORWARD,
		op);

		// If no provider answers, the element is treated as having no open hwconfig editor.
		if(results.isEmpty())
		return false;

		// Answers from several providers are not merged. More than one answer is treated as an
		// error.
		if(results.size() > 1)
		throw new UnsupportedOperationException("Should only have one result!!!");

		return (Boolean)results.get(0);
	}

}
