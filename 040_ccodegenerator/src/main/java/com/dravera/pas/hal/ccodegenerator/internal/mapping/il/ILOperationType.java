package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;

public enum ILOperationType implements IOperationType {
	ADD("+"),			//Binary
	SUB("-"),			//Binary
	DIV("/"),			//Binary
	MUL("*"),			//Binary
	AND("&"),			//Binary
	OR("|"),			//Binary
	MOD("%"),			//Binary
	XOR("^"),			//Binary
	GT(">"),
	EQ("=="),
	GE(">="),
	LT("<"),
	LE("<="),
	NE("!="),
	/**
	 * ANDN, ORN and XORN reuse the symbols of AND, OR and XOR.
	 */
	ANDN("&"),			//Binary + Unary

	ST(""),
	STN(""),
	LD(""),
	LDN(""),
	NOT(""),			//Unary
	ORN("|"),			//Binary + Unary
	XORN("^"),			//Binary + Unary
	S(""),
	R(""),
	JMP(""),
	JMPC(""),
	JMPCN(""),
	CAL(""),
	CALC(""),
	CALCN(""),
	RET(""),
	RETC(""),
	RETCN("");
	
	private final String symbol;
	
	private ILOperationType(final String symbol) {
		this.symbol = symbol;
	}
	
	@Override
	public String get(){
		return symbol;
	}

	// the comparison operators are the constants between XOR and ANDN
	public boolean isComparisonOp() {
		// Depends on declaration order: GT, EQ, GE, LT, LE and NE must stay strictly between XOR
		// and ANDN. Moving or adding a constant there silently changes the result.
		if(this.ordinal() > ILOperationType.valueOf(ILOperationType.XOR.name()).ordinal() && this.ordinal() < ILOperationType.valueOf(ILOperationType.ANDN.name()).ordinal()){
			return true;
		}else{
			return false;
		}
	}	
}
