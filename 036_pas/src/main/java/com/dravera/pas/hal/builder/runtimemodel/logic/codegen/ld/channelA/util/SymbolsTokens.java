package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util;

/**
 * The short token of each ladder element kind, used in element ids (GetIdVisitor) and in the
 * string form of a ladder graph (ToStringVisitor).
 */
public enum SymbolsTokens {
	RUNG("RUNG"), PR("PR"), GR("GR"), IS("IS"), OS("OS"), PI("PI"), PO("PO"),
	NOC("NOC"), NCC("NCC"), PTSC("PTSC"), NTSC("NTSC"),
	COIL("COIL"), NCOIL("NCOIL"), SCOIL("SCOIL"), RSCOIL("RSCOIL"), PTSCOIL("PTSCOIL"), NTSCOIL("NTSCOIL"),
	CALL("CALL"), FUNC("FUNC"), JMP("JMP"), RETURN("RETURN"),
	EQ("EQ"), NE("NE"), GT("GT"), GE("GE"), LT("LT"), LE("LE");

	private final String token;

	SymbolsTokens(String token) {
		this.token = token;
	}

	public String get() {
		return token;
	}
}
