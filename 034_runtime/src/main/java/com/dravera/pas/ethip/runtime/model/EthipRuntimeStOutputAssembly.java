package com.dravera.pas.ethip.runtime.model;

/**
 * A standard output assembly; the scanner's data goes into the device through its consumption.
 */
public interface EthipRuntimeStOutputAssembly extends EthipRuntimeAssembly {
	boolean isUseStatusWord();

	void setUseStatusWord(boolean value);

	EthipConsumption getConsumption();

	void setConsumption(EthipConsumption value);
}
