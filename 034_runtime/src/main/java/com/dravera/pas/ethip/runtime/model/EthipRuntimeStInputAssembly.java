package com.dravera.pas.ethip.runtime.model;

/**
 * A standard input assembly; the scanner's data comes out of the device through its production.
 */
public interface EthipRuntimeStInputAssembly extends EthipRuntimeAssembly {
	boolean isRunIdleHeader();

	void setRunIdleHeader(boolean value);

	EthipProduction getProduction();

	void setProduction(EthipProduction value);
}
