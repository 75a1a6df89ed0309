package com.dravera.pas.platform.interaspect.services.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Operation given to the namespace providers. Providers look at the interface's aspect id to decide
 * whether they provide it.
 */
public class GetGeneralNamespaceNameOperation implements IOperation
{
	private final IMInterface _imInterface;

	public GetGeneralNamespaceNameOperation(IMInterface imInterface)
	{
		_imInterface = imInterface;
	}

	/**
	 * @return the interface whose namespace name is asked for
	 */
	public IMInterface getIMInterface()
	{
		return _imInterface;
	}

	/**
	 * The provider must implement IICMNamespaceProvider, or the cast throws ClassCastException.
	 */
	public Object execute(IProvider provider)
	{
		return ((IICMNamespaceProvider) provider).getGeneralNamespaceName(_imInterface);
	}
}
