/*
 * Creates every resource for a URI as an IMResource, so models loaded or saved through this
 * factory get IMResource's UUID and save behaviour.
 */
package com.dravera.pas.platform.interaspect.services.resources;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class IMResourceFactory extends XMIResourceFactoryImpl {

	public IMResourceFactory() 
	{
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl
	 * #createResource(org.eclipse.emf.common.util.URI)
	 */
	public Resource createResource(URI uri) 
	{
		Resource result = new IMResource(uri);

		return result;
	}
}
