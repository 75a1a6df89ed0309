/*
 * Enumerates two register kinds as constants: ACCUMULATOR and TEMP.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

public enum ERegisterType {
    ACCUMULATOR, TEMP
}
