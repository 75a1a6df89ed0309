/*
 * Checks each call site (FB invocations, function expressions, formal IL function calls,
 * CAL/CALC/CALCN operations, and ladder function and CAL nodes) against the parameters its callee
 * declares. Each check first removes that site's earlier missing-parameter errors, then resolves
 * the callee to its POU definition and compares the declared names with the names assigned at the
 * call. Unassigned in-out parameters raise STATEMENT_MISSING_IN_OUT_PARAM. Unassigned inputs whose
 * own type resolves to a function block raise STATEMENT_FB_INPUT_NOT_ASSIGNED, and only while
 * Activator.isStep1() holds. The shared resolver is reset before each lookup and after iteration,
 * and the ladder flag turns off the in-out check inside diagram bodies.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Set;

public class ParameterMissingInCall extends ErrorSetter {
	
	/**
	 * One resolver is shared by all the case methods. Each lookup calls resetValues before
	 * recogniseType, so a callee resolved earlier cannot show through as the current one.
	 */
	private UserDefinedResolver _udtr; 
	/**
	 * This flag is true only while caseALDDiagramBody is traversing a ladder body. While it is
	 * set, collectAndCompare skips the in-out comparison.
	 */
	private boolean _inLadder;

	public ParameterMissingInCall(AstController astCtrler) {
		super(astCtrler);
		_udtr = new UserDefinedResolver(_astCtrler);
		_inLadder = false;
	}
	
	@Override
	public void setErrorsFromCollection() {
		SetErrorFromCollectionUtils.incrementalParameterTypeEffected(this, _astCtrler);
	}
	
	@Override
	protected void postIterate() {
		super.postIterate();
		// Clears the shared resolver after a pass, so no resolved callee type carries over into
		// the next traversal.
		_udtr.resetValues();
	}
	
	// <editor-fold defaultstate="collapsed" desc="FB, FC and Formal Functions Parameter assignments and compareAndCreate">
	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		super.caseAFbInvocationStatement(node);
		// Both error kinds are removed before they are recomputed. A call that has since been
		// completed therefore loses its stale error, and one that is still incomplete gets it
		// added again.
		removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
		removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
		
		// The FB name is cast to AVariableReference without a check. The callee is looked up only
		// when the name resolves to a variable that has a type, and it is compared only when that
		// type resolves to a function block POU. Any other type, such as INT, leaves the call
		// unchecked.
		if(((AVariableReference) node.getFbName()).getVariable() != null && ((AVariableReference) node.getFbName()).getVariable().getType() != null) {
			_udtr.resetValues();
			((AVariableReference) node.getFbName()).getVariable().getType().recogniseType(_udtr);
			
			if(_udtr.getElementaryIType() instanceof AFunctionblockPou) {
				collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
			}
		}
	}
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		super.caseAFunctionExpression(node);
		removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
		removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
		
		// An unresolved function reference has no definition, and a definition without a name is
		// skipped too, since its name is needed for the error text.
		if(node.getFunctionRef().getFunctionDefinition() != null) {
			AFunctionVarSection funcDef = node.getFunctionRef().getFunctionDefinition();
			if (funcDef.getName() != null) {
				collectAndCompare(node, funcDef, funcDef.getName().getText());
			}
		}
	}
	
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		super.caseAFormalFuncCallIlOperation(node);
		removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
		removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
		
		if(node.getFunctionRef().getFunctionDefinition() != null) {			
			AFunctionVarSection funcDef = node.getFunctionRef().getFunctionDefinition();
			if (funcDef.getName() != null) {
				collectAndCompare(node, funcDef, funcDef.getName().getText());
			}
		}
	}
	
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		// Unlike the FB invocation case, this override does not call the super case method before
		// checking.
		removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
		removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
		
		if(((AVariableReference) node.getFbName()).getVariable() != null && ((AVariableReference) node.getFbName()).getVariable().getType() != null) {
			_udtr.resetValues();
			((AVariableReference) node.getFbName()).getVariable().getType().recogniseType(_udtr);
			
			if(_udtr.getElementaryIType() instanceof AFunctionblockPou) {
				collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
			}
		}
	}
	
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
		removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
		
		if(((AVariableReference) node.getFbName()).getVariable() != null && ((AVariableReference) node.getFbName()).getVariable().getType() != null) {
			_udtr.resetValues();
			((AVariableReference) node.getFbName()).getVariable().getType().recogniseType(_udtr);
			
			if(_udtr.getElementaryIType() instanceof AFunctionblockPou) {
				collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
			}
		}
	}
	
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		removeError(node, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
		removeError(node, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
		
		if(((AVariableReference) node.getFbName()).getVariable() != null && ((AVariableReference) node.getFbName()).getVariable().getType() != null) {
			_udtr.resetValues();
			((AVariableReference) node.getFbName()).getVariable().getType().recogniseType(_udtr);
			
			if(_udtr.getElementaryIType() instanceof AFunctionblockPou) {
				collectAndCompare(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
			}
		}
	}
	
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		// Ladder nodes are checked only in step 1, and only the FB-input error is removed, because
		// collectAndCompareLD reports no other kind.
		if(Activator.isStep1()) {
			removeError(node,  ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
			// The idable of a ladder function node is cast to AFuncRefIdable to reach the
			// function's definition.
			if (((AFuncRefIdable) node.getIdable()).getFunctionRef().getFunctionDefinition() != null) {
				AFunctionVarSection funcDef = ((AFuncRefIdable) node.getIdable()).getFunctionRef().getFunctionDefinition();
				if (funcDef.getName() != null) {
					collectAndCompareLD(node, funcDef, funcDef.getName().getText());
				}
			}
		}
	}
	
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		if (Activator.isStep1()) {
			removeError(node,  ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
			// The FB type comes from the ladder CAL node itself. It is null when none can be
			// found, and then nothing is checked.
			IType type = Utilities.getFBTypeFromLDCal(node);
			
			if (type != null) {
				_udtr.resetValues();
				type.recogniseType(_udtr);
				
				if(_udtr.getElementaryIType() instanceof AFunctionblockPou) {
					collectAndCompareLD(node, _udtr.getElementaryIType().getNode(), _udtr.getElementaryIType().getTypeName());
				}
			}
		}
	}
	
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="nonFormal Functions Parameter assignments">
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		// IL function operations get only the base handling and no parameter comparison.
		super.caseAFunctionIlOperation(node);
	}
	
	// non-formal calls are not checked
	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
	}
	
	// non-formal calls are not checked
	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
	}
	
	// non-formal calls are not checked
	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
	}
	
	/**
	 * Collects the callee's input declarations and keeps only the names of inputs whose type
	 * resolves to a function block. It then runs LDParameterToPrimeInOutGetter over the ladder
	 * node and reports every kept name that has no entry in that visitor's map. The lookup uses
	 * the exact identifier text as the key, unlike the case-insensitive match in compareParams.
	 */
	private void collectAndCompareLD(TextNode node, TextNode pouDef, String fbName) {
		// there may be FBs without an input section
		ArrayList<PVariable> fbTypeIOParams = _astCtrler.getIOVariableDeclCollectorProxy().getInputsFor(pouDef);
		if (fbTypeIOParams != null) {
			ArrayList<TTkIdentifier> fbTypeInputParams = new ArrayList<TTkIdentifier>();

			for (PVariable varDecl : fbTypeIOParams) {
				if(varDecl.getType() != null) {
					// A fresh resolver for each declaration leaves the shared _udtr as the calling
					// case method left it.
					UserDefinedResolver uwp = new UserDefinedResolver(_astCtrler);
					varDecl.getType().recogniseType(uwp);
					// only consider FBs for parameter assignments, not INTs or whatever types
					if(uwp.getElementaryIType() instanceof AFunctionblockPou) {
						// A single declaration can name several variables, and every name it lists
						// is added.
						fbTypeInputParams.addAll(varDecl.getVarNames());
					}
				}
			}
			
			// nothing to do if there are no FB input parameters...
			ArrayList<TTkIdentifier> fbInvokeInputParams = new ArrayList<TTkIdentifier>();
			// The ladder visitor runs only when there is at least one function-block input to look
			// up.
			if(fbTypeInputParams.size() > 0) {
				LDParameterToPrimeInOutGetter compareVisitor = new LDParameterToPrimeInOutGetter();
				node.apply(compareVisitor);
				for(TTkIdentifier fbInputValue : fbTypeInputParams) {
					// For example, with the inputs T1 and T2 declared as FB types, and a ladder
					// call that connects only T1, the map has no entry for T2, so T2 is reported.
					PIdable fbInputNameInInvocation = compareVisitor.getInParamTOPrimeMap().get(fbInputValue.getText());
					if(fbInputNameInInvocation == null) {
						fbInvokeInputParams.add(fbInputValue);
					}
				}
			}
			
			if (fbInvokeInputParams.size() > 0) {
				createError(fbInvokeInputParams, node, fbName, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
			}
		}
	}

	private void collectAndCompare(TextNode node, TextNode pouDef, String fbName)  {
		IOVariableDeclCollectorProxy ioVariableDeclCollectorProxy = _astCtrler.getIOVariableDeclCollectorProxy();
		// The declarations from getIOsFor are checked with the in-out error code, and those from
		// getInputsFor with the FB-input code. Either list may be null.
		ArrayList<PVariable> fbTypeIOParams = ioVariableDeclCollectorProxy.getIOsFor(pouDef);
		ArrayList<PVariable> fbTypeInputDecls = ioVariableDeclCollectorProxy.getInputsFor(pouDef);
		FormalParameterCollector visitor = new FormalParameterCollector(_astCtrler);
		node.apply(visitor);
		// The parameters named at the call are collected once, and the same key set is used for
		// both comparisons.
		Set<AParamVariableReference> fbInvokeParameters = visitor.getInputParams().keySet();

		// <editor-fold defaultstate="collapsed" desc="in out variables">
		// there may be FBs without an in-out section
		if (fbTypeIOParams != null) {
			// in ladder diagrams we don't inspect the inouts
			if (!_inLadder) {
				ArrayList<TTkIdentifier> fbTypeInOutParams = new ArrayList<TTkIdentifier>();

				for (PVariable varDecl : fbTypeIOParams) {
					fbTypeInOutParams.addAll(varDecl.getVarNames());
				}

				compareParams(fbTypeInOutParams, fbInvokeParameters, node, fbName, ErrorCodes.STATEMENT_MISSING_IN_OUT_PARAM);
			}
		}
		//</editor-fold>

		// <editor-fold defaultstate="collapsed" desc="in variables">
		// there may be FBs without an input section
		if (fbTypeInputDecls != null && Activator.isStep1()) {
			ArrayList<TTkIdentifier> fbTypeInputParams = new ArrayList<TTkIdentifier>();

			for (PVariable varDecl : fbTypeInputDecls) {
				if (varDecl.getType() != null) {
					// Each input declaration gets its own resolver, so the shared _udtr keeps the
					// callee's resolution.
					UserDefinedResolver uwp = new UserDefinedResolver(_astCtrler);
					varDecl.getType().recogniseType(uwp);
					// only consider FBs for parameter assignments, not INTs or whatever types
					if (uwp.getElementaryIType() instanceof AFunctionblockPou) {
						fbTypeInputParams.addAll(varDecl.getVarNames());
					}
				}
			}

			compareParams(fbTypeInputParams, fbInvokeParameters, node, fbName, ErrorCodes.STATEMENT_FB_INPUT_NOT_ASSIGNED);
		}
		//</editor-fold>
	}

	/**
	 * Each declared name is matched case-insensitively against every parameter named at the call,
	 * and it counts as assigned only if that parameter resolved to a variable. For example, with
	 * IN and PT declared and a call that passes in := x, where x resolves, IN is found, while PT
	 * stays in the remaining list and is reported.
	 */
	private void compareParams(ArrayList<TTkIdentifier> fbTypeInOutParams, Set<AParamVariableReference> fbInvokeParameters, TextNode node, String fbName, ErrorCodes code) {
		boolean found;
		ArrayList<TTkIdentifier> remainingFbTypeInOutParams = new ArrayList<TTkIdentifier>();
		found = false;
		for(TTkIdentifier inOutParam : fbTypeInOutParams) {
			for(AParamVariableReference inVarRef : fbInvokeParameters) {
				if(inOutParam.getText().equalsIgnoreCase(inVarRef.getName().getText())) {
					// only an assignment that resolves to a variable counts
					if(inVarRef.getVariable() != null) {
						found = true;
					}
				}
			}
			if(!found) {
				remainingFbTypeInOutParams.add(inOutParam);
			} 
			// The flag is reset for the next declared name; otherwise one match would mark all the
			// names after it as found.
			found = false;
		}
		// This empties the caller's list. Both callers build a fresh list for each comparison and
		// do not read it afterwards.
		fbTypeInOutParams.clear();
		
		if(remainingFbTypeInOutParams.size() > 0) {
			createError(remainingFbTypeInOutParams, node, fbName, code);
		}	
	}
	
	/**
	 * Builds the error arguments as the callee name followed by one comma-separated string of the
	 * unassigned parameter names. Graphical nodes get an IdableTextError keyed by their node id,
	 * and textual nodes get a TextError at the node's text position.
	 */
	private void createError(ArrayList<TTkIdentifier> remainingParams, TextNode node, String fbName, ErrorCodes code) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(fbName);
		ArrayList<String> unassignedParamNamesList = new ArrayList<String>();
		for (TTkIdentifier paramName : remainingParams) {
			unassignedParamNamesList.add(paramName.getText());
		}
		String unassignedParamNames = Utilities.buildCommaSeparatedStringFromList(unassignedParamNamesList);
		args.add(unassignedParamNames);

		// create the error node
		if (Utilities.isGraphLanguage(node)) {
			// A node in a graphical language is cast to PLDNode to read the node id that the error
			// is attached to.
			node.addError(new IdableTextError(code, args, ((PLDNode) node).getNodeId().getText()));
		} else {
			TextPosition errorPosInFile = Utilities.createTextPositionFromNode(node);
			node.addError(new TextError(code, args, errorPosInFile));
		}
	}
	// </editor-fold>


	@Override
	public void caseATypesElem(ATypesElem node) {
		// we don't check type section
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// we don't check global declaration section
	}
	
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		// we don't check syntactically broken var sections
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
		// we don't check syntactically broken type sections
	}
	
	@Override
	public void caseAVarSection(AVarSection node) {
		// we don't check var sections
	}
	
	// marks the ladder context so in-out parameters are skipped there
	@Override
	public void caseALDDiagramBody(ALDDiagramBody pldDiagramBody) {
		// The flag is set before the body is traversed and cleared afterwards, so it covers only
		// the calls inside this ladder body.
		_inLadder = true;
		super.caseALDDiagramBody(pldDiagramBody);
		_inLadder = false;
	}

}
