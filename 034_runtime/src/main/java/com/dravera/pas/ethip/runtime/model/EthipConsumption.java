package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * The consumption of an output assembly: its data length and the id of its list of elements.
 */
public interface EthipConsumption extends Consumption {
	int getDataLength();

	void setDataLength(int value);

	String getListOfElementsId();

	void setListOfElementsId(String value);
}
