/*
 * Models an NE comparison instruction that carries an operand datatype from AICodeWithDatatype and
 * reaches code generation through visitNeICode.
 */
package com.dravera.ssp.compiler.common.model.icode.compare;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Implementation of not-equal comparison code representation.
 */
public class NeICode extends AICodeWithDatatype {

	private static final long serialVersionUID = -3449336513279284679L;
	
	/**
	 * A no-argument instance starts with datatype UNDEFINED; the other constructor sets the
	 * datatype directly.
	 */
	public NeICode() {
		this(TypeEnumeration.UNDEFINED);
	}
	
	public NeICode(TypeEnumeration datatype) {
		super(datatype);
		// The type tag is set after super(datatype), so construction always finishes with NE in
		// place.
		this.icodeType=EICodeTypes.NE;
	}
	
	@Override
	public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
		imcv.visitNeICode(this);
	}

}
