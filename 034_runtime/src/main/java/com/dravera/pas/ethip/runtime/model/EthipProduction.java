package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The production of an input assembly: its data length and the id of its list of elements.
 */
public interface EthipProduction extends Production {
	int getDataLength();

	void setDataLength(int value);

	String getListOfElementsId();

	void setListOfElementsId(String value);
}
