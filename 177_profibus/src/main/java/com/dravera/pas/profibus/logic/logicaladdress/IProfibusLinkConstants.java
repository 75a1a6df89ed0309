package com.dravera.pas.profibus.logic.logicaladdress;

/**
 * Constant holder. The private constructor prevents instantiation.
 */
public class IProfibusLinkConstants {
	/**
	 * This field contains the extra information for the record element.</br>
	 * Constant value= "valid" for the tag element.
	 */
	public static final String VALID = "valid"; //$NON-NLS-1$
	
	/**
	 * This field contains the extra information for the record element.</br>
	 * Constant value= "VALIDBIT" for the tag element.
	 */
	public static final String VALIDBIT = "VALIDBIT"; //$NON-NLS-1$

	public static final int VALIDITY_INDEX = 3;

	private IProfibusLinkConstants() {

	}
}
