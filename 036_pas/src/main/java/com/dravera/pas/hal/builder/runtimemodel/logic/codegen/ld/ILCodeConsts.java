package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld;

/**
 * The IL keywords, operators and separators the ladder code generators write; toString gives the
 * text as it appears in the generated IL source.
 */
public enum ILCodeConsts {
	LD("LD"), ST("ST"), STN("STN"), AND("AND"), ANDN("ANDN"), OR("OR"), SET("S"), RESET("R"),
	CAL("CAL"), JMPC("JMPC"), JMPCN("JMPCN"), RETC("RETC"),
	EQ("EQ"), NE("NE"), GT("GT"), GE("GE"), LT("LT"), LE("LE"),
	VAR("VAR"), VAR_TEMP("VAR_TEMP"), END_VAR("END_VAR"),
	END_FUNCTION("END_FUNCTION"), END_FUNCTION_BLOCK("END_FUNCTION_BLOCK"), END_PROGRAM("END_PROGRAM"),
	ARRAY("ARRAY"), OF("OF"), BOOL("BOOL"), TRUE("TRUE"), LOWERBOUND("0"),
	ASSIGN(" := "), OASSIGN(" => "), COLON(":"), SEMICOLON(";"), COMMA(","), DOTDOT(".."),
	LPAREN("("), RPAREN(")"), LSB("["), RSB("]"),
	/** the separator between an operator and its operand */
	S(" "),
	/** the end of a line */
	CR("\n");

	private final String text;

	ILCodeConsts(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
