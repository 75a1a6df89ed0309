package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * The XMI Resource Factory does nothing right now except return an instance of
 * {@link PlatformXMIResourceWithOptions}
 */
public class PlatformXMIResourceWithOptionsFactory extends
		XMIResourceFactoryImpl {

	/**
	 * Creates an instance of the resource specific for the platform
	 * environment, instead of using the generated factories.
	 */
	public Resource createResource(URI uri) {
		// These resources get the default options and encryption, but not the CRC load/save or
		// UUIDs of PlatformXMIResourceImpl.
		return new PlatformXMIResourceWithOptions(uri);
	}

}
