/*
 * Maps an AST node picked for refactoring to the node that should actually be renamed. Variable
 * references map to their declarations, and function calls and function variable sections map to
 * the enclosing function element. Struct element references map to their type's node, while POU,
 * type and element nodes map to themselves. RefactorRenameAction.parseApplicableNode creates one
 * extractor per lookup, applies it to the node and reads the result through getRefactorNode.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class RefactorNodeExtractor extends AnalysisAdapter {	
	/**
	 * The node found to be the target of the refactoring.
	 */
	private TextNode refactorNode;
	

	/**
	 * Null when the applied node has no matching case or its reference could not be resolved;
	 * parseApplicableNode then returns null as well.
	 */
	TextNode getRefactorNode() {
		return refactorNode;
	}
	
	/**
	 * A local declared inside a function's variable section maps to the element
	 * Utilities.getContainingElem returns for the reference, while any other resolved variable
	 * maps to its own declaration. An external reference maps to its global declaration; an
	 * unresolved reference leaves refactorNode unchanged.
	 */
	private void handleVariableReference(PVariableReference node) {
		
		if (node.getVariable() != null) {
			if (node.getVariable().parent() instanceof AFunctionVarSection) {
				refactorNode = Utilities.getContainingElem(node);
			} else {
				refactorNode = node.getVariable();
			}
		} else if (node.getExternalVariable() != null) {
			if (node.getExternalVariable().getGlobalDecl() != null) {
				refactorNode = node.getExternalVariable().getGlobalDecl();
			}
		}
	}
	
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		handleVariableReference(node);
	}
	
	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		handleVariableReference(node);
	}
	
	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		handleVariableReference(node);
	}
	
	@Override
	public void caseAVariableReference(AVariableReference node) {
		handleVariableReference(node);
	}
	
	@Override
	public void caseAFormalFuncCallIlOperation(
			AFormalFuncCallIlOperation node) {
		// A null function reference, a missing definition, or a definition whose parent is not an
		// AFunctionElem leaves no target. Otherwise the called function's element becomes the
		// target, exactly as in caseAFunctionExpression.
		if (node.getFunctionRef() != null) {
			if (node.getFunctionRef().getFunctionDefinition() !=null) {
				AFunctionVarSection funcVarSection = node.getFunctionRef().getFunctionDefinition();
				if (funcVarSection.parent() instanceof AFunctionElem) {
					refactorNode = (AFunctionElem) funcVarSection.parent(); 
				}
			}
		}
	}
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		if (node.getFunctionRef() != null) {
			if (node.getFunctionRef().getFunctionDefinition() !=null) {
				AFunctionVarSection funcVarSection = node.getFunctionRef().getFunctionDefinition();
				if (funcVarSection.parent() instanceof AFunctionElem) {
					refactorNode = (AFunctionElem) funcVarSection.parent(); 
				}
			}
		}
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		// A variable section whose parent is not an AFunctionElem yields no target.
		if (node.parent() instanceof AFunctionElem) {
			refactorNode = (AFunctionElem) node.parent(); 
		} 
	}
	
	@Override
	public void caseAProgramPou(AProgramPou node) {
		refactorNode = node;
	}
	
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		refactorNode = node;
	}
	
	@Override
	public void caseAStructureType(AStructureType node) {
		refactorNode = node;
	}
	
	@Override
	public void caseAArrayType(AArrayType node) {
		refactorNode = node;
	}
	
	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		// The target is the node of the struct's type rather than the element reference itself; if
		// the type is unresolved, nothing is set.
		if (node.getType() != null) {
			refactorNode = node.getType().getNode();
		}
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		refactorNode = node;
	}
	
	@Override
	public void caseAPouElem(APouElem node) {
		refactorNode = node;
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		refactorNode = node;
	}	
}
