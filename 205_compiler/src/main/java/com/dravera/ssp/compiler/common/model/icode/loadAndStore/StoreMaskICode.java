package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * ICode to push the address or value (depending on prefix) of the variable to the stack.
 * 
 */
public class StoreMaskICode extends AICodeWithDatatype {

	private static final long	serialVersionUID	= 2908908856140442283L;


	/**
	 * Initializes the StoreMaskICode.
	 */
	public StoreMaskICode() {
		// Datatype defaults to UNDEFINED until a caller supplies the type of the value pushed.
		this(TypeEnumeration.UNDEFINED);
	}


	/**
	 * Initializes the StoreMaskICode.
	 * 
	 * @param datatype
	 *            datatype of the value on the stack.
	 */
	public StoreMaskICode(TypeEnumeration datatype) {
		super(datatype);

		// Adds no fields or parameters. Only the type tag and datatype distinguish this node.
		this.icodeType = EICodeTypes.STORE_MASK;
	}


	@Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitStoreMaskICode(this);
	}

}
