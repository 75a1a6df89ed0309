/*
 * Holds the generated result for one POU: its name, POU type and code type, backend target, binary
 * code as a string, a system function list, code access ID, channel and stack usage. All state is
 * set through setters after construction. Each field stays null until it is set, except three:
 * stackUsage starts at 0, and the getters fill in the binary code and the system function list on
 * first read.
 */
package com.dravera.ssp.compiler.backend.model.pouCode;

import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

public class MscPouCode implements IMscPouCode 
{
    private ECodeType codeType = null;
    
    private EPouType pouType = null;
    
    private String pouName = null;

    private String binaryCode = null;

    private ISystemFunctionList systemFunctionList = null;
    
    private EBackendTypes target = null;

	private String codeAccessID;

	private EChannelIDs channelID;

	/** the stack the code uses (bytes), as the code generator measured it */
	private long stackUsage = 0;
    
	public ECodeType getCodeType() {
		return codeType;
	}

	public void setCodeType(ECodeType codeType) {
		this.codeType = codeType;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	public void setPouName(String pouName) {
		this.pouName = pouName;
	}
	
	public EPouType getPouType() {
		return pouType;
	}

	public void setPouType(EPouType pouType) {
		this.pouType = pouType;
	}

	/**
	 * Replaces a null binary code with an empty string and stores it, so callers get "" rather
	 * than null, even after setBinaryCode(null).
	 */
	public String getBinaryCode() {
		if(binaryCode == null) {
			binaryCode = "";
		}
		return binaryCode;
	}

	public void setBinaryCode(String binaryCode) {
		this.binaryCode = binaryCode;
	}

	/**
	 * Creates and keeps an empty SystemFunctionList on first read if none was set, so later calls
	 * return that same list and entries added to it stay with this code object.
	 */
	public ISystemFunctionList getSystemFunctionList() {
		if(systemFunctionList == null) {
			systemFunctionList = new SystemFunctionList();
		}
		return systemFunctionList;
	}

	public void setSystemFunctionList(ISystemFunctionList systemFunctionList) {
		this.systemFunctionList = systemFunctionList;
	}
	
	public EBackendTypes getTarget() {
	    return this.target;
	}
	

    public void setTarget(EBackendTypes target) {
        this.target = target;
    }

	public void setCodeAccessID(String codeAccessID) {
		this.codeAccessID = codeAccessID;
	}
	
	/**
	 * 
	 * @return the code access id of this pou code
	 */
	public String getCodeAccessID() {
		return this.codeAccessID;
	}

	public EChannelIDs getChannelID() {
		return channelID;
	}

	public void setChanneldID(EChannelIDs channelID) {
		this.channelID = channelID;
	}

	@Override
	public long getStackUsage() {
		return stackUsage;
	}

	public void setStackUsage(long stackUsage) {
		this.stackUsage = stackUsage;
	}
}
