/*
 * Models a GE comparison instruction that carries an operand datatype from AICodeWithDatatype and
 * reaches code generation through visitGeICode.
 */
package com.dravera.ssp.compiler.common.model.icode.compare;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Implementation of greater-or-equal comparison code representation.
 */
public class GeICode extends AICodeWithDatatype {

	private static final long serialVersionUID = 8874014277011725877L;

	/**
	 * A no-argument instance starts with datatype UNDEFINED; the other constructor sets the
	 * datatype directly.
	 */
	public GeICode() {
		this(TypeEnumeration.UNDEFINED);
	}	

	public GeICode(TypeEnumeration datatype) {
		super(datatype);
		// The type tag is set after super(datatype), so construction always finishes with GE in
		// place.
		this.icodeType=EICodeTypes.GE;
	}
	
	@Override
	public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
		imcv.visitGeICode(this);
	}

}
