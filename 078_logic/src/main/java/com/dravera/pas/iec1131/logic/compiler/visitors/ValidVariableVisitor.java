/*
 * Gathers the variables declared in a POU's variable sections. Every identifier is mapped to its
 * declaration node and its text added to a names list. Inputs, outputs, in-outs, externals and
 * function-block-typed variables also go into their own collections. Type and code sections have
 * empty overrides, so nothing below them is visited.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Set;

public class ValidVariableVisitor extends DepthFirstAdapter{

	/**
	 * Insertion ordered and keyed by identifier token; several names from one declaration map to
	 * the same node.
	 */
	private LinkedHashMap<TTkIdentifier, TextNode>  _validVariables;
	
	private ArrayList<PExternalVariable> _externalVariables;
	
	private Set<AUserDefinedVariable>  _fbVariables;
	
	private ArrayList<PVariable>  _inputVariables;
	
	private ArrayList<PVariable>  _outputVariables;
	
	private ArrayList<PVariable>  _inOutVariables;
	
	private ArrayList<String> _allVariablesNames;
	
	public ValidVariableVisitor() {
		_validVariables = new LinkedHashMap<TTkIdentifier, TextNode>();		
		_externalVariables = new ArrayList<PExternalVariable>();
		_fbVariables = new HashSet<AUserDefinedVariable>();
		_inputVariables = new ArrayList<PVariable>();
		_outputVariables= new ArrayList<PVariable>();
		_inOutVariables= new ArrayList<PVariable>();
		_allVariablesNames = new ArrayList<String>();
	}
	
	/**
	 * Without this call, a second traversal appends to the results of the first.
	 */
	public void reset(){
		_validVariables.clear();
		_externalVariables.clear();
		_fbVariables.clear();
		_inputVariables.clear();
		_outputVariables.clear();
		_inOutVariables.clear();
		_allVariablesNames.clear();
	}
	
	public LinkedHashMap<TTkIdentifier, TextNode> getValidVariables(){
		return _validVariables;
	}
	
	public ArrayList<String> getVariablesNames(){
		return _allVariablesNames;
	}
	
	public Set<AUserDefinedVariable> getFbVariables(){
		return _fbVariables;
	}
	
	public ArrayList<PVariable> getInputVariables(){
		return _inputVariables;
	}
	public ArrayList<PVariable> getOutputVariables(){
		return _outputVariables;
	}
	public ArrayList<PVariable> getInOutVariables(){
		return _inOutVariables;
	}
	
	public ArrayList<PExternalVariable> getExternalVariables(){
		return _externalVariables;
	}
	
	@Override
	public void caseATypeSection(ATypeSection node) {
		
	}
	
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		//first add the return variable to the list
		LinkedList<PVariable> miniList = new LinkedList<PVariable>();
		// Registering the return variable before super puts it ahead of the section's other
		// variables in the map and names list.
		miniList.add(node.getReturnVariable());
		handelIndividualVariable(miniList);
		
		//Now add the variables of this section
		super.caseAFunctionVarSection(node);
	}
	
	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		// These section handlers do not call super, so handelIndividualVariable is the only place
		// their declarations are read.
		if(node.getVariable() != null)
			handelIndividualVariable(node.getVariable());
	}
	
	@Override
	public void caseATempVariables(ATempVariables node) {
		if(node.getVariable() != null)
			handelIndividualVariable(node.getVariable());
	}
	
	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		if(node.getVariable() != null)
			handelIndividualVariable(node.getVariable());
	}
	
	public void caseACodeSection(ACodeSection node) {
		//We don't need any variables from the code section
	}
	
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		if(node.getExternalVariable() != null){
			
			// External declarations are registered name by name here rather than through
			// handelIndividualVariable, so they are never checked for a function block type.
			for(PExternalVariable exVar: node.getExternalVariable()){
				_allVariablesNames.add(exVar.getName().getText());
				_validVariables.put(exVar.getName(), exVar);
			}

			_externalVariables.addAll(node.getExternalVariable());
		}
	}
	
	@Override
	public void caseAInputVariables(AInputVariables node) {
		if(node.getVariable()!= null){
			handelIndividualVariable(node.getVariable());
			// Names are registered before the declarations join the input list; the output and
			// in-out handlers keep the same order.
			_inputVariables.addAll(node.getVariable());
		}
	}
	
	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		if(node.getVariable() != null){
			handelIndividualVariable(node.getVariable());
			_outputVariables.addAll(node.getVariable());
		}
	}
	
	@Override
	public void caseAIOVariables(AIOVariables node) {
		if(node.getVariable() != null){
			handelIndividualVariable(node.getVariable());
			_inOutVariables.addAll(node.getVariable());
		}
	}
	
	private void handelIndividualVariable(LinkedList<PVariable> variables){
		// Example: a declaration listing names a and b adds "a" and "b" to the names list and maps
		// both tokens to the same PVariable.
		for(int i = 0; i < variables.size(); i++){
			PVariable v = variables.get(i);

			LinkedList<TTkIdentifier> varNameList = v.getVarNames();
			
			if(varNameList != null){
				for(int p = 0; p < varNameList.size();p++){
					_allVariablesNames.add(varNameList.get(p).getText());
					_validVariables.put(varNameList.get(p), v);
				}
			}
			if(v.getType() != null){
				// Checked once per declaration, not per name. A variable whose type node is a
				// function block POU is cast to AUserDefinedVariable and kept in the set.
				if(v.getType() instanceof AFunctionblockPou){
					_fbVariables.add((AUserDefinedVariable)v);
				}
			}
		}
	}
	
}
