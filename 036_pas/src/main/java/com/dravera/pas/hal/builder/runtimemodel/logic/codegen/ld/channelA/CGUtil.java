/*
 * Static helpers for the ladder code generator. One checks whether a named POU declares EN as its
 * first input and ENO as its first output; the other two store and read a temporary variable name
 * in a vertex's params under a fixed key.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;

import java.util.ArrayList;

public class CGUtil {
	
	private static final String EN_NAME = "EN";
	private static final String ENO_NAME = "ENO";
	
	private static final String TEMP_VARNAME_KEY = "KEY_AUX_VARIABLE_NAME";
	
	/**
	 * Returns false if no POU with that name is found or if it has no inputs or outputs. Only the
	 * first name of the first input and output declarations is compared, ignoring case; for
	 * example, inputs declared as "en, x" match.
	 */
	public static boolean hasExplicitEnEno(AstController ctrl, String pouName) {
		
		NamedPouGetter getter = new NamedPouGetter(pouName);
		ctrl.apply(getter);
		
		TextNode node  = getter.getNamedPou();
		
		if (node == null) return false;
			
		/* EN must be the first input and ENO the first output */
		
		IOVariableDeclCollectorProxy proxy = ctrl.getIOVariableDeclCollectorProxy();
		
		ArrayList<PVariable> inputs = proxy.getInputsFor(node);
		ArrayList<PVariable> outputs = proxy.getOutputsFor(node);
	
		/* just to be safe ... */
		if (inputs == null || inputs.isEmpty() ||
			outputs == null || outputs.isEmpty()) return false;
		
		TTkIdentifier enName = inputs.get(0).getVarNames().get(0);
		TTkIdentifier enoName = outputs.get(0).getVarNames().get(0);
		
		if (enName.getText().equalsIgnoreCase(EN_NAME) && 
			enoName.getText().equalsIgnoreCase(ENO_NAME)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Overwrites any name stored earlier on the same vertex.
	 */
	public static void setTempVarname(String value, EVertex vertex) {
		vertex.getParams().put(TEMP_VARNAME_KEY, value);
	}
	
	/**
	 * The stored value is cast to String, so anything else under this key makes the cast fail.
	 */
	public static String getTempVarname(EVertex vertex) {
		return (String) vertex.getParams().get(TEMP_VARNAME_KEY);
	}
}
