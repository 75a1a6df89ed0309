/*
 * Carries an interface and an aspect id to the general service; each run casts the provider to the
 * general service provider and returns the new DDT name it proposes for that pair.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.general;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetNewDDTNameICMMappingGeneralOperation extends AbstractICMMappingGeneralOperation {

	private final ICMInterface icmInterface;

	public GetNewDDTNameICMMappingGeneralOperation(ICMInterface icmInterface, int aspectId) {
		super(aspectId);
		this.icmInterface = icmInterface;
	}

	public Object execute(IProvider provider) {
		return ((ICMMappingGeneralServiceProvider) provider).getNewDDTName(icmInterface, getAspectId());
	}
}
