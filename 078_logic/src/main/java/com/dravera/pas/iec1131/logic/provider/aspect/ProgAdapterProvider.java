/*
 * Supplies the project view with a new ProgItemProviderAdapterFactory on every call, so each
 * caller gets its own factory instance.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.logic.aspect.IProjectViewAdapterProvider;

import org.eclipse.emf.common.notify.AdapterFactory;

public class ProgAdapterProvider implements IProjectViewAdapterProvider {

	public AdapterFactory getAdapterFactory() {
		return new ProgItemProviderAdapterFactory();
	}

}
