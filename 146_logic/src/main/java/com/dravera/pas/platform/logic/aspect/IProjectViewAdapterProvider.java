/*
 * Contract for handing one EMF adapter factory to a caller.
 */
package com.dravera.pas.platform.logic.aspect;

import org.eclipse.emf.common.notify.AdapterFactory;

public interface IProjectViewAdapterProvider {
	public AdapterFactory getAdapterFactory();
}
