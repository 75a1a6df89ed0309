package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * An intermediate code instruction as the backend handles it: it holds the machine code made for
 * it and hands itself to the machine code visitor of its kind.
 */
public interface IBackendICode extends IIcode {

	IMCode getMCode();

	void setMCode(IMCode mCode);

	void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException;
}
