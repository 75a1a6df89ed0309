/*
 * Models the fail-safe side's communication settings: lists of productions and consumptions, a
 * timeout tolerance, and a resend count. NetworkFailSafeConfiguration holds one of these as a
 * child.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;

/**
 * high-level interface between the device and its station (through bus hardware)
 */
public interface FailSafeCommunicationFrameworkInterface extends PObject {

	/**
	 * No setter is declared for either list, so entries are added or removed through the returned
	 * EList.
	 */
	public abstract EList<Production> getProductionList();

	public abstract EList<Consumption> getConsumptionList();

	public abstract long getTimeOutTolerance();

	public abstract void setTimeOutTolerance(long value);

	public abstract long getNumberOfResends();

	public abstract void setNumberOfResends(long value);

} // FailSafeCommunicationFrameworkInterface
