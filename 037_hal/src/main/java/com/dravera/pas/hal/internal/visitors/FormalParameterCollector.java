/*
 * Collects the formal parameters of one call, whether written as IL parameters, structured-text
 * parameter assignments or ladder parameter assignments, into an input map and an output map from
 * parameter reference to resolved type, plus one list in order of occurrence. The topLevel flag
 * starts true and the first parameter visited turns it off, after which nested call nodes are no
 * longer entered, so only the outermost call's parameters are gathered. Input types come from the
 * operand or value expression, output types from the bound variable, and ladder types from
 * matching node ids in findParamType. Neither the flag nor the collections are ever reset, so each
 * call needs a fresh instance.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.OperandTypeGetter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class FormalParameterCollector extends DepthFirstAdapter {
	
	/**
	 * Keyed by parameter reference with insertion order kept; visiting the same reference twice
	 * replaces its type but keeps its first position.
	 */
	private final LinkedHashMap<AParamVariableReference, IType> inputParams = new LinkedHashMap<AParamVariableReference, IType>();
	private final LinkedHashMap<AParamVariableReference, IType> outputParams = new LinkedHashMap<AParamVariableReference, IType>();
	/**
	 * Unlike the maps, this list keeps a duplicate entry if a reference is visited twice.
	 */
	private final ArrayList<AParamVariableReference> formalParamsInOrder = new ArrayList<AParamVariableReference>(); //preserves the order of occurrence
	/**
	 * Guards the call-node overrides below; true only until the first parameter is reached.
	 */
	private boolean topLevel = true;
	private final AstController astController;
	
	/**
	 * The controller supplies the library manager for the BOOL fallback and is handed to
	 * OperandTypeGetter.
	 */
	public FormalParameterCollector(AstController astController) {
		this.astController = astController;
	}
	
	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		// Cleared before super so that calls nested inside this parameter's value are skipped
		// during the descent.
		topLevel = false;
		super.caseAInputIlParam(node);
		IType resolvedType = inputParamType(node);
		// The cast assumes the input side is an AParamVariableReference; any other node type
		// throws ClassCastException.
		inputParams.put((AParamVariableReference)node.getInp(), resolvedType);		
		formalParamsInOrder.add((AParamVariableReference)node.getInp());
		
	}
	
	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {
		topLevel = false;
		super.caseAOutputIlParam(node);
		// Output types come from the variable the output is bound to, not from the parameter
		// itself; null when that chain is incomplete.
		IType resolvedType = variableType(node.getValue());
		outputParams.put((AParamVariableReference)node.getOutp(), resolvedType);
		formalParamsInOrder.add((AParamVariableReference)node.getOutp());
	}
	
	@Override
	public void caseANoutputIlParam(ANoutputIlParam node) {
		topLevel = false;
		super.caseANoutputIlParam(node);
		IType resolvedType = variableType(node.getValue());
		outputParams.put((AParamVariableReference)node.getOutp(), resolvedType);
		formalParamsInOrder.add((AParamVariableReference)node.getOutp());
	}
	
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		topLevel = false;
		super.caseAInputParamAssignment(node);
		// The input's type is taken from the value expression itself; a null type there is stored
		// as is.
		IType resolvedType = node.getValue().getType();
		inputParams.put((AParamVariableReference)node.getInp(), resolvedType);
		formalParamsInOrder.add((AParamVariableReference)node.getInp());
	}
	
	@Override
	public void caseAInvertedOutputParamAssignment(
			AInvertedOutputParamAssignment node) {
		topLevel = false;
		super.caseAInvertedOutputParamAssignment(node);
		IType resolvedType = variableType(node.getValue());
		outputParams.put((AParamVariableReference)node.getOutp(), resolvedType);
		formalParamsInOrder.add((AParamVariableReference)node.getOutp());
	}
	
	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		topLevel = false;
		super.caseAOutputParamAssignment(node);
		IType resolvedType = variableType(node.getValue());
		outputParams.put((AParamVariableReference)node.getOutp(), resolvedType);
		formalParamsInOrder.add((AParamVariableReference)node.getOutp());
	}
	
	@Override
	public void caseAInLDParamAssignment(AInLDParamAssignment node) {
		topLevel = false;
		super.caseAInLDParamAssignment(node);
		// Only the first ladder input connection determines the type; an assignment with no inputs
		// is not recorded at all.
		if(node.getInputs() != null && !node.getInputs().isEmpty() && node.getInputs().getFirst() != null) {
			IType typeReturned = findParamType(node, ((PNodeReference)node.getInputs().getFirst()).getNodeId());
			// The idable must be an AVarRefIdable wrapping an AParamVariableReference, otherwise
			// these casts throw.
			inputParams.put((AParamVariableReference) ((AVarRefIdable)node.getIdable()).getVariableReference(), typeReturned);
			formalParamsInOrder.add((AParamVariableReference) ((AVarRefIdable)node.getIdable()).getVariableReference());
		}
	}
	
	@Override
	public void caseAOutLDParamAssignment(AOutLDParamAssignment node) {
		topLevel = false;
		super.caseAOutLDParamAssignment(node);
		if(node.getOutputs() != null && !node.getOutputs().isEmpty() && node.getOutputs().getFirst() != null) {			
			IType typeReturned = findParamType(node, ((PNodeReference)node.getOutputs().getFirst()).getNodeId());
			outputParams.put((AParamVariableReference) ((AVarRefIdable)node.getIdable()).getVariableReference(), typeReturned);
			formalParamsInOrder.add((AParamVariableReference) ((AVarRefIdable)node.getIdable()).getVariableReference());
		}
	}	
	
	/**
	 * Resolves a ladder parameter's type by running LDParameterToPrimeInOutGetter over the
	 * enclosing POU call and looking for the in- or out-map entry whose idable leads back to an LD
	 * node with the same id text; the first match's type from IdableTypeGetter is returned,
	 * possibly null.
	 */
	private IType findParamType(TextNode node, TTkIdentifier nodeId) {
		TextNode containingPouCall = Utilities.getContainingPOUCall(node);
		LDParameterToPrimeInOutGetter inoutGetter = new LDParameterToPrimeInOutGetter();
		containingPouCall.apply(inoutGetter);
		// AOutLDParamAssignment, the only other caller, takes the else branch and searches the
		// output map instead.
		if(node instanceof AInLDParamAssignment) {
			Iterator<AParamVariableReference> vit = inoutGetter.getInParamTOPrimeMap().keySet().iterator();
			while(vit.hasNext()) {
				AParamVariableReference avr = vit.next();
				PIdable id = inoutGetter.getInParamTOPrimeMap().get(avr);				
				String currentId = nodeId.getText();
				String valueFromId = Utilities.ReverseUpToPLDNode(id).getNodeId().getText();
				// Ids are compared by exact, case-sensitive text.
				if(currentId.equals(valueFromId)) {
					IdableTypeGetter idTypeGetter = new IdableTypeGetter();
					id.apply(idTypeGetter);
					if(idTypeGetter.getType() != null)
						return idTypeGetter.getType();
					else
						return null;
				}
			}
		}
		else {
			Iterator<AParamVariableReference> vit = inoutGetter.getOutParamTOPrimeMap().keySet().iterator();
			while(vit.hasNext()) {
				AParamVariableReference avr = vit.next();
				PIdable id = inoutGetter.getOutParamTOPrimeMap().get(avr);				
				String currentId = nodeId.getText();
				String valueFromId = Utilities.ReverseUpToPLDNode(id).getNodeId().getText();
				if(currentId.equals(valueFromId)) {
					IdableTypeGetter idTypeGetter = new IdableTypeGetter();
					id.apply(idTypeGetter);
					if(idTypeGetter.getType() != null)
						return idTypeGetter.getType();
					else
						return null;
				}
			}
		}
		// Reached when no entry matches this node id, including when the maps are empty, so the
		// type falls back to BOOL from the internal library.
		return astController.getLibManager().getTypeFromInternalLibraryByName("BOOL");
	}
	
	/**
	 * The call-node overrides from here on descend only while no parameter has been seen, which
	 * lets the visitor enter the call it is applied to but not calls nested in parameter values.
	 */
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		if(topLevel)
			super.caseAFuncLDNode(node);
	}

	@Override
	public void caseACalLDNode(ACalLDNode node) {
		if(topLevel)
			super.caseACalLDNode(node);
	}
	
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		if(topLevel)
			super.caseAFunctionIlOperation(node);
	}
	
	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		if(topLevel)
			super.caseANonFormalCalcIlOperation(node);
	}
	
	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		if(topLevel)
			super.caseANonFormalCalcnIlOperation(node);
	}
	
	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		if(topLevel)
			super.caseANonFormalCalIlOperation(node);
	}
	

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		if(topLevel)
			super.caseAFbInvocationStatement(node);
	}
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		if(topLevel)
			super.caseAFunctionExpression(node);
	}
	
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		if(topLevel)
			super.caseAFormalFuncCallIlOperation(node);
	}
	
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		if(topLevel)
			super.caseACalcIlOperation(node);
	}
	
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		if(topLevel)
			super.caseACalcnIlOperation(node);
	}
	
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		if(topLevel)
			super.caseACalIlOperation(node);
	}
	
	/**
	 * 
	 * @return LinkedHashMap<AParamVariableReference, IType>
	 */
	public LinkedHashMap<AParamVariableReference, IType> getInputParams() {
		// Returns the live map rather than a copy, so changes by a caller alter the collector's
		// own state.
		return inputParams;
	}
	
	/**
	 * 
	 * @return LinkedHashMap<AParamVariableReference, IType>
	 */
	public LinkedHashMap<AParamVariableReference, IType> getOutputParams() {
		return outputParams;
	}

	/**
	 * An operand's type is resolved with OperandTypeGetter; a parameter without an operand yields
	 * null.
	 */
	private IType inputParamType(AInputIlParam param) {
		IType returnType = null;
		if (param.getOperand() != null) {
			OperandTypeGetter opTypeGetter = new OperandTypeGetter(astController);
			param.getOperand().apply(opTypeGetter);
			returnType = opTypeGetter.getType();
		} else {
			param.getIlOperation();
		}
		return returnType;
	}	
	
	// extract the typereference out of the variable reference
	private IType variableType(PVariableReference varRef) {
		IType varRefType = null;
		// Each link of the chain is checked so that a missing value, variable or type gives null
		// instead of an exception.
		if(varRef != null && varRef.getVariable() !=null && varRef.getVariable().getType() != null) {
			varRefType = varRef.getVariable().getType();
		}		
		return varRefType;
	}
	
	/**
	 * Returns the function parameter in order of the occurrence
	 * @return
	 */
	public ArrayList<AParamVariableReference> getFormalParamsInOrder() {
		// Inputs and outputs interleaved in the order they were visited; this is the same list
		// instance the collector fills.
		return formalParamsInOrder;
	}
}
