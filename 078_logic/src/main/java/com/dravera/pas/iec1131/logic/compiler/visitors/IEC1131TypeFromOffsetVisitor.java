/*
 * Finds one construct in a parsed IEC 1131 syntax tree and classifies it as a variable, function,
 * POU, POU instance, or user-defined type or variable. The construct is either the node that
 * starts at a given line and column, or an identifier with a given text. The visitor walks the
 * tree depth first, and the overrides for declarations, references, parameters, calls, POUs and
 * types each test their name token or node with isRightNode. On a match they fill the shared
 * result fields; later matches overwrite earlier ones and nothing is reset, so one instance serves
 * one lookup. After the walk, callers read the getters, and getSelectedPOU turns the result into a
 * POU id.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.iec1131.logic.utils.VariableScopes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.LinkedList;

public class IEC1131TypeFromOffsetVisitor extends DepthFirstAdapter {
	/**
	 * Line compared with a node's getLine(); if both line and pos are -1, isRightNode switches
	 * from position matching to text matching.
	 */
	private int line;
	/**
	 * Column compared with getPos(); only -1 in both line and pos selects text matching, so -1 in
	 * just one of them still means position matching against that value.
	 */
	private int pos;
	/**
	 * Kind of the matched construct; it stays null if nothing matches, and a later match or a
	 * later branch of the same override can replace it.
	 */
	private LogicTypes _type;
	/**
	 * Declared type name of the match, taken from VarTypes names or HALNavigation.getTypeName;
	 * some branches upper-case it and others, such as struct elements, do not.
	 */
	private String _varType;
	/**
	 * Type behind the match: the declaration's type, or the POU or type node itself when its own
	 * name is matched; getSelectedPOU reads its name for POU instances.
	 */
	private IType _userDefType = null;
	/**
	 * Display name of the match; for a struct element access it is the base variable's first
	 * declared name and the element name joined by a dot.
	 */
	private String _name = null;
	/**
	 * Identifier token of the match; struct element matches leave it unchanged.
	 */
	private TTkIdentifier _nameToken = null;
	/**
	 * Identifier text to look for; completeChecks compares it trimmed and ignoring case, while
	 * text-mode isRightNode and getSelectedPOU use it untrimmed.
	 */
	private String _text;
	/**
	 * Node the caller navigates to: a declaration, reference, var section, call, POU or type node,
	 * depending on which override matched.
	 */
	private TextNode _node = null;
	/**
	 * Scope of a matched PVariable declaration; only setScope assigns it, so matches of other
	 * kinds keep the earlier value.
	 */
	private VariableScopes _scope;
	
	/**
	 * Data type getter built once in the constructor; only caseAUserType reads it.
	 */
	private AvailableDataTypesGetter _adtg = null;
	
	/**
	 * Captures the search target and builds a data type getter from the AST controller of the
	 * project that is active at construction time.
	 */
	public IEC1131TypeFromOffsetVisitor(int line, int pos,String text){
		this.line = line;
		this.pos = pos;
		this._text=text;
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		_adtg = new AvailableDataTypesGetter(AccessHalUtility.getInstance().getASTController(project));
	}
	
	/**
	 * These section overrides only delegate to the adapter. The section kinds matter later, when
	 * setScope reads a declaration's parent.
	 */
	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		super.caseAOrdinaryVariables(node);
	}
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		super.caseAExternalVariables(node);
	}
	
	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		super.caseAGlobalVariables(node);
	}
	
	@Override
	public void caseAInputVariables(AInputVariables node) {
		super.caseAInputVariables(node);
	}
	
	@Override
	public void caseAIOVariables(AIOVariables node) {
		super.caseAIOVariables(node);
	}
	
	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		super.caseAOutputVariables(node);
	}
	
	@Override
	public void caseATempVariables(ATempVariables node) {
		super.caseATempVariables(node);
	}
	
	// With line and pos both -1 an identifier is matched by its text, otherwise by its position.
	private boolean isRightNode(TextNode node){
		boolean returnVal = false;
		// Text mode accepts only TTkIdentifier tokens and compares their text with _text ignoring
		// case. Any identifier with that text matches wherever it is; for example, text "Valve"
		// matches a token "VALVE".
		if (line == -1 && pos == -1) {
			if (node instanceof TTkIdentifier) {
				TTkIdentifier identify = (TTkIdentifier) node;
				if (identify.getText().equalsIgnoreCase(_text)) {
					returnVal = true;
					// A match raises the inherited _stopVisiting flag; the caller still fills in
					// the result fields itself.
					_stopVisiting = true;
				}
				
			}
		} else {
			// Position mode uses the node's own start line and column, so callers that pass a
			// whole declaration, parameter or call node match where that node starts, not where a
			// name inside it starts.
			returnVal = node.getLine() == this.line && node.getPos() == this.pos;
			if (returnVal) {
				_stopVisiting = true;
			}
		}
		
		return returnVal;
	}
	
	/**
	 * Records a declared variable when one of its names equals the trimmed _text and also passes
	 * isRightNode. The text test comes first, so isRightNode and its stop flag run only for names
	 * with that text. In a declaration such as "a, b : INT" each name is checked, and the last
	 * matching name wins.
	 */
	private void completeChecks(String type,PVariable node) {
		LinkedList<TTkIdentifier> names = node.getVarNames();
		if (names != null) {
			for (TTkIdentifier variable: names) {
				// Example: with text " speed " and a name token "SPEED", the text test passes
				// because _text is trimmed and case is ignored; the position test then decides.
				if (variable.getText().equalsIgnoreCase(this._text.trim()) && isRightNode(variable)) {
					_nameToken = variable;
					_type = LogicTypes.L1131_VARIABLE;
					_varType = type;
					_name = variable.getText();
					_node = (node);
					// Scope is derived from the section that directly holds this declaration.
					setScope(node);
				}
			}
		}
	}
	
	/**
	 * Maps the parent section's class to a scope. Temp sections and any other parent leave _scope
	 * unchanged, so it stays null if no earlier match set it.
	 */
	private void setScope(PVariable node){
			if(node.parent() instanceof AInputVariables){
				_scope=VariableScopes.SCOPE_INPUT;
			}else if(node.parent() instanceof AOutputVariables){
				_scope=VariableScopes.SCOPE_OUTPUT;
			}else if(node.parent() instanceof AExternalVariables){
				_scope=VariableScopes.SCOPE_EXTERNAL;
			}else if(node.parent() instanceof AGlobalVariables){
				_scope=VariableScopes.SCOPE_GLOBAL;
			}else if(node.parent() instanceof AIOVariables){
				_scope=VariableScopes.SCOPE_INPUT_OUTPUT;
			}else if(node.parent() instanceof AOrdinaryVariables){
				_scope=VariableScopes.SCOPE_ORDINARY_VAR;
			}
	}
	
	/**
	 * Unlike the PVariable overload, this tests the external declaration node itself rather than
	 * its name token, and it does not touch _scope.
	 */
	private void completeChecks(String type, PExternalVariable node){
		if (node.getName().getText().equalsIgnoreCase(this._text.trim()) && isRightNode(node)) {
			_nameToken = node.getName();
			_type = LogicTypes.L1131_VARIABLE;
			_varType = type;
			_name = node.getName().getText();
			_node = (TextNode)node;
		}
	}
	
	/**
	 * Each variable declaration case visits the children first and then checks the declaration, so
	 * a match on the declaration replaces anything a child recorded in the same walk. The VarTypes
	 * name passed here is what getVarType later returns.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		super.caseABoolVariable(node);
		completeChecks(VarTypes.BOOL.toString(),node);
	}
	
	@Override
	public void caseAIntVariable(AIntVariable node) {
		super.caseAIntVariable(node);
		completeChecks(VarTypes.INT.toString(),node);
	}
	
	@Override
	public void caseAByteVariable(AByteVariable node) {
		super.caseAByteVariable(node);
		completeChecks(VarTypes.BYTE.toString(),node);
	}
	
	/**
	 * Arrays report only the ARRAY name, not their element type.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		super.caseAArrayVariable(node);
		completeChecks(VarTypes.ARRAY.toString(),node);
	}
	
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		super.caseAFEdgeVariable(node);
		completeChecks(VarTypes.FEDGE.toString(),node);
	}
	
	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		super.caseAREdgeVariable(node);
		completeChecks(VarTypes.REDGE.toString(),node);
	}
	
	@Override
	public void caseALintVariable(ALintVariable node) {
		super.caseALintVariable(node);
		completeChecks(VarTypes.LINT.toString(),node);
	}
	
	@Override
	public void caseALwordVariable(ALwordVariable node) {
		super.caseALwordVariable(node);
		completeChecks(VarTypes.LWORD.toString(),node);
	}
	
	/**
	 * Subrange declarations report SUBRANGE, not their base type.
	 */
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		super.caseASubrangeVariable(node);
		completeChecks(VarTypes.SUBRANGE.toString(),node);
	}
	
	@Override
	public void caseATimeVariable(ATimeVariable node) {
		super.caseATimeVariable(node);
		completeChecks(VarTypes.TIME.toString(),node);
	}
	
	/**
	 * TOD declarations report the TIME_OF_DAY name.
	 */
	@Override
	public void caseATodVariable(ATodVariable node) {
		super.caseATodVariable(node);
		completeChecks(VarTypes.TIME_OF_DAY.toString(),node);
	}
	
	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		super.caseAUdintVariable(node);
		completeChecks(VarTypes.UDINT.toString(),node);
	}
	
	@Override
	public void caseAUintVariable(AUintVariable node) {
		super.caseAUintVariable(node);
		completeChecks(VarTypes.UINT.toString(),node);
	}
	
	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		super.caseAUsintVariable(node);
		completeChecks(VarTypes.USINT.toString(),node);
	}
	
	@Override
	public void caseAWordVariable(AWordVariable node) {
		super.caseAWordVariable(node);
		completeChecks(VarTypes.WORD.toString(),node);
	}
	
	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		super.caseAWideStringVariable(node);
		completeChecks(VarTypes.WSTRING.toString(),node);
	}
	
	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		super.caseADateAndTimeVariable(node);
		completeChecks(VarTypes.DATE_AND_TIME.toString(),node);
	}
	
	@Override
	public void caseADateVariable(ADateVariable node) {
		super.caseADateVariable(node);
		completeChecks(VarTypes.DATE.toString(),node);
	}
	
	@Override
	public void caseADintVariable(ADintVariable node) {
		super.caseADintVariable(node);
		completeChecks(VarTypes.DINT.toString(),node);
	}
	
	@Override
	public void caseADwordVariable(ADwordVariable node) {
		super.caseADwordVariable(node);
		completeChecks(VarTypes.DWORD.toString(),node);
	}
	
	/**
	 * Enumerated declarations report ENUM, not the name of the enumeration.
	 */
	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		super.caseAEnumVariable(node);
		completeChecks(VarTypes.ENUM.toString(),node);
	}
	
	@Override
	public void caseARealVariable(ARealVariable node) {
		super.caseARealVariable(node);
		completeChecks(VarTypes.REAL.toString(),node);
	}
	
	@Override
	public void caseASintVariable(ASintVariable node) {
		super.caseASintVariable(node);
		completeChecks(VarTypes.SINT.toString(),node);
	}
	
	@Override
	public void caseAStringVariable(AStringVariable node) {
		super.caseAStringVariable(node);
		completeChecks(VarTypes.STRING.toString(),node);
	}
	
	@Override
	public void caseALrealVariable(ALrealVariable node) {
		super.caseALrealVariable(node);
		completeChecks(VarTypes.LREAL.toString(),node);
	}
	
	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		super.caseAUlintVariable(node);
		completeChecks(VarTypes.ULINT.toString(),node);
	}
	
	/**
	 * Safe external and safe local forms share one VarTypes name per type. The external form is
	 * matched by the position of its declaration node, and the local form by its name tokens.
	 */
	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		super.caseASafeBoolExternalVariable(node);
		completeChecks(VarTypes.SAFEBOOL.toString(),node);
	}
	
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		super.caseASafeBoolVariable(node);
		completeChecks(VarTypes.SAFEBOOL.toString(),node);
	}
	
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		super.caseASafeFEdgeVariable(node);
		completeChecks(VarTypes.SAFEFEDGE.toString(),node);
	}
	
	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		super.caseASafeREdgeVariable(node);
		completeChecks(VarTypes.SAFEREDGE.toString(),node);
	}
	
	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		super.caseASafeByteExternalVariable(node);
		completeChecks(VarTypes.SAFEBYTE.toString(),node);
	}
	
	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		super.caseASafeByteVariable(node);
		completeChecks(VarTypes.SAFEBYTE.toString(),node);
	}
	
	/**
	 * Safe date-and-time declarations report SAFEDATE_AND_TIME in both their local and external
	 * forms.
	 */
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		super.caseASafeDateAndTimeVariable(node);
		completeChecks(VarTypes.SAFEDATE_AND_TIME.toString(),node);
	}
	
	@Override
	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
		super.caseASafeDateAndTimeExternalVariable(node);
		completeChecks(VarTypes.SAFEDATE_AND_TIME.toString(),node);
	}
	
	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		super.caseASafeDateVariable(node);
		completeChecks(VarTypes.SAFEDATE.toString(),node);
	}
	
	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		super.caseASafeDateExternalVariable(node);
		completeChecks(VarTypes.SAFEDATE.toString(),node);
	}
	
	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		super.caseASafeDintVariable(node);
		completeChecks(VarTypes.SAFEDINT.toString(),node);
	}
	
	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		super.caseASafeDintExternalVariable(node);
		completeChecks(VarTypes.SAFEDINT.toString(),node);
	}
	
	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		super.caseASafeDwordVariable(node);
		completeChecks(VarTypes.SAFEDWORD.toString(),node);
	}
	
	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		super.caseASafeDwordExternalVariable(node);
		completeChecks(VarTypes.SAFEDWORD.toString(),node);
	}
	
	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		super.caseASafeIntVariable(node);
		completeChecks(VarTypes.SAFEINT.toString(),node);
	}
	
	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		super.caseASafeIntExternalVariable(node);
		completeChecks(VarTypes.SAFEINT.toString(),node);
	}
	
	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		super.caseASafeLintExternalVariable(node);
		completeChecks(VarTypes.SAFELINT.toString(),node);
	}
	
	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		super.caseASafeLintVariable(node);
		completeChecks(VarTypes.SAFELINT.toString(),node);
	}
	
	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		super.caseASafeLrealVariable(node);
		completeChecks(VarTypes.SAFELREAL.toString(),node);
	}
	
	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		super.caseASafeLrealExternalVariable(node);
		completeChecks(VarTypes.SAFELREAL.toString(),node);
	}
	
	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		super.caseASafeLwordVariable(node);
		completeChecks(VarTypes.SAFELWORD.toString(),node);
	}
	
	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		super.caseASafeLwordExternalVariable(node);
		completeChecks(VarTypes.SAFELWORD.toString(),node);
	}
	
	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		super.caseASafeRealExternalVariable(node);
		completeChecks(VarTypes.SAFEREAL.toString(),node);
	}
	
	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		super.caseASafeRealVariable(node);
		completeChecks(VarTypes.SAFEREAL.toString(),node);
	}
	
	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		super.caseASafeSintVariable(node);
		completeChecks(VarTypes.SAFESINT.toString(),node);
	}
	
	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		super.caseASafeSintExternalVariable(node);
		completeChecks(VarTypes.SAFESINT.toString(),node);
	}
	
	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		super.caseASafeTimeExternalVariable(node);
		completeChecks(VarTypes.SAFETIME.toString(),node);
	}
	
	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		super.caseASafeTimeVariable(node);
		completeChecks(VarTypes.SAFETIME.toString(),node);
	}
	
	/**
	 * Safe TOD declarations report SAFETIME_OF_DAY, just as plain TOD reports TIME_OF_DAY.
	 */
	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		super.caseASafeTodExternalVariable(node);
		completeChecks(VarTypes.SAFETIME_OF_DAY.toString(),node);
	}
	
	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		super.caseASafeTodVariable(node);
		completeChecks(VarTypes.SAFETIME_OF_DAY.toString(),node);
	}
	
	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		super.caseASafeUdintExternalVariable(node);
		completeChecks(VarTypes.SAFEUDINT.toString(),node);
	}
	
	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		super.caseASafeUdintVariable(node);
		completeChecks(VarTypes.SAFEUDINT.toString(),node);
	}
	
	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		super.caseASafeUintExternalVariable(node);
		completeChecks(VarTypes.SAFEUINT.toString(),node);
	}
	
	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		super.caseASafeUintVariable(node);
		completeChecks(VarTypes.SAFEUINT.toString(),node);
	}
	
	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		super.caseASafeUlintExternalVariable(node);
		completeChecks(VarTypes.SAFEULINT.toString(),node);
	}
	
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		super.caseASafeUlintVariable(node);
		completeChecks(VarTypes.SAFEULINT.toString(),node);
	}
	
	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		super.caseASafeUsintVariable(node);
		completeChecks(VarTypes.SAFEUSINT.toString(),node);
	}
	
	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		super.caseASafeUsintExternalVariable(node);
		completeChecks(VarTypes.SAFEUSINT.toString(),node);
	}
	
	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		super.caseASafeWordVariable(node);
		completeChecks(VarTypes.SAFEWORD.toString(),node);
	}
	
	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		super.caseASafeWordExternalVariable(node);
		completeChecks(VarTypes.SAFEWORD.toString(),node);
	}
	
	/**
	 * Classifies a use of a variable by following the reference to its declaration. The
	 * reference's name token is tested only after the children have been visited.
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {
		super.caseAVariableReference(node);
		if (isRightNode(node.getName())) {
			this._nameToken = node.getName();
			_name = node.getName().getText();
			_node = node;
			// An external reference sets only the kind here; if the reference also has a
			// declaration, the branch below refines it.
			if(node.getExternalVariable()!=null){
				_type=LogicTypes.L1131_VARIABLE;
			}
			PVariable var = node.getVariable();
			// With neither an external nor a declaration behind the reference, _type keeps
			// whatever value it had before.
			if(var!=null){
				_userDefType = var.getType();
				_type = LogicTypes.L1131_VARIABLE;
				// A reference that resolves to a declaration inside a function's var section is
				// reported as that function, with the section as the target node.
				if(var.parent() instanceof AFunctionVarSection){
					_type = LogicTypes.L1131_FUNCTION;
					_node = (TextNode) var.parent();
				}
				else if(_userDefType instanceof PSimpleType){
					_varType = HALNavigation.getTypeName(((PSimpleType)_userDefType).getType()).toUpperCase();	
				}
				else if(_userDefType instanceof PPou){
					_varType = VarTypes.POU.toString();	
				}
				else if(_userDefType != null)
					_varType = HALNavigation.getTypeName(_userDefType).toUpperCase();
				// Runs after the branches above, so a function block type turns the match into a
				// POU instance even when the function case had set the kind.
				if(_userDefType instanceof AFunctionblockPou){
					_type = LogicTypes.L1131_POUINSTANCE;
				}
					
			}
		}
	}
	
	/**
	 * Handles an element access such as base.element. Something is recorded only when the
	 * element's parent is a sub-variable reference, and _nameToken is left unchanged here.
	 */
	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		super.caseAStructElemRef(node);
		
		if (isRightNode(node.getName())) {
			Node parent = node.parent();
			if (parent instanceof ASubVariableReference) {
					ASubVariableReference  subVarRef = (ASubVariableReference) parent;
					// The display name joins the first declared name of the base variable's
					// declaration to the element name with a dot. Without a resolved declaration,
					// _name keeps its earlier value.
					if(subVarRef.getVariableReference().getVariable()!=null){
						_name= subVarRef.getVariableReference().getVariable().getVarNames().get(0).getText() 
							+ "." + node.getName();
					}
					
					_node = node;
					_type = LogicTypes.L1131_USERDEFINEDTYPE;
					
				// The element's type name is stored without upper-casing, unlike in variable
				// references.
				this._userDefType = node.getType();
					_varType = HALNavigation.getTypeName(_userDefType);
				}
		}
	}
	
	/**
	 * Handles a declaration whose type is a named user type. The target can be either one of the
	 * variable names or the type name, so the type name token is passed along.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		
		TTkIdentifier userTypeName = node.getUserType().getName();
		LinkedList<TTkIdentifier> names = ((PVariable)node).getVarNames();
		handelUserDefinedVariable(node, node.getType(), userTypeName, names);
	}
	
	private void handelUserDefinedVariable(TextNode node, IType type, TTkIdentifier userTypeName, LinkedList<TTkIdentifier> names) {
	    // Without a names list nothing is recorded, not even a match on the type name.
	    if (names != null) {
            Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
            AstController ast = AccessHalUtility.getInstance().getASTController(project);
            // Builds a fresh data type getter from the active project on each call, separate from
            // the one made in the constructor.
            AvailableDataTypesGetter adtg = new AvailableDataTypesGetter(ast);
            // The type name is tested first. If it is at the position, or in text mode carries the
            // text, the type branch runs and the variable names are not examined.
            if (!isRightNode(userTypeName)) {
                for (TTkIdentifier variable : names) {
                    if (variable.getText().equalsIgnoreCase(this._text.trim()) && isRightNode(variable)) {
                        {
                            // Any type that is not simple, a null type included, reports the fixed
                            // POU name.
                            if(type instanceof PSimpleType){
                                _varType = HALNavigation.getTypeName(((PSimpleType)type).getType()).toUpperCase();
                            }else{
                                _varType = VarTypes.POU.toString();
                            }
                            _nameToken = variable;
                            _type = LogicTypes.L1131_USERDEFINEDVARIABLE;
                            _name = variable.getText();
                            this._userDefType = type;
                            _node = node;
                            // A variable whose type is a user program or function block is an
                            // instance; for example, in "fb1 : MyFb", fb1 becomes a POU instance.
                            if(adtg.getAllUserProgAndFb().contains(_userDefType))
                                _type=LogicTypes.L1131_POUINSTANCE;
                        }
                    }
                }
            } else {
                // The caret is on the type name, so the kind is user-defined type even if the type
                // is unresolved. Name, type and node are filled only for resolved types that are
                // not library elements; for library types they keep their previous values.
                _nameToken = userTypeName;
                _type = LogicTypes.L1131_USERDEFINEDTYPE;
                
                IType type1 = type;
                if(type1!=null && !Utilities.isLibraryElement(type1.getNode(), ast)){
                    _name = userTypeName.getText();
                    _userDefType = type1;
                    // The target node becomes the type's own declaration, not this variable
                    // declaration.
                    _node = _userDefType.getNode();
                    // The kind becomes POU when the type is a user program or function block, or
                    // when the upper-cased, untrimmed _text is among the names returned by
                    // getAllDTsExceptPOUs(true).
                    if(adtg.getAllUserProgAndFb().contains(_userDefType) || adtg.getAllDTsExceptPOUs(true).contains(_text.toUpperCase())) {
                        _type=LogicTypes.L1131_POU;
                    }
                }
                
            }

        }
    }
	
	/**
	 * The POU's own name is tested before its body is visited, so any match recorded while
	 * visiting the body replaces this one. The POU node serves as both its own type and the
	 * target.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		TTkIdentifier pouName = node.getName();
		if (isRightNode(pouName)) {
			this._nameToken = pouName;
			_type= LogicTypes.L1131_POU;
			_varType=VarTypes.FUNCTION_BLOCK.toString();
			_userDefType = node;
			_node = node;
		}
		super.caseAFunctionblockPou(node);
	}
	
	/**
	 * A function section's name is tested after its children; the section is the target node.
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		super.caseAFunctionVarSection(node);
		if (isRightNode(node.getName())) {
			this._nameToken = node.getName();
			_type = LogicTypes.L1131_FUNCTION;
			_node = node;
		}
	}
	
	/**
	 * Tests the name of the enclosing function's section before visiting, with the function
	 * element, not the section, as the target node.
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		if (node.getVarSection() instanceof AFunctionVarSection) {
			AFunctionVarSection section = (AFunctionVarSection) node.getVarSection();
			if (isRightNode(section.getName())) {
				this._nameToken = section.getName();
				_type = LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
		super.caseAFunctionElem(node);
	}
	
	/**
	 * Handles the function name at a call site. Kind and node are set only when ProjectNavigation
	 * finds a POU with that name; otherwise only _nameToken changes.
	 */
	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		if(isRightNode(node.getFunctionName())){
			this._nameToken=node.getFunctionName();
			if(ProjectNavigation.getPOU(_nameToken.getText())!=null){
				_type=LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
		super.caseAFunctionRef(node);
	}
	
	/**
	 * Same pre-order check as the function block case, reporting the PROGRAM name as the type.
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		TTkIdentifier pouName = node.getName();
		if (isRightNode(pouName)) {
			this._nameToken = pouName;
			_type= LogicTypes.L1131_POU;
			_varType=VarTypes.PROGRAM.toString();
			_userDefType = node;
			_node = node;
		}
		super.caseAProgramPou(node);
	}
	
	/**
	 * A structure type is visited at all only when a type definition exists for its id. Without
	 * one, neither the structure nor its members are examined.
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		POU typeDef = ProjectNavigation.getTypeDefinition(node.getId());
		if(typeDef!=null){
			super.caseAStructureType(node);
			TTkIdentifier pouName = node.getName();
			// A matched structure is reported with the same kind and type name that a program
			// gets.
			if (isRightNode(pouName)) {
				this._nameToken = pouName;
				_type= LogicTypes.L1131_POU;
				_varType=VarTypes.PROGRAM.toString();
				_userDefType = node;
				_node = node;
			}
		}
	}
	
	@Override
	public void caseAArrayType(AArrayType node) {
		// Uses the same gate as structures: without a type definition for the id, the array type
		// and its children are skipped.
		POU typeDef = ProjectNavigation.getTypeDefinition(node.getId());
		if(typeDef!=null){
			super.caseAArrayType(node);
			TTkIdentifier pouName = node.getName();
			if (isRightNode(pouName)) {
				this._nameToken = pouName;
				// The array counts as a POU when the type definition's name equals the array's
				// name ignoring case, and as a user-defined type otherwise. For example, a
				// definition named ARR_T that holds array ARR_T gives a POU.
				if(typeDef.getName().equalsIgnoreCase(node.getName().getText())){
					_type= LogicTypes.L1131_POU;
					_varType=VarTypes.PROGRAM.toString();
				}else{
					_type=LogicTypes.L1131_USERDEFINEDTYPE;
					_varType=HALNavigation.getTypeName((IType)node);
				}
				_userDefType = node;
				_node = node;
			}
		}
	}
	
	/**
	 * A user type named at its use. The getter made in the constructor decides whether it names a
	 * user program or function block, which makes it a POU.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		super.caseAUserType(node);
		if (isRightNode(node.getName())) {
			_node = node;
			_nameToken = node.getName();
			_type = LogicTypes.L1131_USERDEFINEDTYPE;
			this._userDefType = node;
			if(_adtg.getAllUserProgAndFb().contains(_userDefType))
				_type=LogicTypes.L1131_POU;
		}
	}
	
	/**
	 * Result accessors read after the walk. Each returns null until some match sets it, and since
	 * not every override sets every field, the values can come from different matches.
	 */
	public IType getUserDefType(){
		return _userDefType;
	}
	
	public LogicTypes getType(){
		return _type;
	}
	
	public String getName(){
		return _name;
	}
	
	public TTkIdentifier getNameToken() {
		return _nameToken;
	}
	
	public String getVarType() {
		return _varType;
	}
	
	public TextNode getNode() {
		return _node;
	}
	
	/**
	 * Set only through setScope, that is, for matched PVariable declarations, including those
	 * reached through call parameters.
	 */
	public VariableScopes getScope(){
		return _scope;
	}
	
	/**
	 * Handles a simple type's name token. Inside a types element that has an id it is a
	 * user-defined type and _varType keeps its earlier value; otherwise it is recorded as a
	 * variable with the type name as _varType.
	 */
	private void completeChecks(PSimpleType node){
		if (isRightNode(node.getName())) {
			_nameToken = node.getName();
			_node = node;
			if(is1131DDT(node)){
				_type = LogicTypes.L1131_USERDEFINEDTYPE;
				_userDefType = node;
			}else {
				_type = LogicTypes.L1131_VARIABLE;
				_userDefType = node;
				_varType = HALNavigation.getTypeName(_userDefType);		
			}
		}
	}
	
	// Walks up to the enclosing types element; a type outside of one is no DDT.
	private boolean is1131DDT(TextNode node){
		// Climbing starts at the parent, so the node itself is never tested; the loop stops at the
		// first ATypesElem or runs past the root to null.
		while(node!=null){
			node = (TextNode) node.parent();
			if(node instanceof ATypesElem)
				break;
		}
		// True only when an enclosing types element was found and it has an id.
		if(node==null || node.getId()==null)
			return false;
		else return true;
	}
	
	/**
	 * Each simple type case visits its children and then runs the shared name check.
	 */
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		super.caseABoolSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		super.caseAIntSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		super.caseAByteSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		super.caseADateAndTimeSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		super.caseADateSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		super.caseADintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		super.caseADwordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		super.caseALintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		super.caseALrealSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		super.caseALwordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		super.caseARealSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		super.caseASintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		super.caseATimeOfDaySimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		super.caseATimeSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		super.caseAUintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		super.caseAUlintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		super.caseAUsintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		super.caseAWordSimpleType(node);
		completeChecks(node);
	}
	
	/**
	 * Safe simple types use the same check as the plain ones.
	 */
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		super.caseASafeBoolSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		super.caseASafeByteSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		super.caseASafeDateSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		super.caseASafeDintSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		super.caseASafeDwordSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		super.caseASafeIntSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		super.caseASafeLintSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		super.caseASafeLwordSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		super.caseASafeRealSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		super.caseASafeSintSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		super.caseASafeUsintSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		super.caseASafeUintSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		super.caseASafeTimeOfDaySimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		super.caseASafeTimeSimpleType(node);
		completeChecks(node);
	}
	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		super.caseASafeUdintSimpleType(node);
		completeChecks(node);
	}
	
	/**
	 * For a POU instance, the id is looked up by the name of the instance's type, otherwise by the
	 * untrimmed _text. For example, with fb1 of type MyFb matched, the lookup is for MyFb.
	 */
	public String getSelectedPOU(){
		if(_type == LogicTypes.L1131_POUINSTANCE){
			return ProjectNavigation.getPOUIDForName(HALNavigation.getTypeName(_userDefType));
		}
		return ProjectNavigation.getPOUIDForName(_text);
	}
	
	/**
	 * External declarations of built-in types are matched by the position of the declaration node,
	 * as in the PExternalVariable overload.
	 */
	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		super.caseABoolExternalVariable(node);
		completeChecks(VarTypes.BOOL.toString(),node);
	}
	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		super.caseAByteExternalVariable(node);
		completeChecks(VarTypes.BYTE.toString(),node);
	}
	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		super.caseADwordExternalVariable(node);
		completeChecks(VarTypes.DWORD.toString(),node);
	}
	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		super.caseAWordExternalVariable(node);
		completeChecks(VarTypes.WORD.toString(),node);
	}
	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		super.caseAIntExternalVariable(node);
		completeChecks(VarTypes.INT.toString(),node);
	}
	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		super.caseALintExternalVariable(node);
		completeChecks(VarTypes.LINT.toString(),node);

	}
	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		super.caseALrealExternalVariable(node);
		completeChecks(VarTypes.LREAL.toString(),node);
	}
	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		super.caseALwordExternalVariable(node);
		completeChecks(VarTypes.LWORD.toString(),node);
	}
	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		super.caseASintExternalVariable(node);
		completeChecks(VarTypes.SINT.toString(),node);
	}
	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		super.caseAStringExternalVariable(node);
		completeChecks(VarTypes.STRING.toString(),node);
	}
	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		super.caseASubrangeExternalVariable(node);
		completeChecks(VarTypes.SUBRANGE.toString(),node);
	}
	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		super.caseATodExternalVariable(node);
		completeChecks(VarTypes.TIME_OF_DAY.toString(),node);
	}
	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		super.caseAUintExternalVariable(node);
		completeChecks(VarTypes.UINT.toString(),node);
	}
	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		super.caseAUsintExternalVariable(node);
		completeChecks(VarTypes.USINT.toString(),node);
	}
	/**
	 * Array externals report only ARRAY, the same as local array declarations.
	 */
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		super.caseAArrayExternalVariable(node);
		completeChecks(VarTypes.ARRAY.toString(),node);
	}
	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		super.caseADateExternalVariable(node);
		completeChecks(VarTypes.DATE.toString(),node);
	}
	@Override
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
		super.caseADateAndTimeExternalVariable(node);
		completeChecks(VarTypes.DATE_AND_TIME.toString(),node);
	}
	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		super.caseADintExternalVariable(node);
		completeChecks(VarTypes.DINT.toString(),node);
	}
	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		super.caseAEnumExternalVariable(node);
		completeChecks(VarTypes.ENUM.toString(),node);
	}
	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		super.caseARealExternalVariable(node);
		completeChecks(VarTypes.REAL.toString(),node);
	}
	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		super.caseATimeExternalVariable(node);
		completeChecks(VarTypes.TIME.toString(),node);
	}
	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		super.caseAUdintExternalVariable(node);
		completeChecks(VarTypes.UDINT.toString(),node);
	}
	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		super.caseAUlintExternalVariable(node);
		completeChecks(VarTypes.ULINT.toString(),node);
	}
	/**
	 * A user-typed external goes through two paths: the shared user-defined handling, then the
	 * plain external check with the resolved type name. The second replaces the kind with variable
	 * whenever the declaration node itself matches.
	 */
	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		super.caseAUserDefinedExternalVariable(node);
		TTkIdentifier userTypeName = node.getUserType().getName();
		// Wrapped in a one-element list because an external declaration carries a single name.
		LinkedList<TTkIdentifier> names = new LinkedList<TTkIdentifier>();
		names.add(node.getName());
		
		handelUserDefinedVariable(node, node.getType(), userTypeName, names);
		// When this check matches, the type name from HALNavigation becomes _varType.
		completeChecks(HALNavigation.getTypeName(node.getType()),node);
	}
	
	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		super.caseAWideStringExternalVariable(node);
		completeChecks(VarTypes.WSTRING.toString(),node);
	}

	/**
	 * Variant for call parameters. The position test runs on the usage node, while the recorded
	 * token, name, node and scope come from the declaration. A usage matches when it sits at the
	 * position and its declaration has a name equal to the trimmed text.
	 */
	private void completeChecks(String type,TextNode paramNode, PVariable varNode ) {
		LinkedList<TTkIdentifier> names = varNode.getVarNames();
		if (names != null) {
			for (TTkIdentifier variable: names) {
				if (variable.getText().equalsIgnoreCase(this._text.trim()) && isRightNode(paramNode)) {
					_nameToken = variable;
					_type = LogicTypes.L1131_VARIABLE;
					_varType = type;
					_name = variable.getText();
					_node = (TextNode) varNode;
					setScope(varNode);
				}
			}
		}
	}
	
	
	
	/**
	 * An IL input parameter can link two declarations: the formal parameter of the called POU and,
	 * for a variable operand, the variable passed in. The operand is checked second, so its
	 * declaration wins if both match.
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		super.caseAInputIlParam(node);
		PVariable var = node.getPouParameterVarDecl();
		
		if(var!=null){
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
		}
		/**check the operand part for the link**/
		POperand operand = node.getOperand();
		// A missing operand, or an operand that is not a variable, leaves only the formal
		// parameter check.
		if(operand!=null){
			if(operand instanceof AVariableOperand){
				AVariableOperand varILOper = (AVariableOperand)operand;
				PVariableReference varref = varILOper.getVariableReference();
				if(varref!=null){
					PVariable variable = varref.getVariable();
					if(variable!=null){
						completeChecks(HALNavigation.getTypeName(variable.getType()), varILOper, variable);
					}
				}
			}
		}
	}
	
	/**
	 * Input assignment in a formal call; only the formal parameter's declaration is resolved, at
	 * the position of the assignment node.
	 */
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		super.caseAInputParamAssignment(node);
		PVariable var = node.getPouParameterVarDecl();
		if(var!=null){
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
		}
	}
	
	/**
	 * IL output parameter: the formal parameter is checked first, then the receiving variable
	 * reference, which wins if both match.
	 */
	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {
		super.caseAOutputIlParam(node);
		PVariable var = node.getPouParameterVarDecl();
		if(var!=null){
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
		}
		PVariableReference operand = node.getValue();
		if(operand!=null){
			PVariable variable = operand.getVariable();
			if(variable!=null){
				completeChecks(HALNavigation.getTypeName(variable.getType()), operand, variable);
			}
		}
	}
	
	/**
	 * Output assignment in a formal call; only the formal parameter's declaration is checked.
	 */
	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		super.caseAOutputParamAssignment(node);
		PVariable var = node.getPouParameterVarDecl();
		if(var!=null){
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
		}
	}
	
	/**
	 * A formal IL function call resolves to the function's definition section. The call node's own
	 * position is tested, and the recorded token is the definition's name token.
	 */
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		super.caseAFormalFuncCallIlOperation(node);
		AFunctionVarSection avarSection = node.getFunctionRef().getFunctionDefinition();
		if (avarSection != null && isRightNode(node)) {
			this._nameToken = avarSection.getName();
			// Kind and target are set only when a POU of that name exists; otherwise only
			// _nameToken changes.
			if(ProjectNavigation.getPOU(_nameToken.getText())!=null){
				_type=LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
	}
	
	/**
	 * Applies the same resolution to a function call inside an expression, with the expression
	 * node as the target.
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		super.caseAFunctionExpression(node);
		AFunctionVarSection avarSection = node.getFunctionRef().getFunctionDefinition();
		if (avarSection != null && isRightNode(node)) {
			this._nameToken = avarSection.getName();
			if(ProjectNavigation.getPOU(_nameToken.getText())!=null){
				_type=LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
	}
	
	@Override
	public void defaultIn(Node node) {
		TextNode txtNode = null;
		if(node instanceof TextNode){
			txtNode = (TextNode) node;
		}
		super.defaultIn(node);
	}
}
