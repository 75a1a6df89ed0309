/*
 * Models a GT comparison instruction that carries an operand datatype from AICodeWithDatatype and
 * reaches code generation through visitGtICode.
 */
package com.dravera.ssp.compiler.common.model.icode.compare;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Implementation of greater calculation code representation.
 */
public class GtICode extends AICodeWithDatatype {

	private static final long serialVersionUID = 5439430129050613784L;
	
	/**
	 * A no-argument instance starts with datatype UNDEFINED; the other constructor sets the
	 * datatype directly.
	 */
	public GtICode() {
		this(TypeEnumeration.UNDEFINED);
	}
	
	public GtICode(TypeEnumeration datatype) {
		super(datatype);		
		// The type tag is set after super(datatype), so construction always finishes with GT in
		// place.
		this.icodeType=EICodeTypes.GT;
	}

	@Override
	public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
		imcv.visitGtICode(this);
	}


}
