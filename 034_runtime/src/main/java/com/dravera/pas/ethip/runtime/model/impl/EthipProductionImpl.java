/*
 * Adds a data length and a list-of-elements id to the inherited production. Both are plain fields:
 * their setters send no EMF notification, and eGet does not reach them.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.ecore.EClass;

public class EthipProductionImpl extends ProductionImpl implements EthipProduction {

	protected int dataLength;
	protected String listOfElementsId;

	/**
	 * The constructor is protected, so code outside this package and its subclasses creates
	 * instances through RuntimeFactory.createEthipProduction.
	 */
	protected EthipProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_PRODUCTION;
	}

	public int getDataLength() { return dataLength; }
	public void setDataLength(int value) { dataLength = value; }
	public String getListOfElementsId() { return listOfElementsId; }
	public void setListOfElementsId(String value) { listOfElementsId = value; }
}
