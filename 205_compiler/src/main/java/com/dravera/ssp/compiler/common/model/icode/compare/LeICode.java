/*
 * Models an LE comparison instruction that carries an operand datatype from AICodeWithDatatype and
 * reaches code generation through visitLeICode.
 */
package com.dravera.ssp.compiler.common.model.icode.compare;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Implementation of less-or-equal comparison code representation.
 */
public class LeICode extends AICodeWithDatatype {

	private static final long serialVersionUID = -3819496074423005564L;
	
	/**
	 * A no-argument instance starts with datatype UNDEFINED; the other constructor sets the
	 * datatype directly.
	 */
	public LeICode() {
		this(TypeEnumeration.UNDEFINED);
	}

	public LeICode(TypeEnumeration datatype) {
		super(datatype);
		// The type tag is set after super(datatype), so construction always finishes with LE in
		// place.
		this.icodeType=EICodeTypes.LE;
	}

	@Override
	public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
		imcv.visitLeICode(this);
	}


}
