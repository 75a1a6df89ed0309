/*
 * Models an EQ comparison instruction that carries an operand datatype from AICodeWithDatatype and
 * reaches code generation through visitEqICode.
 */
package com.dravera.ssp.compiler.common.model.icode.compare;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Implementation of equal comparison code representation.
 */
public class EqICode extends AICodeWithDatatype {

	private static final long serialVersionUID = -1369118348130557982L;
	
	/**
	 * A no-argument instance starts with datatype UNDEFINED; the other constructor sets the
	 * datatype directly.
	 */
	public EqICode() {
		this(TypeEnumeration.UNDEFINED);
	}
	
	public EqICode(TypeEnumeration datatype) {
		super(datatype);
		// The type tag is set after super(datatype), so construction always finishes with EQ in
		// place.
		this.icodeType=EICodeTypes.EQ;
	}
	
	@Override
	public void acceptMCodeVisitor(IMCodeVisitor imcv)throws InternalCompilerBackendException {
		imcv.visitEqICode(this);
	}

}
