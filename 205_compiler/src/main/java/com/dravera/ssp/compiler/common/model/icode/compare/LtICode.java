/*
 * Models an LT comparison instruction that carries an operand datatype from AICodeWithDatatype and
 * reaches code generation through visitLtICode.
 */
package com.dravera.ssp.compiler.common.model.icode.compare;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Implementation of less-than comparison code representation.
 */
public class LtICode extends AICodeWithDatatype {

	private static final long serialVersionUID = 7349146216065864680L;
	
	/**
	 * A no-argument instance starts with datatype UNDEFINED; the other constructor sets the
	 * datatype directly.
	 */
	public LtICode() {
		this(TypeEnumeration.UNDEFINED);
	}
	
	public LtICode(TypeEnumeration datatype) {
		super(datatype);
		// The type tag is set after super(datatype), so construction always finishes with LT in
		// place.
		this.icodeType=EICodeTypes.LT;
	}
	
	@Override
	public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
		imcv.visitLtICode(this);
	}


}
