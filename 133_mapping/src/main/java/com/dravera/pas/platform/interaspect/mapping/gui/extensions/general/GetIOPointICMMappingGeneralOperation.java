package com.dravera.pas.platform.interaspect.mapping.gui.extensions.general;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Asks for the I/O point of a name; I/O points belong to aspect 3.
 */
public class GetIOPointICMMappingGeneralOperation extends AbstractICMMappingGeneralOperation {

	private final String ioPointName;

	public GetIOPointICMMappingGeneralOperation(String ioPointName) {
		super(3);
		this.ioPointName = ioPointName;
	}

	public Object execute(IProvider provider) {
		return ((ICMMappingGeneralServiceProvider) provider).getIOPoint(ioPointName);
	}
}
