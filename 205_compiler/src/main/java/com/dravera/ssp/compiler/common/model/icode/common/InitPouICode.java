package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.IInitPouICode;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunctionTable;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.List;

/**
 * This class represents the InitPou intermediate code instruction.
 *
 * It copies the init data of an IDO using the U32MemCopy system function, based on the
 * offsets of the instance pointer, the init data pointer, the init size and the init offset.
 *
 * @see com.dravera.ssp.compiler.common.model.icode.IICode,
 * @see com.dravera.ssp.compiler.common.model.icode.AICode,
 */
public class InitPouICode extends AICode implements IInitPouICode {

    private static final long serialVersionUID = -6387641113952877034L;

    /**
     * Name of the idt.
     */
	private String idtName;

    /**
     * Name of the ido.
     */
	private String idoName;

    /**
     * Offset of the instance pointer.
     */
	private int offsetInstancePointer;

    /**
     * Offset of the initialisation pointer.
     */
	private int offsetInitDataPtr;

    /**
     * Offset of the initialisation size.
     */
	private int offsetInitSize;

    /**
     * Offset of the initialisation offset.
     */
	private int offsetInitOffset;

    /**
     * Contains the MCode for calling the U32MemCopy system function.
     */
	private final SystemFunctionEntry systemFunction;

	/**
	 * Creates a new {@link InitPouICode}.
	 */
	public InitPouICode() {
		this.icodeType = EICodeTypes.INITPOU;
		// All four offsets start at 0 until the setters or setParameter fill them in.
		this.offsetInstancePointer = 0;
		this.offsetInitOffset = 0;
		this.offsetInitSize = 0;
		this.offsetInitDataPtr = 0;
		// Every instance uses the U32MemCopy entry, and the field is final. It is not written to
		// the parameter list, so a restored instance gets it from this constructor.
		this.systemFunction = new SystemFunctionEntry(SystemFunctionTable.getSystemFunction(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY.getFunctionname()));
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
    @Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitInitPouICode(this);
	}

    /**
     * @return the offsetInstancePointer
     */
	public int getOffsetInstancePointer() {
		return this.offsetInstancePointer;
	}

    /**
     * @return the systemFunction
     */
	public SystemFunctionEntry getSystemFunction() {
		return this.systemFunction;
	}

    /**
     * @param offsetInstancePointer the offsetInstancePointer to set
     */
	public void setOffsetInstancePointer(final int offsetInstancePointer) {
		this.offsetInstancePointer = offsetInstancePointer;
	}

    /**
     * @return the offsetInitDataPtr
     */
	public int getOffsetInitDataPtr() {
		return this.offsetInitDataPtr;
	}

    /**
     * @param offsetInitDataPtr the offsetInitDataPtr to set
     */
	public void setOffsetInitDataPtr(final int offsetInitDataPtr) {
		this.offsetInitDataPtr = offsetInitDataPtr;
	}

    /**
     * @return the offsetInitSize
     */
	public int getOffsetInitSize() {
		return this.offsetInitSize;
	}

    /**
     * @param offsetInitCount the offsetInitSize to set
     */
	public void setOffsetInitSize(final int offsetInitCount) {
		this.offsetInitSize = offsetInitCount;
	}

    /**
     * @return the offsetInitOffset
     */
	public int getOffsetInitOffset() {
		return this.offsetInitOffset;
	}

    /**
     * @param offsetElementOffset the offsetInitOffset to set
     */
	public void setOffsetInitOffset(final int offsetElementOffset) {
		this.offsetInitOffset = offsetElementOffset;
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
		// Numbering continues after the superclass entries, so these indices follow however many
		// entries super adds.
		int index = parameters.size();
		// idtName and idoName must be set before this runs, because getClass() is called on them.
		parameters.add(new Parameter(this.idtName,this.idtName.getClass().getName(),index++,"idtName"));
		parameters.add(new Parameter(this.idoName,this.idoName.getClass().getName(),index++,"idoName"));
		parameters.add(new Parameter(Integer.toString(this.offsetInstancePointer),int.class.getName(),index++,"offsetInstancePointer"));
		// The key is "offsetInitDataPointer", not the field name. setParameter must match this
		// same key, or the value is silently not restored.
		parameters.add(new Parameter(Integer.toString(this.offsetInitDataPtr),int.class.getName(),index++,"offsetInitDataPointer"));
		parameters.add(new Parameter(Integer.toString(this.offsetInitSize),int.class.getName(),index++,"offsetInitSize"));
		parameters.add(new Parameter(Integer.toString(this.offsetInitOffset),int.class.getName(),index++,"offsetInitOffset"));
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICode#setParameter(com.dravera.ssp.compiler.common.interfaces.IILParameter)
	 */
	@Override
	protected void setParameter(IILParameter parameter) {
		super.setParameter(parameter);
		// Keys must match addParameters exactly. Unknown names are left to super alone.
		if (parameter.get_name().equals("idtName"))
		{
			this.idtName = parameter.get_value();
		}
		else if (parameter.get_name().equals("idoName"))
		{
			this.idoName = parameter.get_value();
		}
		else if (parameter.get_name().equals("offsetInstancePointer"))
		{
			// A value that is not a decimal int throws NumberFormatException.
			this.offsetInstancePointer = Integer.parseInt(parameter.get_value());
		}
		else if (parameter.get_name().equals("offsetInitDataPointer"))
		{
			this.offsetInitDataPtr = Integer.parseInt(parameter.get_value());
		}
		else if (parameter.get_name().equals("offsetInitSize"))
		{
			this.offsetInitSize = Integer.parseInt(parameter.get_value());
		}
		else if (parameter.get_name().equals("offsetInitOffset"))
		{
			this.offsetInitOffset = Integer.parseInt(parameter.get_value());
		}
	}
}
