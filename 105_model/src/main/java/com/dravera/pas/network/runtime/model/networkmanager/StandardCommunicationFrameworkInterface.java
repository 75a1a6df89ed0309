/*
 * Mirrors the fail-safe framework interface for the standard network: production and consumption
 * lists plus a timeout tolerance, but with no resend count.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;

/**
 * high-level interface between the device and its station (through bus hardware)
 */
public interface StandardCommunicationFrameworkInterface extends PObject{

	/**
	 * No setters exist for these lists; entries are managed through the returned EList.
	 */
	public abstract EList<Production> getProductionList();

	public abstract EList<Consumption> getConsumptionList();

	public abstract long getTimeOutTolerance();

	public abstract void setTimeOutTolerance(long value);

} // StandardCommunicationFrameworkInterface
