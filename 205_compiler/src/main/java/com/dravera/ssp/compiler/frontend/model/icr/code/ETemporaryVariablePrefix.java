package com.dravera.ssp.compiler.frontend.model.icr.code;

/**
 * The name prefixes of the temporary variables the intermediate code declares; the prefix tells
 * what a temporary holds (an inline function's IN, N, G, OUT, MIN, MAX or MUX argument, a divisor,
 * a factor, an overflow flag, a type conversion result, ...).
 */
public enum ETemporaryVariablePrefix {
	CONST,
	COPY,
	DIVIDEND,
	DIVISOR,
	DRS,
	ERESULT,
	FACTOR,
	FINITP,
	FIP,
	FRV,
	G,
	IFR,
	IN,
	MAX,
	MIN,
	MUX,
	N,
	OUT,
	OVERFLOW,
	PIP,
	SFX,
	TYC,
	cal
}
