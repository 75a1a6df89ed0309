package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.ICallIcode;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunctionTable;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.List;

/**
 * Intermediate Code instruction to perform a call.<br>
 * Holds the call index and offsets and uses the system function to execute the POU.
 *
 * @see com.dravera.ssp.compiler.common.model.icode.IICode,
 * @see com.dravera.ssp.compiler.common.model.icode.AICode,
 * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode,
 */
public class CalICode extends AICode implements ICallIcode {


    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = -2411791661058717478L;

    /**
     * Name of the idt.
     */
    private String idtName;

    /**
     * Name of the ido.
     */
    private String idoName;

    /**
     * Index of the call.
     */
    private int callIndex;

    /**
     * Offset of the code.
     */
    private int offsetCodeIndex;

    /**
     * Offset of the instance pointer.
     */
    private int offsetInstancePointer;

    /**
     * System function to execute the POU.
     */
	private final SystemFunctionEntry systemFunction;

    /**
     * Creates a new {@link CalICode}.
     */
    public CalICode() {
    	// The index and both offsets start at 0 until the setters or setParameter fill them in.
    	icodeType = EICodeTypes.CAL;
    	callIndex=0;
    	offsetCodeIndex=0;
    	offsetInstancePointer=0;
    		// Every call instruction uses the POU-execute system function, and the field is final.
    		// It is not written to the parameter list, so a restored instance gets it from this
    		// constructor rather than from parameter data.
    		systemFunction = new SystemFunctionEntry(SystemFunctionTable.getSystemFunction(ESystemFunctionList.X_RPL_TASKFUNCTIONS_VEXECUTEPOU.getFunctionname()));
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
    @Override
    public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
    	visitor.visitCalICode(this);
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode#getCallIndex()
     */
    @Override
	public int getCallIndex() {
		return callIndex;
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode#getOffsetCodeIndex()
     */
    @Override
	public int getOffsetCodeIndex() {
		return offsetCodeIndex;
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode#getOffsetInstancePointer()
     */
    @Override
	public int getOffsetInstancePointer() {
		return offsetInstancePointer;
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode#getSystemFunction()
     */
    @Override
	public SystemFunctionEntry getSystemFunction() {
		return systemFunction;
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode#setCallIndex(int)
     */
    @Override
	public void setCallIndex(int callIndex) {
		this.callIndex = callIndex;
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode#setOffsetCodeIndex(int)
     */
    @Override
	public void setOffsetCodeIndex(int offsetCodeIndex) {
		this.offsetCodeIndex = offsetCodeIndex;
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.ICallIcode#setOffsetInstancePointer(int)
     */
    @Override
	public void setOffsetInstancePointer(int offsetInstancePointer) {
		this.offsetInstancePointer = offsetInstancePointer;
	}

	/**
	 * @return the idtName
	 */
	public String getIdtName() {
		return idtName;
	}

	/**
	 * @param idtName the idtName to set
	 */
	public void setIdtName(String idtName) {
		this.idtName = idtName;
	}

	/**
	 * @return the idoName
	 */
	public String getIdoName() {
		return idoName;
	}

	/**
	 * @param idoName the idoName to set
	 */
	public void setIdoName(String idoName) {
		this.idoName = idoName;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICode#addParameters(java.util.List)
	 */
	@Override
	protected void addParameters(List<IILParameter> parameters) {
		super.addParameters(parameters);

		// Numbering continues after the superclass entries. If super adds a different number of
		// entries, these indices shift with it.
		int index = parameters.size();
		// idtName and idoName must be set before this runs, because getClass() is called on them.
		// Their type is recorded as the String class name.
		parameters.add(new Parameter(this.idtName,this.idtName.getClass().getName(),index++,"idtName"));
		parameters.add(new Parameter(this.idoName,this.idoName.getClass().getName(),index++,"idoName"));
		// Int fields are written as decimal strings, for example 12 becomes "12", and are read
		// back with Integer.parseInt in setParameter.
		parameters.add(new Parameter(Integer.toString(this.callIndex),int.class.getName(),index++,"callIndex"));
		parameters.add(new Parameter(Integer.toString(this.offsetCodeIndex),int.class.getName(),index++,"offsetCodeIndex"));
		parameters.add(new Parameter(Integer.toString(this.offsetInstancePointer),int.class.getName(),index++,"offsetInstancePointer"));
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICode#setParameter(com.dravera.ssp.compiler.common.interfaces.IILParameter)
	 */
	@Override
	protected void setParameter(IILParameter parameter)
	{
		super.setParameter(parameter);
		// Names must match the keys written in addParameters exactly. An unknown name is ignored
		// here after super has handled it.
		if (parameter.get_name().equals("idtName"))
		{
			this.idtName = parameter.get_value();
		}
		else if (parameter.get_name().equals("idoName"))
		{
			this.idoName = parameter.get_value();
		}
		else if (parameter.get_name().equals("callIndex"))
		{
			// A value that is not a decimal int throws NumberFormatException.
			this.callIndex = Integer.parseInt(parameter.get_value());
		}
		else if (parameter.get_name().equals("offsetCodeIndex"))
		{
			this.offsetCodeIndex = Integer.parseInt(parameter.get_value());
		}
		else if (parameter.get_name().equals("offsetInstancePointer"))
		{
			this.offsetInstancePointer = Integer.parseInt(parameter.get_value());
		}
	}
}
