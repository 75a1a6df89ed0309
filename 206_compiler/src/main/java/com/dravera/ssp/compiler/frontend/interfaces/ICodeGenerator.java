package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Common type of the code generators of the frontend (I-code, C code, C header).
 */
public interface ICodeGenerator {
}
