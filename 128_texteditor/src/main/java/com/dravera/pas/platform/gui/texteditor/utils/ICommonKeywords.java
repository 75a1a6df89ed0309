package com.dravera.pas.platform.gui.texteditor.utils;

/**
 * Keywords and separators shared by the source editors.
 */
public interface ICommonKeywords {

	/** The line separator of the editors' source text. */
	String EOL = "\n";
}
