package com.dravera.ssp.compiler.common.interfaces.code;

/**
 * Interface of a code listing providing C code.
 * 
 */
public interface ICCodeListing extends ICodeListingBase {

	/**
	 * Get the C code.
	 * 
	 * @return The C code.
	 */
	public String getCCode();

	/**
	 * Set the C code.
	 * 
	 * @param cCode
	 *            The C code.
	 */
	public void setCCode(String cCode);
}
