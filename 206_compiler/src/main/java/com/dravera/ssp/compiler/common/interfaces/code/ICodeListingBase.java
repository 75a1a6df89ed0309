package com.dravera.ssp.compiler.common.interfaces.code;

import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

import java.io.Serializable;

/**
 * Code generated for one POU, with the access ids of its code and data.
 */
public interface ICodeListingBase extends Serializable {

	public ECodeType getCodeType();

	public String getPouName();

	public EPouType getPouType();

	public String getCodeAccessID();

	public String getDataAccessID();

	public void setDataAccessID(String newDataAccessID);

	public void setCodeAccessID(String newCodeAccessID);

	public void setCodeType(ECodeType codeType);

	public void setPouName(String pouName);

	public void setPouType(EPouType pouType);
}
