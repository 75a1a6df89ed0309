/*
 * Builds hover text listing a function block's parameters as declaration blocks such as
 * "VAR_INPUT", then "  a:INT;", then "END_VAR", one line each. It does this as the visitor passes
 * the input, in-out and output sections. Each non-empty section is appended in visit order, and
 * each variable name is written with its printable type from a PrintableTypeNameGetter built on
 * the given AstController. getAllParamsAsString returns the text accumulated so far, with its
 * final line break removed.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.LinkedList;

public class FunctionBlockParamHoverVisitor extends DepthFirstAdapter {
	private PrintableTypeNameGetter tng;
	private StringBuilder allParamsString = new StringBuilder();
	
	public FunctionBlockParamHoverVisitor(AstController astController){
		this.tng = new PrintableTypeNameGetter(astController);
	}
	
	/**
	 * Does not call super, so the section's children are not visited any further; sections with no
	 * variables add nothing.
	 */
	@Override
	public void caseAInputVariables(AInputVariables node) {
		if(node.getVariable() != null && !node.getVariable().isEmpty()){
			allParamsString.append("VAR_INPUT");
			allParamsString.append(ICommonKeywords.EOL);
			addVariables(node.getVariable(),allParamsString);
			allParamsString.append("END_VAR");
			allParamsString.append(ICommonKeywords.EOL);
		}
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		if(node.getVariable() != null && !node.getVariable().isEmpty()){
			allParamsString.append("VAR_IN_OUT");
			allParamsString.append(ICommonKeywords.EOL);
			addVariables(node.getVariable(),allParamsString);
			allParamsString.append("END_VAR");
			allParamsString.append(ICommonKeywords.EOL);
		}
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		if(node.getVariable() != null && !node.getVariable().isEmpty()){
			allParamsString.append("VAR_OUTPUT");
			allParamsString.append(ICommonKeywords.EOL);
			addVariables(node.getVariable(),allParamsString);
			allParamsString.append("END_VAR");
			allParamsString.append(ICommonKeywords.EOL);
		}
	}
	
	private void addVariables(LinkedList<PVariable> variableList, StringBuilder sb){
		// If a variable has no declared type and is not user-defined, its type prints as an empty
		// string, as in "x:;".
		final String SEMICOLON = ";";
		
		if(variableList != null)
		for(PVariable var : variableList){
			LinkedList<TTkIdentifier> varNames = var.getVarNames();
			if(varNames != null){
				String typeName = "";
				if(var.getType() != null){
					// The getter is reset after each read, so one variable's type text never
					// carries over into the next.
					var.getType().recogniseType(tng);
					typeName = tng.getPrintableTypeName();
					tng.reset();
				}
				else if(var instanceof AUserDefinedVariable){
					typeName = ((AUserDefinedVariable)var).getUserType().getName().getText();
				}
				// A declaration with several names, such as "a, b : BOOL", produces one line per
				// name, both with the same type.
				for(TTkIdentifier varname : varNames){
					sb.append(" ");
					sb.append(" ");
					sb.append(varname.getText());
					sb.append(":");
					sb.append(typeName);
					sb.append(SEMICOLON);
					sb.append(ICommonKeywords.EOL);
				}
			}
		}
	}
	
	public String getAllParamsAsString(){
		// Only one line break at the very end is stripped, so "VAR_INPUT\n  a:INT;\nEND_VAR\n"
		// loses only its last newline.
		return this.allParamsString.toString().replaceFirst(ICommonKeywords.EOL+"$", "");
	}
}
