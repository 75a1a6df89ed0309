/*
 * Lists the runtime error conditions a system function can report: out-of-bounds array, pointer or
 * variable access, division or modulo by zero, out-of-range conversions and time results, bad
 * shift, limit and mux arguments, and floating-point faults. Each constant carries a numeric code
 * from 0 to 16 in declaration order, plus a stored label.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

public enum ESystemErrorCodeList {
	UNDEFINED_ERROR("", 0),
	ARRAY_OUT_OF_BOUNDS_MIN_ERROR("", 1),
	ARRAY_OUT_OF_BOUNDS_MAX_ERROR("", 2),
	POINTER_OUT_OF_BOUNDS_MIN_ERROR("", 3),
	POINTER_OUT_OF_BOUNDS_MAX_ERROR("", 4),
	VARIABLE_OUT_OF_BOUNDS_MIN_ERROR("", 5),
	VARIABLE_OUT_OF_BOUNDS_MAX_ERROR("", 6),
	DIVISION_THROUGH_ZERO("", 7),
	MODULO_THROUGH_ZERO("", 8),
	CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE("", 9),
	RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE("", 10),
	BIT_SHIFT_ARGUMENT_N_LESS_THEN_ZERO("", 11),
	LIMIT_ARGUMENT_MN_IS_LARGER_THAN_MX("", 12),
	MUX_ARGUMENT_K_OUT_OF_RANGE("", 13),
	FLOATING_POINT_OVERFLOW("", 14),
	FLOATING_POINT_UNDERFLOW("", 15),
	FLOATING_POINT_INVALID_VALUE("", 16);
	
	private int errorCode;
	private String name;
	
	private ESystemErrorCodeList(String name, int code){
		this.name = name;
		this.errorCode = code;
	}
	
	/**
	 * The code comes from the constructor argument, not the ordinal, although here the two
	 * coincide for every constant.
	 */
	public int getErrorCode() {
		return this.errorCode;
	}
	
	public String getName() {
		return this.name;
	}	
}
