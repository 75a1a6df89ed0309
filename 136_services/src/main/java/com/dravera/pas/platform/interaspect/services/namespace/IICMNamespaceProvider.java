package com.dravera.pas.platform.interaspect.services.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Implemented by the service and by its providers. Each aspect contributes a provider that
 * computes the namespace name of its own interfaces (chosen by aspect id in provides).
 */
public interface IICMNamespaceProvider extends IProvider
{
	/**
	 * Returns the general namespace name of the interface, as shown to the user.
	 * 
	 * @param imInterface the interface (an ICM interface or a domain interface)
	 * @return the dotted namespace name
	 */
	public String getGeneralNamespaceName(IMInterface imInterface);
}
