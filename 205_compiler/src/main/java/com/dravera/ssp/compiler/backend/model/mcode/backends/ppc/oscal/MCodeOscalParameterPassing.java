package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal;

public class MCodeOscalParameterPassing {

	private static int gpRegisterCount = 3;
	private static int fpRegisterCount = 1;

	/**
	 * Every system-function call does a save-temp-register before any parameter is added.
	 *
	 */
	public static void resetParameterPassing() {
		MCodeOscalParameterPassing.gpRegisterCount = 4;
		MCodeOscalParameterPassing.fpRegisterCount = 0;
	}

	/**
	 * Set global Parameter passing without code point.
	 *
	 */
	public static void resetParameterPassingWithoutCodePoint() {
		MCodeOscalParameterPassing.gpRegisterCount = 3;
		MCodeOscalParameterPassing.fpRegisterCount = 0;
	}

	/**
	 * Pre-increments: after resetParameterPassing the first parameter gets register 5, after
	 * resetParameterPassingWithoutCodePoint register 4, and the first floating-point register is
	 * 1.
	 */
	public static int getGpRegister() {
		return ++MCodeOscalParameterPassing.gpRegisterCount;
	}

	public static int getFpRegister() {
		return ++MCodeOscalParameterPassing.fpRegisterCount;
	}

	public static enum Paramtype {
		GTYPE, // General Purpose Register (Integer)
		FTYPE, // Floating Point Register (Real)
		LTYPE
	}

}
