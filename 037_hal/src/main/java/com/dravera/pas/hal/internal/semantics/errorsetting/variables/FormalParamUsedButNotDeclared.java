/*
 * Reports formal parameters, named in calls or structured initialisers, that don't resolve to a
 * declared variable. During the walk, each call-like node (function expression, FB invocation, LD
 * function or CAL node, IL formal call, CAL, CALC, CALCN) and each user-defined variable or user
 * type is pushed on _callStack on entry and popped on exit. The top of the stack is therefore the
 * innermost enclosing one. Parameter-assignment and struct-element-init cases record in _direction
 * whether the references below them are inputs or outputs. caseAParamVariableReference then adds
 * an input or output "not declared" error naming the parameter and the callee, or clears stale
 * errors of both codes. Unrecognised sections are not walked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.ParamDirection;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;

public class FormalParamUsedButNotDeclared extends ErrorSetter {

	/**
	 * Holds the enclosing call or typed declaration nodes. validCall reads the top, so parameter
	 * references are expected only beneath a pushed node.
	 */
	private Deque<TextNode> _callStack;
	/**
	 * Set by the last parameter or init case entered and never reset. A reference takes the
	 * direction of the nearest such case visited before it.
	 */
	private ParamDirection _direction;

	public FormalParamUsedButNotDeclared(AstController astCtrl)
	{
		super(astCtrl);
		this._callStack = new ArrayDeque<TextNode>();
	}

	@Override
	public void setErrorsFromCollection() {
		// Incremental pass. After the shared parameter helper runs, changed user-defined variables
		// and the nodes behind changed user types are revisited, so their struct initialisers are
		// checked again.
		SetErrorFromCollectionUtils.incrementalParameterEffected(this, _astCtrler);
		
		for (PVariable pVariable : _astCtrler.getDecorationManager().getChangedVars()) {
			if(pVariable instanceof AUserDefinedVariable) {
				pVariable.apply(this);
			}
		}
		
		for (IType pType : _astCtrler.getDecorationManager().getChangedTypes()) {
			if(pType instanceof AUserType) {
				AUserType aUserType = (AUserType) pType;
				aUserType.getNode().apply(this);
			}
		}
	}

	/**
	 * Each in/out pair keeps the stack balanced around the node's children. The case overrides
	 * only delegate to the default traversal.
	 */
	public void inAFunctionExpression(AFunctionExpression node) {
		_callStack.push(node);

	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		super.caseAFunctionExpression(node);
	}

	public void outAFunctionExpression(AFunctionExpression node) {
		popStack();
	}

	public void inAFbInvocationStatement(AFbInvocationStatement node) {
		_callStack.push(node);

	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		super.caseAFbInvocationStatement(node);
	}

	public void outAFbInvocationStatement(AFbInvocationStatement node) {
		popStack();
	}

	public void inAFuncLDNode(AFuncLDNode node) {
		_callStack.push(node);

	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		super.caseAFuncLDNode(node);
	}

	public void outAFuncLDNode(AFuncLDNode node) {
		popStack();
	}

	public void inACalLDNode(ACalLDNode node) {
		_callStack.push(node);

	}

	@Override
	public void caseACalLDNode(ACalLDNode node) {
		super.caseACalLDNode(node);
	}

	public void outACalLDNode(ACalLDNode node) {
		popStack();
	}

	public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		_callStack.push(node);

	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		super.caseAFormalFuncCallIlOperation(node);
	}

	public void outAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		popStack();
	}

	public void inACalcIlOperation(ACalcIlOperation node) {
		_callStack.push(node);

	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		super.caseACalcIlOperation(node);
	}

	public void outACalcIlOperation(ACalcIlOperation node) {
		popStack();
	}

	public void inACalcnIlOperation(ACalcnIlOperation node) {
		_callStack.push(node);

	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		super.caseACalcnIlOperation(node);
	}

	public void outACalcnIlOperation(ACalcnIlOperation node) {
		popStack();
	}

	public void inACalIlOperation(ACalIlOperation node) {
		_callStack.push(node);

	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		super.caseACalIlOperation(node);
	}

	public void outACalIlOperation(ACalIlOperation node) {
		popStack();
	}

	/**
	 * User-defined variables and user types are pushed too, so that references in their struct
	 * initialisers report the declared type name as the callee.
	 */
	public void inAUserDefinedVariable(AUserDefinedVariable node) {
		_callStack.push(node);
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
	}

	public void outAUserDefinedVariable(AUserDefinedVariable node) {
		_callStack.pop();
	}

	public void inAUserType(AUserType node) {
		_callStack.push(node);
	}

	@Override
	public void caseAUserType(AUserType node) {
		super.caseAUserType(node);
	}

	public void outAUserType(AUserType node) {
		_callStack.pop();
	}

	private void popStack() {
		_callStack.pop();
	}

	/**
	 * Finds the name used as the second error parameter. For a user-defined variable or user type
	 * on top, it is the type name behind its user type. For a call node, it is the name that
	 * PouNameGetter reads from the POU found by PouFromCallGetter. It returns null when nothing
	 * resolves. The getter runs on the top node in every case, but its result is used only for
	 * call nodes.
	 */
	private String validCall() {

		PouFromCallGetter getter = new PouFromCallGetter();
		_callStack.peek().apply(getter);

		if (_callStack.peek() instanceof AUserDefinedVariable) {
			if (((AUserDefinedVariable) _callStack.peek()).getUserType() != null
					&& ((AUserDefinedVariable) _callStack.peek()).getUserType().getType() != null
					&& ((AUserDefinedVariable) _callStack.peek()).getUserType().getType().getTypeName() != null) {
				return ((AUserDefinedVariable) _callStack.peek()).getUserType().getType().getTypeName();
			}
		} else if (_callStack.peek() instanceof AUserType) {
			if (((AUserType) _callStack.peek()).getUserType() != null
					&& ((AUserType) _callStack.peek()).getUserType().getType() != null
					&& ((AUserType) _callStack.peek()).getUserType().getType().getTypeName() != null) {
				return ((AUserType) _callStack.peek()).getUserType().getType().getTypeName();
			}
		} else {

			TextNode pou = getter.getPou();

			if (null != pou) {
				PouNameGetter pouNamegetter = new PouNameGetter();
				pou.apply(pouNamegetter);

				if (pouNamegetter.getName() != null)
					return pouNamegetter.getName();
			}
		}

		return null;
	}

	
	/**
	 * Each parameter case sets _direction before calling super, so the parameter reference beneath
	 * it sees the right direction. Inverted and negated outputs count as outputs.
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		_direction  = ParamDirection.INPUT;
		super.caseAInputIlParam(node);
	}
	
	@Override
	public void caseAOutLDParamAssignment(AOutLDParamAssignment node) {
		_direction  = ParamDirection.OUTPUT;
		super.caseAOutLDParamAssignment(node);
	}
	
	@Override
	public void caseAInLDParamAssignment(AInLDParamAssignment node) {
		_direction = ParamDirection.INPUT;
		super.caseAInLDParamAssignment(node);
	}
	
	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {
		_direction = ParamDirection.OUTPUT;
		super.caseAOutputIlParam(node);
	}
	
	@Override
	public void caseANoutputIlParam(ANoutputIlParam node) {
		_direction = ParamDirection.OUTPUT;
		super.caseANoutputIlParam(node);
	}
	
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		_direction = ParamDirection.INPUT;
		super.caseAInputParamAssignment(node);
	}
	
	@Override
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
		_direction = ParamDirection.OUTPUT;
		super.caseAInvertedOutputParamAssignment(node);
	}
	
	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		_direction = ParamDirection.OUTPUT;
		super.caseAOutputParamAssignment(node);
	}

	/**
	 * Struct element initialisers are always treated as inputs.
	 */
	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		_direction = ParamDirection.INPUT;
		super.caseAArrayStructElemInit(node);
	}
	
	@Override
	public void caseAEnumStructElemInit(AEnumStructElemInit node) {
		_direction = ParamDirection.INPUT;
		super.caseAEnumStructElemInit(node);
	}

	@Override
	public void caseALiteralStructElemInit(ALiteralStructElemInit node) {
		_direction = ParamDirection.INPUT;
		super.caseALiteralStructElemInit(node);
	}

	@Override
	public void caseAStructElemInit(AStructElemInit node) {
		_direction = ParamDirection.INPUT;
		super.caseAStructElemInit(node);
	}

	@Override
	public void caseAVarStructElemInit(AVarStructElemInit node) {
		_direction = ParamDirection.INPUT;
		super.caseAVarStructElemInit(node);
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		// Children are visited first. After that, an unresolved reference (getVariable null) under
		// a known callee gets an error, and any other reference has old errors removed.
		super.caseAParamVariableReference(node);
		ArrayList<String> parameter;
		TextPosition position;

		// Example: a call MyFb(Foo := 1) where Foo is not declared. getVariable is null and
		// validCall returns "MyFb", so the parameters become ["Foo", "MyFb"]. The direction is
		// INPUT, so VAR_FORMAL_INPUT_PARAM_NOT_DECL is added. If the callee name can't be found,
		// no error is added and the else branch clears both codes.
		if (node.getVariable() == null && validCall() != null) {
			parameter = new ArrayList<String>();
			parameter.add(node.getName().getText());
			parameter.add(validCall());
			position = Utilities.createTextPositionFromNode(node.getName());

			if (_direction == ParamDirection.OUTPUT) {
				// Graphical-language nodes are tagged with the node id of the nearest enclosing
				// PIdable LD node instead of a text position.
				if(Utilities.isGraphLanguage(node)){
					PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
					node.addError(new IdableTextError(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL, parameter,
							idable.getNodeId().getText()));
				}
				else{
					node.addError(new TextError(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL, parameter, position));
				}
			} else {
				if(Utilities.isGraphLanguage(node)){
					PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
					node.addError(new IdableTextError(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL, parameter,
							idable.getNodeId().getText()));
				}
				else{
					node.addError(new TextError(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL, parameter, position));	
				}
			}

		} 
		else {
				// A resolved reference, or one whose callee is unknown, drops both error codes, so
				// a fix made in an incremental pass clears earlier errors.
				HashSet removeSet = new HashSet<>();
				removeSet.add(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL);
				removeSet.add(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL);
				removeError(node, removeSet);
		}

	}

	/**
	 * Unrecognised elements and sections are not traversed, so parameter references inside them
	 * are never checked.
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node)
	{
		//do nothing
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{
		//do nothing
	}
	
	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
	{
		//do nothing
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{
		//do nothing
	}
}
