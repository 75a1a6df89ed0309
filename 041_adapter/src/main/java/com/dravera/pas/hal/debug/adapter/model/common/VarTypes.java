package com.dravera.pas.hal.debug.adapter.model.common;

/**
 * The elementary data types a debug value can have. The name of each constant, as given by name()
 * and toString(), is the type name as written in the program, e.g. "TIME_OF_DAY".
 */
public enum VarTypes {
	BOOL,
	INT,
	BYTE,
	LINT,
	LWORD,
	TIME,
	TIME_OF_DAY,
	UDINT,
	UINT,
	USINT,
	WORD,
	DATE_AND_TIME,
	DATE,
	DINT,
	DWORD,
	REAL,
	SINT,
	LREAL,
	ULINT,
	SAFEBOOL
}
