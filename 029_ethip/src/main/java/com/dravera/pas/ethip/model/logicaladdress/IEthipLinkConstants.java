/*
 * Link type and instance strings that EthipLinkResolver writes into links and compares them
 * against when resolving.
 */
package com.dravera.pas.ethip.model.logicaladdress;

public class IEthipLinkConstants {

	private IEthipLinkConstants(){
		// utility class
	}
	
	public static final String VALID = "valid";
	public static final String VALIDBIT = "VALIDBIT";
	
	public static final String ST_SCANNER_OUTPUT_ASSEMBLY = "ScannerOutputAssembly";
	public static final String ST_SCANNER_INPUT_ASSEMBLY = "ScannerInputAssembly";
	
}
