/*
 * Gathers the syntax errors stored on the parse root and hands the whole list to each variable,
 * type and code section. For several variable sections it also resets the positions of
 * declarations that carry one fixed marker name. In the depth-first walk inStart runs first: it
 * copies the text and graphical error lists into the shared syntaxErrors list and turns the
 * expected-token parameters of SYNTAX_ERROR entries into readable names. The section case methods
 * run afterwards and attach that same list, and they never walk a section's children with this
 * processor. Instead the nested ErrorRecoveryNodePositionChanager visits the variable blocks and
 * sets the line and column of matching declarations to -1.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.internal.i18nresources.TokenNames;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class SyntaxErrorPostProcessor extends DepthFirstAdapter {

	private ErrorRecoveryNodePositionChanager positionChanger ;
	/**
	 * Filled once in inStart, then passed as the same list to every section visited. Because
	 * inStart runs on the root before any child, each section sees every error collected.
	 */
	private final ArrayList<PSyntaxError> syntaxErrors = new ArrayList<PSyntaxError>();
	private final boolean translationEnabled = false;

	public SyntaxErrorPostProcessor() {
		positionChanger = new ErrorRecoveryNodePositionChanager(this);
	}

	public void inStart(Start node) {
		super.inStart(node);

		ArrayList<ATextSyntaxError> tssL = node.getTextSyntaxErrorList();
		if (tssL != null) {
			syntaxErrors.addAll(tssL);

			for (ATextSyntaxError tse : tssL) {
				// Only entries whose code text begins with SYNTAX_ERROR get their parameters
				// rewritten. For example, a parameter "expecting: TTkA, TTkB" becomes the
				// translated names of TTkA and TTkB joined by a space. After the loop the root's
				// text list is cleared, so these errors then live only in syntaxErrors.
				if(tse.getCode().getText().startsWith("SYNTAX_ERROR"))
					if (tse.getParams() != null)
						for (TTkIdentifier params : tse.getParams()) {
							String paramText = stripExpecting(params.getText());
							params.setText(translateTokenNames(paramText));
						}
			}
			//delete the unprocessed text-based syntax errors
			tssL.clear();
		}

		// Graphical errors are added as they are, with no parameter rewriting, and unlike the text
		// list this one is left in place on the root.
		ArrayList gssL = node.getGraphSyntaxErrorList();
		if (gssL != null) {
			syntaxErrors.addAll(gssL);
		}
	}

	public void caseACodeSection(ACodeSection node) {
		// This override does not call super, so this processor does not visit the section's
		// children; the same holds for every section case below.
		node.addAllSyntaxError(syntaxErrors);
	}

	public void caseAGlobalVarSection(AGlobalVarSection node) {
		node.addAllSyntaxError(syntaxErrors);
		//scan the positions of the children and apply corrections
		Iterator<PVariables> iterator = node.getVariables().iterator();
		while(iterator.hasNext()){
			// Here the position changer is applied to each variables block on its own, while the
			// other variable sections hand it the whole section node.
			iterator.next().apply(positionChanger);
		}
	}

	public void caseATypeSection(ATypeSection node) {
		node.addAllSyntaxError(syntaxErrors);
	}

	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
		node.addAllSyntaxError(syntaxErrors);
	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
		node.addAllSyntaxError(syntaxErrors);
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		node.addAllSyntaxError(syntaxErrors);
		//scan the positions of the children and apply corrections
		node.apply(positionChanger);
	}

	public void caseAVarSection(AVarSection node) {
		node.addAllSyntaxError(syntaxErrors);
		//scan the positions of the children and apply corrections
		node.apply(positionChanger);
	}

	public void caseAFunctionVarSection(AFunctionVarSection node) {
		node.addAllSyntaxError(syntaxErrors);
		//scan the positions of the children and apply corrections
		node.apply(positionChanger);
	}

	private String stripExpecting(String parameter) {
		String stripped = null;
		// replaceAll takes a regular expression, but "expecting:" has no special characters, so
		// every literal occurrence is removed before the surrounding blanks are trimmed.
		stripped = parameter.replaceAll("expecting:", "");
		stripped = stripped.trim();
		return stripped;
	}

	private String translateTokenNames(String stripped) {
		String result = null;
		// Each comma-separated piece is trimmed and looked up in TokenNames. A known token adds
		// its translation and a space, the listed integer and real literal tokens are dropped
		// silently, and any other token is printed to standard output and dropped.
		StringTokenizer tokenizer = new StringTokenizer(stripped, ",");
		result = new String(" ");
		while (tokenizer.hasMoreTokens()) {
			String toTranslate = tokenizer.nextToken();
			toTranslate = toTranslate.trim();
			if (TokenNames.hasString(toTranslate)) {
				result += TokenNames.getString(toTranslate) + " ";
			} else {
				if (toTranslate
						.equalsIgnoreCase("TTkQualifiedSignedInteger")
					|| toTranslate
						.equalsIgnoreCase("TTkBinaryInteger")
					|| toTranslate
						.equalsIgnoreCase("TTkQualifiedBinaryInteger")
					|| toTranslate
						.equalsIgnoreCase("TTkOctalInteger")
					|| toTranslate
						.equalsIgnoreCase("TTkQualifiedOctalInteger")
					|| toTranslate.equalsIgnoreCase("TTkHexInteger")
					|| toTranslate
						.equalsIgnoreCase("TTkQualifiedHexInteger")
					|| toTranslate
						.equalsIgnoreCase("TTkRealQualifiedLiteral")) {
					//integer and real literal tokens are not reported
				} else {
					System.out
						.println("SyntaxErrorPostProcessor.java setNotTranslatableTokens Unknown token " + toTranslate);
				}
			}
		}
		// Removes the trailing space and trims. For example, tokens that translate to x and y
		// build " x y " and return "x y". With no tokens the starting " " becomes an empty string.
		return result.substring(0, result.length() - 1).trim();
	}
	
	/**
	 * Walks the variable blocks handed to it by the outer processor. It sets the line, end line,
	 * column and end column to -1 on each declaration whose name equals the fixed marker string,
	 * ignoring case.
	 */
	class ErrorRecoveryNodePositionChanager extends DepthFirstAdapter{
		
		final SyntaxErrorPostProcessor processor;
		
		ErrorRecoveryNodePositionChanager(SyntaxErrorPostProcessor text){
		   processor = text;	
		}
		
		public void caseAExternalVariables(AExternalVariables node){
			LinkedList<PExternalVariable> list = node.getExternalVariable();
			if(list == null){
				return;
			}
			
			for(PExternalVariable var: list){
				// For external variables the declaration's own name is compared, and only that
				// declaration's positions are cleared.
				if(var.getName().getText().equalsIgnoreCase("__athshlanu o earraid")){
					clearNodePosition(var);
				}
			}			
		}
		
		public void caseAGlobalVariables(AGlobalVariables node){	
			LinkedList<PVariable> list = node.getVariable();
			
			if(list == null)
				return;
			
			clearVariablePositions(list);
		}
		
		public void caseAInputVariables(AInputVariables node){
			LinkedList<PVariable> list = node.getVariable();
			if(list == null)
				return;
			
			clearVariablePositions(list);
		
		}
		/**
		 * A declaration listing several names is cleared when any one of them matches; a second
		 * match just writes -1 again.
		 */
		private void clearVariablePositions(LinkedList<PVariable> list) {
			for(PVariable var: list){
				LinkedList<TTkIdentifier> namelist = var.getVarNames();
				if(namelist == null){
					continue;
				}
				for(TTkIdentifier id: namelist){
					if(id.getText().equalsIgnoreCase("__athshlanu o earraid")){
						clearNodePosition(var);
					}
				}	
			}
		}

		private void clearNodePosition(TextNode node) {
			node.setLine(-1);
			node.setLineEnd(-1);
			node.setPos(-1);
			node.setPosEnd(-1);
		}
		
		public void caseAIOVariables(AIOVariables node){
			LinkedList<PVariable> list = node.getVariable();
			
			if(list == null)
				return;
			
			clearVariablePositions(list);
			
		}
		
		public void caseAOrdinaryVariables(AOrdinaryVariables node){
			LinkedList<PVariable> list = node.getVariable();
			
			if(list == null)
				return;
			
			clearVariablePositions(list);
			
		}
		public void caseAOutputVariables(AOutputVariables node){
			LinkedList<PVariable> list = node.getVariable();
			if(list == null)
				return;
			
			clearVariablePositions(list);
		
		}
		public void caseATempVariables(ATempVariables node){
			LinkedList<PVariable> list = node.getVariable();
			if(list == null)
				return;
			
			clearVariablePositions(list);
			
		}
	}
}
