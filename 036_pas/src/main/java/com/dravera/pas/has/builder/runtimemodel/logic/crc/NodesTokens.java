/*
 * Holds the literal string for each token of the CRC source text, read through get(). Editing a
 * value changes the generated text for every diagram that uses that token.
 */
package com.dravera.pas.has.builder.runtimemodel.logic.crc;

public enum NodesTokens {
	
	NOC("NOC"),
	NCC("NCC"),
	COIL("COIL"),
	NCOIL("NCOIL"),
	PR("PR"),
	GR("GR"),
	PTSC("PTSC"),
	NTSC("NTSC"),
	SCOIL("SCOIL"),
	RSCOIL("RSCOIL"),
	PTSCOIL("PTSCOIL"),
	NTSCOIL("NTSCOIL"),
	RUNG("RUNG"),
	SEMICOLON(";"),
	ENDRUNG("END_RUNG"),	
	ENDPROGRAM("END_PROGRAM"),
	ENDFB("END_FUNCTION_BLOCK"),
	ENDFUNCTION("END_FUNCTION"),
	FBCALL("FBCALL"),
	FUNC("FUNC"),
	PI("PI"),
	PO("PO"),
	IS("IS"),
	OS("OS"),
	EQ("EQ"),
	GT("GT"),
	LT("LT"),
	LE("LE"),
	NE("NE"),
	GE("GE"),
	RETURN("RETURN"),
	JMP("JMP"),
	COMMA(","),
	COLON(":"),
	LB("("),
	RB(")"),
	LSB("["),
	RSB("]"),
	ASSIGNMENT_IN(":="),
	ASSIGNMENT_OUT("=>");
	
	private String value;
	
	private NodesTokens(String value) {
		this.value=value;
	}
	
	public String get() {
		return this.value;
	}
}
