/*
 * Carries the data for a write to a variable: the names of the variable and its object, the heap
 * or stack location, the offset and stack size, and whether the variable is a complex type. The
 * backend reaches it through acceptMCodeVisitor, which passes it to visitWriteMaskICode.
 * addParameters flattens the names, location and complex flag into parameters under fixed keys.
 * setParameter reads them back one at a time, after the base class has seen each parameter.
 */
package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.constants.EMemoryLocation;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.List;

public class WriteMaskICode extends AICodeWithDatatype {

	private static final long	serialVersionUID	= -7806300014750550411L;

	private static final String	COMPLEX_TYPE_KEY	= "isComplexType";
	private static final String	MEMORY_LOCATION_KEY	= "memoryLocation";
	private static final String	IDO_NAME_KEY		= "idoName";
	private static final String	IDT_NAME_KEY		= "idtName";

	private String				idoName;
	private String				idtName;
	private boolean				complexType;
	private EMemoryLocation		memoryLocation;
	private long				variableOffset;
	private long				stackSize;


	/**
	 * Initializes the WriteMaskICode.
	 */
	public WriteMaskICode() {
		this(TypeEnumeration.UNDEFINED);

		this.icodeType = EICodeTypes.WRITE_MASK;
	}


	/**
	 * Initializes the WriteMaskICode.
	 * 
	 * @param target
	 *            Datatype of the target variable.
	 */
	public WriteMaskICode(TypeEnumeration target) {
		super(target);

		this.icodeType = EICodeTypes.WRITE_MASK;
	}


	public String getIdoName() {
		return this.idoName;
	}


	public void setIdoName(String idoName) {
		this.idoName = idoName;
	}


	public String getIdtName() {
		return this.idtName;
	}


	public void setIdtName(String idtName) {
		this.idtName = idtName;
	}


	public boolean isComplexType() {
		return this.complexType;
	}


	public void setComplexType(boolean complexType) {
		this.complexType = complexType;
		
		// Only a true flag changes the datatype, to DWORD; setting it to false keeps whatever
		// datatype is already set, so it does not undo an earlier switch.
		if (this.complexType)
			setDatatype(TypeEnumeration.DWORD);
	}


	/**
	 * @return the variable offset. This is the offset of the variable in relation to the stack
	 *         base pointer.
	 */
	public long getVariableOffset() {
		return this.variableOffset;
	}


	/**
	 * @param sppOffset
	 *            Offset of the variable to the stack pointer.
	 */
	public void setVariableOffset(long sppOffset) {
		this.variableOffset = sppOffset;
	}


	/**
	 * @return the memoryLocation
	 */
	public EMemoryLocation getMemoryLocation() {
		return this.memoryLocation;
	}


	/**
	 * @param memoryLocation
	 *            the memoryLocation to set
	 */
	public void setMemoryLocation(EMemoryLocation memoryLocation) {
		this.memoryLocation = memoryLocation;
	}


	/**
	 * @return the stackSize
	 */
	public long getStackSize() {
		return this.stackSize;
	}


	/**
	 * @param stackSize
	 *            the stackSize to set
	 */
	public void setStackSize(long stackSize) {
		this.stackSize = stackSize;
	}


	@Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitWriteMaskICode(this);
	}


	@Override
	public void addParameters(List<IILParameter> paramiii) {
		super.addParameters(paramiii);

		// idtName, idoName and memoryLocation must all be set before this runs, because each one
		// is dereferenced here; memoryLocation has no default in this class. variableOffset and
		// stackSize are not written, so they do not survive a round trip through these parameters.
		paramiii.add(new Parameter(this.idtName, this.idtName.getClass().getName(), 2L, IDT_NAME_KEY));
		paramiii.add(new Parameter(this.idoName, this.idoName.getClass().getName(), 3L, IDO_NAME_KEY));

		paramiii.add(new Parameter(this.memoryLocation.name(), String.class.getName(), 4L, MEMORY_LOCATION_KEY));

		// Stored as the text true or false and read back with Boolean.parseBoolean.
		paramiii.add(new Parameter(Boolean.toString(this.complexType), Boolean.class.getName(), 5L,
				COMPLEX_TYPE_KEY));

	}


	@Override
	public void setParameter(IILParameter paramiii) {
		super.setParameter(paramiii);
		// A name that matches none of the four keys below changes no field of this class.
		String paramiiiName = paramiii.get_name();

		if (paramiiiName.equals(IDT_NAME_KEY)) {
			this.idtName = paramiii.get_value();
		}
		else if (paramiiiName.equals(IDO_NAME_KEY)) {
			this.idoName = paramiii.get_value();
		}

		else if (paramiiiName.equals(MEMORY_LOCATION_KEY)) {
			// valueOf throws IllegalArgumentException if the text is not the name of an
			// EMemoryLocation constant.
			this.memoryLocation = EMemoryLocation.valueOf(paramiii.get_value());
		}

		else if (paramiiiName.equals(COMPLEX_TYPE_KEY)) {
			// Assigns the field directly, so unlike setComplexType it does not force the datatype
			// to DWORD; any text other than true, in any letter case, gives false.
			this.complexType = Boolean.parseBoolean(paramiii.get_value());
		}
	}

}
