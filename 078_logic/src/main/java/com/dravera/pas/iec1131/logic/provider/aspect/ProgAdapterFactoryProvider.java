/*
 * Supplies the deployment logic with a new ProgItemProviderAdapterFactory on every call, so
 * callers never share one factory instance.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.deployment.logic.interfaces.IAddAdapterFactory;

import org.eclipse.emf.common.notify.AdapterFactory;

public class ProgAdapterFactoryProvider implements IAddAdapterFactory {

	public AdapterFactory getAdapterFactory() {
		return new ProgItemProviderAdapterFactory();
	}

}
