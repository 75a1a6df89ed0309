package com.dravera.pas.platform.interaspect.services.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Gives the general namespace name of an interface by asking the namespace provider of the
 * interface's aspect.
 */
public class ICMNamespaceService extends Service implements IICMNamespaceProvider
{
	/**
	 * Created eagerly. Providers are configured once, when the class loads.
	 */
	private static final ICMNamespaceService instance = new ICMNamespaceService();

	/**
	 * ICMNamespaceService instantiation is only allowed through the getInstance method
	 */
	private ICMNamespaceService()
	{
		super(true, false);
		// Providers come from the icmNamespaceProvider extension point in this namespace.
		configureProviders("com.dravera.pas.platform.interaspect.services", "icmNamespaceProvider"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the sole service instance
	 */
	public static ICMNamespaceService getInstance()
	{
		return instance;
	}

	/**
	 * Returns the name given by the first provider that answers, or an empty string when no
	 * provider takes the interface's aspect.
	 */
	public String getGeneralNamespaceName(IMInterface imInterface)
	{
		Object name = executeUnique(ExecutionStrategy.FIRST, new GetGeneralNamespaceNameOperation(imInterface));
		return name == null ? "" : (String) name; //$NON-NLS-1$
	}
}
