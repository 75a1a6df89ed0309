package com.dravera.pas.platform.interaspect.mapping.gui.extensions.general;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Singleton service that hands the general requests of the mapping GUI to the providers
 * registered under the "generalServiceProvider" extension point of the mapping gui plugin.
 * Each answer is the first one a provider gives; the device count adds up all providers.
 */
public class ICMMappingGeneralService extends Service implements ICMMappingGeneralServiceProvider {

	private static final ICMMappingGeneralService INSTANCE = new ICMMappingGeneralService();

	private ICMMappingGeneralService() {
		super(true, false);
		configureProviders("com.dravera.pas.platform.interaspect.mapping.gui", //$NON-NLS-1$
				"generalServiceProvider"); //$NON-NLS-1$
	}

	public static ICMMappingGeneralService getInstance() {
		return INSTANCE;
	}

	public Integer getNumberOfDevices(List<IMInterface> possibleDevices, int aspectId) {
		int count = 0;
		for (Object result : execute(ExecutionStrategy.FORWARD,
				new GetNumberOfDevicesICMMappingGeneralOperation(possibleDevices, aspectId))) {
			if (result instanceof Integer) {
				count += ((Integer) result).intValue();
			}
		}
		return Integer.valueOf(count);
	}

	public String getDDTName(ICMInterface icmInterface, int aspectId) {
		return (String) executeUnique(ExecutionStrategy.FORWARD,
				new GetDDTNameICMMappingGeneralOperation(icmInterface, aspectId));
	}

	public IMInterface getIOPoint(String ioPointName) {
		return (IMInterface) executeUnique(ExecutionStrategy.FORWARD,
				new GetIOPointICMMappingGeneralOperation(ioPointName));
	}

	public String getNewDDTName(ICMInterface icmInterface, int aspectId) {
		return (String) executeUnique(ExecutionStrategy.FORWARD,
				new GetNewDDTNameICMMappingGeneralOperation(icmInterface, aspectId));
	}
}
