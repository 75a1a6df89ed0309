/*
 * Carries an interface and an aspect id to the general service; when it runs on a provider, it
 * casts that provider to the general service provider and returns its DDT name for the pair.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.general;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetDDTNameICMMappingGeneralOperation extends AbstractICMMappingGeneralOperation {

	private final ICMInterface icmInterface;

	public GetDDTNameICMMappingGeneralOperation(ICMInterface icmInterface, int aspectId) {
		super(aspectId);
		this.icmInterface = icmInterface;
	}

	public Object execute(IProvider provider) {
		return ((ICMMappingGeneralServiceProvider) provider).getDDTName(icmInterface, getAspectId());
	}
}
