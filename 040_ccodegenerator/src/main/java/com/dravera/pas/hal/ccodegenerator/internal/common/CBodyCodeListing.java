package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

/**
 * An object of this type is exported as the result of a code generation.
 */
public class CBodyCodeListing implements ICCodeListing {
	
	/**
	 * Failed generations build listings with "" for code and name and null for the POU type.
	 */
	private String cCode;
	private EPouType pouType;
	private String pouName;

	/**
	 * The access IDs start as empty strings rather than null, so the getters return "" until set.
	 */
	private String codeAccessId = "";
	private String dataAccessId = "";
	
	/**
	 * Constructor to create the code listing for the input ST text.
	 *
	 * @param cCode C code to be stored in the c source file.
	 * @param pouName name of the pou to be generated.
	 * @param epouType type of the pou to be generated.
	 */
	public CBodyCodeListing(String cCode, String pouName, EPouType epouType) {
		this.cCode = cCode;
		this.pouName = pouName;
		this.pouType = epouType;
	}
	
	@Override
	public String getCCode() {
		return cCode;
	}

	@Override
	public void setCCode(String csource) {
		this.cCode = csource;
	}

	@Override
	public String getCodeAccessID() {
		return codeAccessId;
	}

	@Override
	public ECodeType getCodeType() {
		// Fixed regardless of any value passed to setCodeType.
		return ECodeType.C_CODE;
	}

	@Override
	public String getDataAccessID() {
		return dataAccessId;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	@Override
	public EPouType getPouType() {
		return pouType;
	}

	@Override
	public void setCodeAccessID(String codeAccessId) {
		this.codeAccessId = codeAccessId;
	}

	@Override
	public void setCodeType(ECodeType codeType) {
		// do nothing. the code type is always C_CODE.
	}

	@Override
	public void setDataAccessID(String dataAccessId) {
		this.dataAccessId = dataAccessId;
	}

	@Override
	public void setPouName(String pouName) {
		this.pouName = pouName;
	}

	@Override
	public void setPouType(EPouType type) {
		this.pouType = type;
	}
}
