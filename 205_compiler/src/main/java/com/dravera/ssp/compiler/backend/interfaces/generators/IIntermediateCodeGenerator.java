package com.dravera.ssp.compiler.backend.interfaces.generators;

/**
 * A code generator that turns intermediate code listings into machine code.
 */
public interface IIntermediateCodeGenerator extends IPouCodeGenerator {
}
