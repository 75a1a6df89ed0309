package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.constants.EMemoryLocation;
import com.dravera.ssp.compiler.constants.ETargetRegister;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.List;

/**
 * ICode to write the content of the given register to the memory location (heap or stack).
 * 
 */
public class WriteRegisterToMemoryICode extends AAccessVariableIcode {

	private static final long	serialVersionUID		= -3824045738855700151L;

	/**
	 * These keys pair the entries written in addParameters with the fields set in setParameter.
	 * Both sides must use the same strings.
	 */
	private static final String	REGISTER_KEY			= "register";
	private static final String	MEMORY_LOCATION_KEY		= "memoryLocation";
	private static final String	IDO_NAME_KEY			= "idoName";
	private static final String	IDT_NAME_KEY			= "idtName";

	private EMemoryLocation		memoryLocation;
	private ETargetRegister		register;
	private String				idtName;
	private String				idoName;

	/**
	 * Offset and stack size are not written by addParameters, so a node rebuilt through
	 * setParameter keeps both at 0.
	 */
	private long				variableOffset;
	private long				stackSize;


	/**
	 * Initializes the WriteRegisterToMemoryICode.
	 */
	public WriteRegisterToMemoryICode() {
		// Starts with an UNDEFINED datatype. The other constructor supplies the HEAP and ACCU
		// defaults.
		this(TypeEnumeration.UNDEFINED);
	}


	/**
	 * Initializes the WriteRegisterToMemoryICode.
	 * 
	 * @param datatype
	 *            Datatype to write.
	 */
	public WriteRegisterToMemoryICode(TypeEnumeration datatype) {
		super(datatype);

		this.icodeType = EICodeTypes.WRITE_REGISTER_TO_MEMORY;
		// Without setter calls the node writes ACCU to the heap.
		this.memoryLocation = EMemoryLocation.HEAP;
		this.register = ETargetRegister.ACCU;
	}


	/**
	 * @return <code>EMemoryLocation</code> where the value has to be written to.
	 */
	@Override
	public EMemoryLocation getMemoryLocation() {
		return this.memoryLocation;
	}


	/**
	 * Sets the target <code>EMemoryLocation</code> for the value to write. Default is <i>Heap</i>.
	 * 
	 * @param memoryLocation
	 *            where the value has to be written to.
	 */
	@Override
	public void setMemoryLocation(EMemoryLocation memoryLocation) {
		this.memoryLocation = memoryLocation;
	}


	/**
	 * @return <code>ETargetRegister</code> holding the value to write.
	 */
	@Override
	public ETargetRegister getRegister() {
		return this.register;
	}


	/**
	 * Sets the source <code>ETargetRegister</code> of the value. Default is <i>ACCU</i>.
	 * 
	 * @param register
	 */
	@Override
	public void setRegister(ETargetRegister register) {
		this.register = register;
	}


	/**
	 * @return name of the variable object in the program context.
	 */
	@Override
	public String getIdoName() {
		return this.idoName;
	}


	/**
	 * Sets the name of the variable object in the program context. This object is responsible for
	 * the memory routines.
	 * 
	 * @param idoName
	 *            name of the variable object in the program context.
	 */
	@Override
	public void setIdoName(String idoName) {
		this.idoName = idoName;
	}


	/**
	 * @return name of the variable in the program context.
	 */
	@Override
	public String getIdtName() {
		return this.idtName;
	}


	/**
	 * Sets the name of the variable in the program context.
	 * 
	 * @param idtName
	 *            name of the variable in the program context.
	 */
	@Override
	public void setIdtName(String idtName) {
		this.idtName = idtName;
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
	 * @return the stackSize at this node.
	 */
	public long getStackSize() {
		return this.stackSize;
	}


	/**
	 * @param stackSize
	 *            The current stack size at this node.
	 */
	public void setStackSize(long stackSize) {
		this.stackSize = stackSize;
	}


	@Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
		// Dispatches to the visitor method for this node type.
		visitor.visitWriteRegisterToMemoryICode(this);
	}


	@Override
	public void addParameters(List<IILParameter> paramiii) {
		// The parent's parameters are added first, and this class appends indices 2 to 5. idtName
		// and idoName must be non-null here, since getClass() on null throws a
		// NullPointerException.
		super.addParameters(paramiii);

		paramiii.add(new Parameter(this.idtName, this.idtName.getClass().getName(), 2L, IDT_NAME_KEY));
		paramiii.add(new Parameter(this.idoName, this.idoName.getClass().getName(), 3L, IDO_NAME_KEY));
		// Enums are stored by constant name so setParameter can rebuild them with valueOf.
		paramiii.add(new Parameter(this.memoryLocation.name(), String.class.getName(), 4L, MEMORY_LOCATION_KEY));
		paramiii.add(new Parameter(this.register.name(), String.class.getName(), 5L, REGISTER_KEY));
	}


	@Override
	public void setParameter(IILParameter paramiii) {
		super.setParameter(paramiii);

		String paramiiiName = paramiii.get_name();

		// A name matching none of these keys changes nothing here beyond what super.setParameter
		// did.
		if (paramiiiName.equals(IDT_NAME_KEY)) {
			this.idtName = paramiii.get_value();
		}
		else if (paramiiiName.equals(IDO_NAME_KEY)) {
			this.idoName = paramiii.get_value();
		}
		else if (paramiiiName.equals(MEMORY_LOCATION_KEY)) {
			// valueOf throws IllegalArgumentException if the stored text is not an exact constant
			// name.
			this.memoryLocation = EMemoryLocation.valueOf(paramiii.get_value());
		}
		else if (paramiiiName.equals(REGISTER_KEY)) {
			this.register = ETargetRegister.valueOf(paramiii.get_value());
		}
	}
}
