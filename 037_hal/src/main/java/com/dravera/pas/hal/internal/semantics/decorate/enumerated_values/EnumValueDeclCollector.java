/*
 * Walks a syntax tree depth first and groups every enumerated value declaration it reaches under
 * its upper-cased name, keeping duplicates in the order they are found. Code sections are never
 * entered. Variable blocks are descended into only for enum-typed variables, and type blocks only
 * for enumerated and structure type declarations. The map is filled in place and returned as the
 * live object, so one instance keeps adding to it across every tree it is applied to.
 */
package com.dravera.pas.hal.internal.semantics.decorate.enumerated_values;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.HashMap;

public class EnumValueDeclCollector extends DepthFirstAdapter {
	/**
	 * Each list holds one entry per declaration found under that key, so a name declared twice has
	 * a list of two nodes.
	 */
	private final HashMap<String, ArrayList<PEnumeratedValue>> _enumValueDeclarations = new HashMap<String, ArrayList<PEnumeratedValue>>();
	
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValueDeclarations(){
		return _enumValueDeclarations;
	}

	/**
	 * all local enum values found in a Pou are found here
	 * code sections are skipped (see caseACodeSection)
	 */
	@Override
	public void caseAEnumeratedValue(AEnumeratedValue node) {
		super.caseAEnumeratedValue(node);
		// The name is upper-cased before lookup and insert. For example, 'On' in one type and 'ON'
		// in another both go under key ON, giving one list of two nodes.
		if (_enumValueDeclarations.containsKey(node.getEnumValue().getText().toUpperCase())) {
			_enumValueDeclarations.get(node.getEnumValue().getText().toUpperCase()).add(node);
		} else {
			ArrayList<PEnumeratedValue> list = new ArrayList<PEnumeratedValue>();
			list.add(node);
			_enumValueDeclarations.put(node.getEnumValue().getText().toUpperCase(), list);
		}
	}
	
	/**
	 * Left empty so no child of a code section is visited and nothing under it is ever collected.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	/**
	 * A null variable list means the block adds nothing. Only enum-typed variables are applied;
	 * every other variable kind is skipped without descent. The same filter repeats in each
	 * variable-block case below.
	 */
	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		if(node.getVariable() != null) {
			for(PVariable variableNode : node.getVariable()) { 
				if (variableNode instanceof AEnumVariable) {
					variableNode.apply(this);
				} 
			}
		}
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node)
	{
		if(node.getExternalVariable() != null) {
			for(PExternalVariable variableNode : node.getExternalVariable()) { 
				if (variableNode instanceof AEnumExternalVariable) {
					variableNode.apply(this);
				}
			}
		}
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node)
	{
		if(node.getVariable() != null) {
			for(PVariable variableNode : node.getVariable()) { 
				if (variableNode instanceof AEnumVariable) {
					variableNode.apply(this); 
				}
			}
		}
	}

	@Override
	public void caseAInputVariables(AInputVariables node)
	{
		if(node.getVariable() != null) {
			for(PVariable variableNode : node.getVariable()) {
				if (variableNode instanceof AEnumVariable) {
					variableNode.apply(this);
				}
			}
		}
	}

	@Override
	public void caseAIOVariables(AIOVariables node)
	{
		if(node.getVariable() != null) {
			for(PVariable variableNode : node.getVariable()) { 
				if (variableNode instanceof AEnumVariable) {
					variableNode.apply(this);
				}
			}
		}
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node)
	{
		if(node.getVariable() != null) {
			for(PVariable variableNode : node.getVariable()) {
				if (variableNode instanceof AEnumVariable) {
					variableNode.apply(this);
				} 
			}
		}
	}

	@Override
	public void caseATempVariables(ATempVariables node)
	{
		if(node.getVariable() != null) {
			for(PVariable variableNode : node.getVariable()) {
				if (variableNode instanceof AEnumVariable) {
					variableNode.apply(this);
				}
			}
		}
	}
	

	@Override
	public void caseATypeBlock(ATypeBlock node)
	{
		if(node.getTypeDecl() != null)
		{
			for(PTypeDecl decl : node.getTypeDecl())
			{
				// Any declaration that is neither an enumerated nor a structure type is skipped,
				// so its subtree is never searched for values.
				if( !( decl instanceof AEnumeratedTypeDecl) && !(decl instanceof AStructureTypeDecl)) continue;
				decl.apply(this);
			}
		}
	}
}
