package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.CompilerID;

public interface IFrontendFactory {
/**
 * Creates one frontend per CompilerID; callers only see the ICompiler contract.
 */
ICompiler createFrontend(CompilerID compilerID);
}
