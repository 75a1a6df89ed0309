/*
 * Enumerates the three code-type choices: C_CODE, I_CODE and BIN_CODE.
 */
package com.dravera.ssp.compiler.constants;

public enum ECodeType
{
    C_CODE,
    I_CODE,
    BIN_CODE
}
