package com.dravera.pas.hal.errorhandling;

/**
 * HalTextErrorGUI reports ordinal() as its int severity (INFO 0, WARNING 1, ERROR 2), so
 * reordering these constants changes the reported numbers.
 */
public enum Severity {

	 INFO,

WARNING,
ERROR
}
