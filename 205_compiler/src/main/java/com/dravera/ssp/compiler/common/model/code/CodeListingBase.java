/*
 * Plain holder for the metadata shared by code listings: code type, POU name and type, and data
 * and code access IDs, exposed as ICodeListingBase getters and setters.
 */
package com.dravera.ssp.compiler.common.model.code;

import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

/**
 * base class data for code lists of all levels.
 */
public class CodeListingBase implements ICodeListingBase
{
	private static final long serialVersionUID = -1282500561311660311L;

	private ECodeType codeType;
	private String pouName;
	private EPouType pouType;
	private String dataAccessID;
	private String codeAccessID;

	/**
	 * Access IDs start as empty strings, so they read as "" rather than null until a setter
	 * changes them; codeType, pouName and pouType stay null until set.
	 */
	public CodeListingBase()
	{
		dataAccessID = "";
		codeAccessID = "";
	}

	@Override
	public ECodeType getCodeType()
	{
		return this.codeType;
	}
	
	@Override
	public String getPouName()
	{
		return this.pouName;
	}
	
	@Override
	public EPouType getPouType()
	{
		return this.pouType;
	}
	
	public void setCodeType(ECodeType codeType) 
	{
		this.codeType = codeType;
	}
	
	public void setPouName(String pouName)
	{
		this.pouName = pouName;
	}
	
	public void setPouType(EPouType pouType)
	{
		this.pouType = pouType;
	}

	public String getCodeAccessID()
	{
		return this.codeAccessID;
	}

	@Override
	public String getDataAccessID()
	{
		return this.dataAccessID;
	}

	@Override
	public void setDataAccessID( String newDataAccessID )
	{
		this.dataAccessID = newDataAccessID;
	}

	@Override
	public void setCodeAccessID( String newCodeAccessID )
	{
		this.codeAccessID = newCodeAccessID;
	}
}
