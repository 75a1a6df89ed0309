package com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions;

/**
 * The standard function blocks of IEC 61131-3: bistables, edge detection, counters and timers.
 */
public enum StandardFBEnum {
	SR("SR"),
	RS("RS"),
	R_TRIG("R_TRIG"),
	F_TRIG("F_TRIG"),
	CTU("CTU"),
	CTD("CTD"),
	CTUD("CTUD"),
	TP("TP"),
	TON("TON"),
	TOF("TOF");

	private final String name;

	StandardFBEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
