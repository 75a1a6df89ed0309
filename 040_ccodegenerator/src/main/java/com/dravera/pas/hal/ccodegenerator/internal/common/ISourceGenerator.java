package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.iec1131parsers.node.Switch;

import java.util.HashMap;

/**
 * Visitor over the parse tree that collects generated output, one SourceCreatorController per key.
 */
public interface ISourceGenerator extends Switch {
	
	HashMap<String, SourceCreatorController> getSourceStrings();

}
