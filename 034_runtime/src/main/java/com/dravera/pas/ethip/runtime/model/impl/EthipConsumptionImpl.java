/*
 * Adds a data length and a list-of-elements id to the inherited consumption. Both are plain
 * fields: their setters send no EMF notification, and eGet does not reach them.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.ecore.EClass;

public class EthipConsumptionImpl extends ConsumptionImpl implements EthipConsumption {

	protected int dataLength;
	protected String listOfElementsId;

	/**
	 * The constructor is protected, so code outside this package and its subclasses creates
	 * instances through RuntimeFactory.createEthipConsumption.
	 */
	protected EthipConsumptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_CONSUMPTION;
	}

	public int getDataLength() { return dataLength; }
	public void setDataLength(int value) { dataLength = value; }
	public String getListOfElementsId() { return listOfElementsId; }
	public void setListOfElementsId(String value) { listOfElementsId = value; }
}
