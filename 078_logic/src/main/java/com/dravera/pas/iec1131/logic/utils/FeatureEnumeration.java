package com.dravera.pas.iec1131.logic.utils;

/**
 * This Enum contains all the debug trace features of IEC1131 plugin
 */
public enum FeatureEnumeration {
	/**
	 * Opening new pou
	 */
	OPENING_EDITOR,

	/**
	 * Editing inside opened pou
	 */
	EDIT_THE_EDITOR,

	/**
	 * Doing compare of pou using built-in feature
	 */
	COMPARE,

	/**
	 * Doing code refactoring in the editor
	 */
	REFACTOR,

	/**
	 * Performing sync with ast
	 */
	SYNC_WITH_AST,

	/**
	 * Opening variable watch window
	 */
	VARIABLE_WATCH,

	/**
	 * Opening the powerflow
	 */
	POWERFLOW,

	/* Quick fix for errors */
	QUICK_FIX,

	/*
	 * For protection
	 */
	ALL_TREE,

	/**
	 * If any code relies on ordinal values, add new constants at the end, because inserting one
	 * shifts every later ordinal.
	 */
	POUCOMMENT_PREFERENCE,

	/* key of the variable watch default display format (preference page of the debugger) */
	VARIABLEWATCH_FORMAT_PREF_NAME,

	/** Listing where a variable or POU is used (cross reference) */
	CROSS_REFERENCE,

}
