/*
 * An intermediate-code step that carries only the REF_MASK type tag and no datatype or fields of
 * its own. The backend visitor handles it through visitRefMaskICode.
 */
package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class RefMaskICode extends AICode {

	private static final long	serialVersionUID	= 1288464534984395305L;

	/**
	 * Initializes the RefMaskICode.
	 */
	public RefMaskICode() {
		super();

		this.icodeType = EICodeTypes.REF_MASK;
	}

	@Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitRefMaskICode(this);
	}
}
