package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * The XMI Resource Factory does nothing right now except return an instance of
 * {@link PlatformXMIResourceImpl} which is a dumbed down version
 * 
 * 
 */
public class PlatformXMIResourceFactoryImpl extends XMIResourceFactoryImpl {
	private static Logger logger = null;

	/**
	 * The logger is looked up on first use rather than at class initialisation. Later calls reuse
	 * the same static instance.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(PlatformXMIResourceFactoryImpl.class);
		}
		return logger;
	}

	/**
	 * Creates an instance of the resource factory.
	 */
	public PlatformXMIResourceFactoryImpl() {
		super();
		getLogger().debug("PlatformXMIResourceFactoryImpl created");
	}

	/**
	 * Creates an instance of the resource specific for the platform
	 * environment, instead of using the generated factories.
	 */
	public Resource createResource(URI uri) {
		// Every resource from this factory is a PlatformXMIResourceImpl, so it gets UUIDs,
		// modification tracking and CRC-aware load and save.
		PlatformXMIResourceImpl resource = new PlatformXMIResourceImpl(uri);
		return resource;
	}

} // PlatformXMIResourceFactoryImpl
