package com.dravera.ssp.compiler.constants;

/**
 * The IEC math functions that are inlined as system function calls; the constant name is the IEC
 * function name in upper case. Each names the runtime's 32-bit (REAL) and 64-bit (LREAL) C
 * function, as declared in the generated system function header.
 */
public enum EMathSystemFunction {
	SQRT("X_RPL_SYSTEMFUNCTIONS_u32Sqrt32", "X_RPL_SYSTEMFUNCTIONS_u32Sqrt64"),
	LN("X_RPL_SYSTEMFUNCTIONS_u32LN32", "X_RPL_SYSTEMFUNCTIONS_u32LN64"),
	LOG("X_RPL_SYSTEMFUNCTIONS_u32Log32", "X_RPL_SYSTEMFUNCTIONS_u32Log64"),
	EXP("X_RPL_SYSTEMFUNCTIONS_u32Exp32", "X_RPL_SYSTEMFUNCTIONS_u32Exp64"),
	SIN("X_RPL_SYSTEMFUNCTIONS_u32Sin32", "X_RPL_SYSTEMFUNCTIONS_u32Sin64"),
	COS("X_RPL_SYSTEMFUNCTIONS_u32Cos32", "X_RPL_SYSTEMFUNCTIONS_u32Cos64"),
	TAN("X_RPL_SYSTEMFUNCTIONS_u32Tan32", "X_RPL_SYSTEMFUNCTIONS_u32Tan64"),
	ASIN("X_RPL_SYSTEMFUNCTIONS_u32ASin32", "X_RPL_SYSTEMFUNCTIONS_u32ASin64"),
	ACOS("X_RPL_SYSTEMFUNCTIONS_u32ACos32", "X_RPL_SYSTEMFUNCTIONS_u32ACos64"),
	ATAN("X_RPL_SYSTEMFUNCTIONS_u32ATan32", "X_RPL_SYSTEMFUNCTIONS_u32ATan64");

	private final String functionName32;
	private final String functionName64;

	EMathSystemFunction(String functionName32, String functionName64) {
		this.functionName32 = functionName32;
		this.functionName64 = functionName64;
	}

	public String getFunctionName32() {
		return functionName32;
	}

	public String getFunctionName64() {
		return functionName64;
	}
}
