/*
 * Collects variable-name completions for the ladder-diagram element a visit reaches, keyed by the
 * text to insert and valued by its type name. Each case method picks which variable sections of
 * the POU's instance tree to search, takes the leaf nodes from them, and filters them by the type
 * the element needs. Contacts and coils need BOOL, comparison blocks need a type compatible with
 * their operands, call blocks need the very type their reference points to, and prime inputs and
 * outputs need the type of the matching call parameter. Results pile up in one map shared by every
 * visit on the same instance, and getCompletionsFound returns them sorted by name.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContentAssistVarCompletionVisitor extends AnalysisAdapter {

	private final AstController _astCtrler;
	/**
	 * Insertion-ordered map from completion text to type name. It is never cleared, so visiting
	 * several nodes with one instance merges their results, and a repeated name keeps its first
	 * position but takes the latest type name.
	 */
	private LinkedHashMap<String, String> _prefixToValidCompletionsMap = new LinkedHashMap<String, String>();
	/**
	 * Instance-tree root for the POU resolved in the constructor; every case method searches its
	 * leaves, so all completions come from that one POU.
	 */
	private IITNode _itRootForPOU;
	private static final String TRUE = "TRUE";
	private static final String FALSE = "FALSE";
	private PElem _pou;

	/**
	 * <p>Create new visitor for content assist.</p>
	 * @param astCtrler - current {@link AstController}.
	 * @param lastPouId - id of the pou.
	 */
	public ContentAssistVarCompletionVisitor(AstController astCtrler, String lastPouId) {
		_astCtrler = astCtrler;
		// The POU is looked up by id first because the instance tree below is requested for that
		// element.
		_pou = _astCtrler.getElemById(lastPouId);
		_itRootForPOU = astCtrler.getDegeneratedInstanceTreeProxy().getITFor(_pou, false, true);
	}

	/** {@inheritDoc} */
	@Override
	public void caseANOCLDNode(ANOCLDNode node) {
		processContact();
	}

	private void processContact() {
		ArrayList<VarContextGetter.VariableContext> contexts = new ArrayList<VarContextGetter.VariableContext>();
		contexts.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		// Contacts search only OUTPUT_VAR, with no second context list, and keep only BOOL leaves.
		getCompletionOfTypeBool(ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, contexts, null));

		// TRUE and FALSE are always offered for contacts, typed with the name of the internal
		// library's BOOL type.
		_prefixToValidCompletionsMap.put(TRUE, _astCtrler.getLibManager()
				.getTypeFromInternalLibraryByName("BOOL").getTypeName());
		_prefixToValidCompletionsMap.put(FALSE, _astCtrler.getLibManager()
				.getTypeFromInternalLibraryByName("BOOL").getTypeName());
	}

	/**
	 * Adds each leaf whose elementary type counts as BOOL, under the name from
	 * getCorrectVariableName, which receives both the elementary and the full type; leaves with no
	 * elementary type are skipped.
	 */
	private void getCompletionOfTypeBool(TreeMap<String, IITNode> treeMap) {
		ITNodeTypeGetter tnTypeGetter = new ITNodeTypeGetter(_astCtrler);
		for (Map.Entry<String, IITNode> elementNode : treeMap.entrySet()) {
			IITNode node = elementNode.getValue();
			// One getter serves all entries, so it is reset before each apply to keep the previous
			// leaf's type from carrying over.
			tnTypeGetter.reset();
			node.getASTNode().apply(tnTypeGetter);
			IType iType = tnTypeGetter.getElementaryIType();
			if (iType != null) {
				if (TypeRoleChecker.getInstance().isBool(iType)) {
					String phaseString = ContentAssistCompletionUtils.getCorrectVariableName(elementNode.getKey(), iType,
							tnTypeGetter.getIType());
					_prefixToValidCompletionsMap.put(phaseString, iType.getTypeName());
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void caseANCCLDNode(ANCCLDNode node) {
		processContact();
	}

	/** {@inheritDoc} */
	@Override
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
		processContact();
	}

	/** {@inheritDoc} */
	@Override
	public void caseAPTSCLDNode(APTSCLDNode node) {
		processContact();
	}

	/** {@inheritDoc} */
	@Override
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
		processContact();
	}

	/** {@inheritDoc} */
	@Override
	public void caseANTSCLDNode(ANTSCLDNode node) {
		processContact();
	}

	/** {@inheritDoc} */
	@Override
	public void caseACoilLDNode(ACoilLDNode node) {
		processCoils();
	}

	/**
	 * Coils search with INPUT_VAR as the first context list and six other sections as the second,
	 * the same pair used for prime outputs, then keep only BOOL leaves.
	 */
	private void processCoils() {
		ArrayList<VarContextGetter.VariableContext> inVarSec = new ArrayList<VarContextGetter.VariableContext>();
		inVarSec.add(VarContextGetter.VariableContext.INPUT_VAR);
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		outVarSec.add(VarContextGetter.VariableContext.IN_OUT_VAR);
		outVarSec.add(VarContextGetter.VariableContext.TEMP_VAR);
		outVarSec.add(VarContextGetter.VariableContext.LOCAL_VAR);
		outVarSec.add(VarContextGetter.VariableContext.EXTERNAL_VAR);
		outVarSec.add(VarContextGetter.VariableContext.FUNC_RET_VAR);
		getCompletionOfTypeBool(ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, inVarSec, outVarSec));
	}

	/** {@inheritDoc} */
	@Override
	public void caseASCoilLDNode(ASCoilLDNode node) {
		processCoils();

	}

	/** {@inheritDoc} */
	@Override
	public void caseANCoilLDNode(ANCoilLDNode node) {
		processCoils();
	}

	/** {@inheritDoc} */
	@Override
	public void caseARSCoilLDNode(ARSCoilLDNode node) {
		processCoils();
	}

	/** {@inheritDoc} */
	@Override
	public void caseAGtLDNode(AGtLDNode node) {
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				null);

		// Ordering comparisons pass false, so only leaves whose type is both compatible with the
		// operands' type and elementary are offered.
		getCompareCompletions(
				Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand()),
				treeMap, false);
	}

	/** {@inheritDoc} */
	@Override
	public void caseAGeLDNode(AGeLDNode node) {
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				null);

		getCompareCompletions(
				Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand()),
				treeMap, false);
	}

	/**
	 * Filters leaves against iType, the type derived from both operands. With no iType, every leaf
	 * with a known type is offered under its full type. Otherwise the leaf's elementary type
	 * replaces its full type when iType is elementary. With typeCompatibility false, a leaf is
	 * then kept only if compatible and elementary. With true, it is kept if compatible and not an
	 * AFunctionblockPou, or else if compatible and elementary. An incompatible leaf adds nothing
	 * in either mode.
	 */
	private void getCompareCompletions(IType iType, TreeMap<String, IITNode> treeMap, boolean typeCompatibility) {
		TypeCompatibilityChecker typeChecker = new TypeCompatibilityChecker(_astCtrler);
		ITNodeTypeGetter tnTypeGetter = new ITNodeTypeGetter(_astCtrler);
		for (Map.Entry<String, IITNode> elementNode : treeMap.entrySet()) {
			IITNode node = elementNode.getValue();
			tnTypeGetter.reset();
			node.getASTNode().apply(tnTypeGetter);
			IType temp = tnTypeGetter.getIType();
			if (temp != null) {
				if (iType != null) {
					if (TypeRoleChecker.getInstance().isAnyElementary(iType)) {
						temp = tnTypeGetter.getElementaryIType();
					}
					// This branch takes every leaf that does not meet the true-mode rule, adds it
					// only when compatible and elementary, and skips the put below.
					if (!typeCompatibility || !typeChecker.isTypeCompatible(temp, iType) || temp instanceof AFunctionblockPou) {
						if (typeChecker.isTypeCompatible(temp, iType) && TypeRoleChecker.getInstance().isAnyElementary(temp)) {
							_prefixToValidCompletionsMap.put(ContentAssistCompletionUtils.getCorrectVariableName(elementNode.getKey(), temp, tnTypeGetter.getIType()), temp.getTypeName());
						}
						continue;
					}
					// Reached only with typeCompatibility true, a compatible type and a type that
					// is not a function-block POU.
					_prefixToValidCompletionsMap.put(ContentAssistCompletionUtils.getCorrectVariableName(elementNode.getKey(), temp, tnTypeGetter.getIType()), temp.getTypeName());
				} else {
					// Without an operand type there is nothing to filter against, so temp is
					// passed as both the elementary and the full type.
					_prefixToValidCompletionsMap.put(ContentAssistCompletionUtils.getCorrectVariableName(elementNode.getKey(), temp, temp), temp.getTypeName());
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void caseALtLDNode(ALtLDNode node) {
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				null);
		getCompareCompletions(
				Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand()),
				treeMap, false);
	}

	/** {@inheritDoc} */
	@Override
	public void caseALeLDNode(ALeLDNode node) {
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				null);

		getCompareCompletions(
				Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand()),
				treeMap, false);
	}

	/** {@inheritDoc} */
	@Override
	public void caseAEqLDNode(AEqLDNode node) {
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				null);
		// Equality and inequality pass true, so compatible non-elementary types are offered as
		// well, except function-block POUs.
		getCompareCompletions(
				Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand()),
				treeMap, true);
	}

	/** {@inheritDoc} */
	@Override
	public void caseANeLDNode(ANeLDNode node) {
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				null);
		getCompareCompletions(
				Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand()),
				treeMap, true);

	}

	/** {@inheritDoc} */
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		// The empty list is passed as the first context list and the LOCAL_VAR list as the second.
		ArrayList<VarContextGetter.VariableContext> inVarSec = new ArrayList<VarContextGetter.VariableContext>();
		inVarSec.add(VarContextGetter.VariableContext.LOCAL_VAR);
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				inVarSec);

		if (treeMap.entrySet() != null
				&& treeMap.entrySet().size() > 0) {
			// Without a type reference there is no type to match, so the map is left unchanged.
			if (node.getTyperef() == null) {
				return;
			}
			// The cast throws ClassCastException if the typeref is of another node kind.
			ATypeRefIdable calRef = (ATypeRefIdable) node.getTyperef();
			if (calRef.getTypeReference() == null) {
				return;
			}
			IType elementaryType = calRef.getTypeReference().getType();
			if (elementaryType != null) {
				ITNodeTypeGetter tnTypeGetter = new ITNodeTypeGetter(_astCtrler);
				for (Map.Entry<String, IITNode> elementNode : treeMap.entrySet()) {
					IITNode identifier = elementNode.getValue();
					tnTypeGetter.reset();
					identifier.getASTNode().apply(tnTypeGetter);
					IType temp = tnTypeGetter.getElementaryIType();

					// Matching is by object identity, not by compatibility: only leaves whose
					// elementary type is the very instance the call references are offered. They
					// are added under their raw key, without getCorrectVariableName.
					if (temp != null && temp == elementaryType) {
						String name = elementNode.getKey();
						_prefixToValidCompletionsMap.put(name, temp.getTypeName());
					}
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		//Not handling
	}

	/** {@inheritDoc} */
	@Override
	public void caseAJmpLDNode(AJmpLDNode node) {
		// Not handled.
	}

	/** {@inheritDoc} */
	@Override
	public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
		// The prime input's first output is taken as its link to the enclosing POU call; if no
		// call contains it, nothing is added.
		TextNode textNode = (TextNode) node.getNodeOutputs().get(0);
		TextNode gcpNode = Utilities.getContainingPOUCall(textNode);
		if (gcpNode == null) {
			return;
		}
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, outVarSec,
				null);
		// The getter maps each input parameter reference of the call to its prime node. The
		// parameter whose prime is this node's idable, compared by identity, gives the expected
		// type.
		LDParameterToPrimeInOutGetter primeInGetter = new LDParameterToPrimeInOutGetter();
		gcpNode.apply(primeInGetter);
		IType iType = null;
		for (AParamVariableReference paramRef : primeInGetter.getInParamTOPrimeMap().keySet()) {
			if (primeInGetter.getInParamTOPrimeMap().get(paramRef) == node.getIdable()) {
				if (paramRef.getVariable() != null) {

					iType = paramRef.getVariable().getType();
					// Only the first matching parameter with a resolved variable contributes; a
					// match whose variable is null is passed over and the search goes on.
					_prefixToValidCompletionsMap.putAll(ContentAssistCompletionUtils.getCompatibleCompletions(_astCtrler, treeMap,
							iType, true));
					break;
				}
			}
		}

		// TRUE and FALSE are added only when that parameter's type is BOOL. If no parameter
		// matched, iType stays null and nothing at all is added.
		if (iType != null && TypeRoleChecker.getInstance().isBool(iType)) {
			_prefixToValidCompletionsMap.put(TRUE, _astCtrler.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL").getTypeName());
			_prefixToValidCompletionsMap.put(FALSE, _astCtrler.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL").getTypeName());
		}
	}

	/** {@inheritDoc} */
	@Override
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
		// Follows the prime input case, but starts from the node's first input, searches the same
		// sections as coils, and matches against output parameters.
		TextNode textNode = (TextNode) node.getNodeInputs().get(0);
		TextNode gcpNode = Utilities.getContainingPOUCall(textNode);
		if (gcpNode == null) {
			return;
		}
		ArrayList<VarContextGetter.VariableContext> inVarSec = new ArrayList<VarContextGetter.VariableContext>();
		inVarSec.add(VarContextGetter.VariableContext.INPUT_VAR);
		ArrayList<VarContextGetter.VariableContext> outVarSec = new ArrayList<VarContextGetter.VariableContext>();
		outVarSec.add(VarContextGetter.VariableContext.OUTPUT_VAR);
		outVarSec.add(VarContextGetter.VariableContext.IN_OUT_VAR);
		outVarSec.add(VarContextGetter.VariableContext.TEMP_VAR);
		outVarSec.add(VarContextGetter.VariableContext.LOCAL_VAR);
		outVarSec.add(VarContextGetter.VariableContext.EXTERNAL_VAR);
		outVarSec.add(VarContextGetter.VariableContext.FUNC_RET_VAR);
		TreeMap<String, IITNode> treeMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, inVarSec, outVarSec);
		LDParameterToPrimeInOutGetter primeOutGetter = new LDParameterToPrimeInOutGetter();
		gcpNode.apply(primeOutGetter);

		IType iType = null;
		for (AParamVariableReference paramRef : primeOutGetter.getOutParamTOPrimeMap().keySet()) {

			if (primeOutGetter.getOutParamTOPrimeMap().get(paramRef) == node.getIdable()) {
				if (paramRef.getVariable() != null) {
					iType = paramRef.getVariable().getType();
					break;
				}
			}
		}

		// With no matching output parameter there is no type to check, so nothing is added; no
		// literals are offered for outputs.
		if (iType == null) {
			return;
		}
		_prefixToValidCompletionsMap.putAll(ContentAssistCompletionUtils.getCompatibleCompletions(_astCtrler, treeMap,
				iType, false));
	}

	/**
	 * <p>Retrieve completions found for current node.</p>
	 * @return list of variable completions.
	 */
	public Map<String, String> getCompletionsFound() {
		// Returns a new sorted copy, so callers see the results in name order while the stored map
		// keeps its insertion order.
		return sortByKeys(_prefixToValidCompletionsMap);
	}

	/**
	 * Sorts keys in natural String order, which is case-sensitive: keys "b", "TRUE" and "A" come
	 * out as "A", "TRUE", "b", because upper-case letters sort before lower-case ones. Each value
	 * stays paired with its key.
	 */
	private Map<String, String> sortByKeys(Map<String, String> map) {
		List<String> keys = new LinkedList<String>(map.keySet());
		Collections.sort(keys);

		Map<String, String> sortedMap = new LinkedHashMap<String, String>();
		for (String key : keys) {
			sortedMap.put(key, map.get(key));
		}

		return sortedMap;
	}

}
