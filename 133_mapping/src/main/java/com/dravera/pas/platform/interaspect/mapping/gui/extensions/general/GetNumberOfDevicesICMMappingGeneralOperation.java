/*
 * Carries a list of candidate interfaces and an aspect id; each provider it runs on returns its
 * own device count, and ICMMappingGeneralService adds these up across all providers into one
 * total.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.general;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetNumberOfDevicesICMMappingGeneralOperation extends AbstractICMMappingGeneralOperation {

	private final List<IMInterface> possibleDevices;

	public GetNumberOfDevicesICMMappingGeneralOperation(List<IMInterface> possibleDevices, int aspectId) {
		super(aspectId);
		this.possibleDevices = possibleDevices;
	}

	public Object execute(IProvider provider) {
		return ((ICMMappingGeneralServiceProvider) provider).getNumberOfDevices(possibleDevices, getAspectId());
	}
}
