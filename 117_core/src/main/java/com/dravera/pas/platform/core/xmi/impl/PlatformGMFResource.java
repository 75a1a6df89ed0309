package com.dravera.pas.platform.core.xmi.impl;

import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;

/**
 * The resource of diagram (GMF notation) files: a platform XMI resource that loads through
 * {@link PlatformGMFLoad} and keeps references to other projects absolute
 * ({@link PlatformGMFHelper}).
 */
public class PlatformGMFResource extends PlatformXMIResourceImpl {

	public PlatformGMFResource(URI uri) {
		super(uri);
	}

	/** The options its factory puts here (dangling references discarded) stay for each save. */
	@Override
	public Map<Object, Object> getDefaultSaveOptions() {
		if (defaultSaveOptions == null) {
			defaultSaveOptions = super.getDefaultSaveOptions();
		}
		return defaultSaveOptions;
	}

	@Override
	protected XMLHelper createXMLHelper() {
		return new PlatformGMFHelper(this);
	}

	@Override
	protected XMLLoad createXMLLoad() {
		return new PlatformGMFLoad(createXMLHelper());
	}
}
