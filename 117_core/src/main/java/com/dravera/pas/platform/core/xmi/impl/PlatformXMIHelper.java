package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;

/**
 * The XML helper of the program's XMI resources: it resolves and deresolves references against
 * the URI of the resource it belongs to.
 */
public class PlatformXMIHelper extends XMIHelperImpl {

	public PlatformXMIHelper(XMLResource resource) {
		super(resource);
	}
}
