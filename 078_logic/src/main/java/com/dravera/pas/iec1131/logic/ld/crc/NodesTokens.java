package com.dravera.pas.iec1131.logic.ld.crc;

/**
 * This enumeration contains all nodes and ST/IL tokens used to create the CRC from
 * all <code>INode</code> instances of a <code>Rung</code>
 * <p>
 * The enumeration provides a single place where a node name can be changed
 * </p>
 */
public enum NodesTokens
{
	/**
	 * Changing any of these strings changes the text built for every rung, and with it each CRC
	 * computed from that text.
	 */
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
	ASSIGNMENT_OUT("=>"), 
	;

	private String _value;

	private NodesTokens(String value)
	{
		this._value=value;
	}
	/**
	 * Returns the literal text written to the source.
	 */
	public String get()
	{
		return _value;
	}
}
