/*
 * Exposes the routes only as an EList; no setter is declared, so callers work on the returned list
 * itself.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * Holds a list of EventRoutes
 */
public interface EventRouting extends PObject {

	public abstract EList<EventRoute> getEventRouteList();
}
