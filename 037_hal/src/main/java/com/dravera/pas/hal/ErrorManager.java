package com.dravera.pas.hal;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ErrorCode;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.ClearErrors;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateExecutionFlowInfo;
import com.dravera.pas.hal.internal.semantics.decorate.il.UpdateJumpsToLabels;
import com.dravera.pas.hal.internal.semantics.errorsetting.RecursionErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILUnreachableCodeChecker;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Finds semantic errors for changed elements using the non-safe error types, then leaves the
 * safe-only types to the safe type manager when one is present.
 */
public class ErrorManager
{

	private final PAspect _ast;
	private final AstController _astCtrler;

	static enum ErrorStep
	{
			STEP1A, STEP99
	}

	static enum ErrorScope
	{
			VISIT, COLLECTION
	} // VISIT-> visit the nodes to find errors, COLLECTION-> get the errors from collection

	public enum ErrorOpType
	{
			DELETE_OP, ADD_MODIFY_OP
	};

	private ErrorSetter[] _setterList;

	/**
	 * Each ErrorType falls in exactly one of these two lists, split on _isSafeErrorType.
	 */
	private static final List<ErrorType> SAFE_ONLY_ERROR_TYPES = Arrays.asList(ErrorType.values()).stream()
			.filter(err -> err._isSafeErrorType)
			.collect(Collectors.toList());

	private static final List<ErrorType> NON_SAFE_ONLY_ERROR_TYPES = Arrays.asList(ErrorType.values()).stream()
			.filter(err -> !err._isSafeErrorType)
			.collect(Collectors.toList());

	public ErrorManager(AstController astCtrler)
	{
		_astCtrler = astCtrler;
		_ast = _astCtrler.getAstRoot();
		setErrorSetters();
	}

	/**
	 * Allocates one slot per ErrorType value, and only when no array exists. Only the constructor
	 * calls this.
	 */
	private void setErrorSetters()
	{
		if (_setterList == null)
			_setterList = new ErrorSetter[ErrorType.values().length];
	}

	/**
	 * Once this is called, getSetterList returns null.
	 */
	public void clearErrorSetters()
	{
		_setterList = null;
	}

	/**
	 * Visit the tree locally to find the semantic errors for the given Ids of PElems
	 * 
	 * @param pElemIds -Ids of PElem(s)
	 * @param opType - It can be delete or add op
	 */
	public void setErrorsInTree(Collection<String> pElemIds, ErrorOpType opType)
	{
		LinkedList<PElem> pElemsToWalk = _astCtrler.getElemById(pElemIds);
		populateErrors(getErrorTypes(), pElemsToWalk, opType);

		// Reconcile safe type errors if POU Manager is present 
		_astCtrler.getSafeTypeManager()
				.ifPresent(manager -> manager.refreshErrors(_astCtrler, SAFE_ONLY_ERROR_TYPES, opType));
	}

	/**
	 * Populate error for the provided types in the collection of PElem(s)
	 * 
	 * @param errorTymesToPopulate
	 * @param pElemsToWalk
	 * @param opType
	 */
	void populateErrors(Collection<ErrorType> errorTymesToPopulate, Collection<PElem> pElemsToWalk,
			ErrorOpType opType)
	{
		for (ErrorType type : errorTymesToPopulate)
		{
			// STEP99 types are always skipped here.
			if (type._step != ErrorStep.STEP99)
			{
				ErrorSetter setter = type.getSetterInstance(_astCtrler, _setterList);
				// Specific step can be ignored
				if (setter == null)
					continue;
				// The order per type is preIterate, visit the elements, gather from the
				// collection, postIterate, then clear. Clear runs last so cached values go before
				// the next type.
				setter.preIterate();
				type.setErrors(setter, pElemsToWalk);
				// A null opType means only the given elements are visited, with no collection
				// pass.
				if (opType != null)
				{
					type.setErrorsFromCollection(setter, opType);
				}
				setter.postIterate();
				setter.clear();
			}
		}
		// Runs after every setter, so it sees all the semantic errors just set. It is skipped when
		// there was nothing to walk.
		if(pElemsToWalk.size() > 0)
		{
		checkIfSyntaxErrorWithinScopeOfSemanticError(pElemsToWalk);
		}
	}

	public ErrorSetter[] getSetterList()
	{
		return _setterList;
	}

	/**
	 * Return all supported non-safe error type(s)
	 *
	 * @return - collection of error types
	 */
	public Collection<ErrorType> getErrorTypes()
	{
		return NON_SAFE_ONLY_ERROR_TYPES;
	}
	
	/*
	*Remove Semantic errors in the scope of Syntactic errors within the collection
	*/
	private void checkIfSyntaxErrorWithinScopeOfSemanticError(Collection<PElem> pElemsToWalk)
	{
		// Keyed by node. If two elements give the same node, the later list replaces the earlier
		// one.
		Map<TextNode,List<ErrorCodes>> nodeErrorsToRemoved = new HashMap<>();
		
		for(PElem pElem: pElemsToWalk)
		{
			if(pElem instanceof APouElem) //POU Types
			{
				PPou pou = ((APouElem)pElem).getPou();
				nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(pou.getVarSection(),pou.getCodeSection()));
			}
			else if(pElem instanceof AFunctionElem) //Function Type
			{
				AFunctionElem functionElem = (AFunctionElem)pElem;
				nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(functionElem.getVarSection(),functionElem.getCodeSection()));
			}
			else //Non-POU Elements
			{
				// Other elements are gathered in a single pass, with no split into var and code
				// sections.
				ErrorCollector errors = new ErrorCollector();
				pElem.apply(errors);
				nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(errors.getSyntaxTextErrors(),errors.getSemanticErrors()));
			}
		}
		// Removal waits until every element has been gathered, so removing errors never changes
		// what a later element collects.
		nodeErrorsToRemoved.forEach((node,codes)-> ErrorSetter.removeError(node, codes));
	}

	private Map<TextNode,List<ErrorCodes>> collectSemanticErrorForRemoval(PSection varSection, PSection codeSection)
	{
		Map<TextNode,List<ErrorCodes>> nodeErrorsToRemoved = new HashMap<>();
		ErrorCollector errors = new ErrorCollector();
		if(Objects.nonNull(varSection))
		{
			varSection.apply(errors);
			nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(errors.getSyntaxTextErrors(), errors.getSemanticErrors()));
			// Clearing stops the var-section errors from being counted again with the code
			// section.
			errors.clear();
		}
		if(Objects.nonNull(codeSection))
		{
			codeSection.apply(errors);
			nodeErrorsToRemoved.putAll(collectSemanticErrorForRemoval(errors.getSyntaxTextErrors(), errors.getSemanticErrors()));
		}
		
		return nodeErrorsToRemoved;
	}
	/**
	 * Collect the semantic errors that lie within the scope of syntax errors
	 */
	private Map<TextNode,List<ErrorCodes>> collectSemanticErrorForRemoval(List<TextError> sytaxErrors, 
			Map<TextNode, HashSet<TextError>> semanticErrors)
	{
		Map<TextNode,List<ErrorCodes>> nodeErrorsToRemoved = new HashMap<>();
		
		// If either input is null, the result is an empty map.
		if(Objects.nonNull(sytaxErrors) && Objects.nonNull(semanticErrors))
		{
			// Recursion and IL unreachable-code errors are never removed, even when they lie
			// inside a syntax error.
			Predicate<TextError> excludingErrorsWithSpecialCase = error -> {
				ErrorCode errorCode = error.getCode();
				return !errorCode.equals(ErrorCodes.RECURSION_CALL)
						&& !errorCode.equals(ErrorCodes.RECURSION_ERROR)
						&& !errorCode.equals(ErrorCodes.IL_UNREACHABLE_CODE);
			};
			
			// error1 is the syntax error and error2 the semantic one. A plain syntax error matches
			// by position range. An idable one matches only an idable semantic error with the same
			// position ID.
			BiFunction<TextError,TextError,Boolean> syntaxErrorsInSemanticPositionPredicate = (error1,error2) -> {
			   if(excludingErrorsWithSpecialCase.test(error2))
			    {
			   // Check if both errors refer to the same position
			   if(!(error1 instanceof IdableTextError))
			    {
			    	if(error1.getPosition().isNodePosWithinRangeOfNode2(error2.getPosition()))
				     {
					return Boolean.TRUE;
				     }
			    }
			    else
			     {
				IdableTextError iError1 = (IdableTextError)error1;
				if(error2 instanceof IdableTextError)
				 {
				   IdableTextError iError2 = (IdableTextError)error2;
				   if(iError1.getPositionID().equals(iError2.getPositionID()))
				    {
				      return Boolean.TRUE;
				    }
				 }
			      }
			   }
			    return Boolean.FALSE; 
			};
			
			// Checks every syntax error against every semantic error on every node. The same code
			// can be added to a node's list more than once, which removeError tolerates.
			sytaxErrors.forEach((syntaxError) -> 
			semanticErrors.forEach((node, errors)-> 
			{
				errors.forEach((semanticError) -> {
					if(syntaxErrorsInSemanticPositionPredicate.apply(syntaxError,semanticError))
					{
						List<ErrorCodes> removeErrorCodes;
						if(nodeErrorsToRemoved.containsKey(node))
						{
							removeErrorCodes = nodeErrorsToRemoved.get(node);
						}
						else
						{
							removeErrorCodes = new ArrayList<>();
						}
						// Assumes every semantic error code is an ErrorCodes constant; any other
						// ErrorCode type throws ClassCastException.
						removeErrorCodes.add((ErrorCodes) semanticError.getCode());
						nodeErrorsToRemoved.put(node,removeErrorCodes);
					}
				});
			}));
		}
		
		return nodeErrorsToRemoved;
	}
	
	/**
	 * Update the decoration information of the "PElem"s with the provided Ids and set recursion errors
	 * 
	 * @param pElemIds -Ids of PElem(s)
	 * @param opType - It can be delete or add op
	 */
	public void setErrorsBeforeDecoration(Collection<String> pElemIds, ErrorOpType opType)
	{
		//Decorate first and do the semantic checks
		if(opType == ErrorOpType.ADD_MODIFY_OP)
		{
			LinkedList<PElem> pElemsToWalk = _astCtrler.getElemById(pElemIds);
			for(PElem element : pElemsToWalk)
			{
				// Kept in this order. The unreachable-code check runs last, after both decorators
				// have updated the element.
				element.apply(new UpdateJumpsToLabels(_astCtrler, _astCtrler.getDecorationManager()));
				element.apply(new UpdateExecutionFlowInfo(_astCtrler, _astCtrler.getDecorationManager()));
				element.apply(new ILUnreachableCodeChecker(_astCtrler));
			}
		}

		// Runs for both op types and over the whole AST, not only the given elements.
		RecursionErrorSetter errorSetter = new RecursionErrorSetter(_astCtrler, opType, pElemIds);
		_ast.apply(errorSetter);
	}
	/**
	 * Clear the errors from the collection of pElem
	 * 
	 * @param pElemIds - Ids of PElem(s)
	 */
	public void cleanTree(Collection<String> pElemIds)
	{
		ClearErrors clearErrors = new ClearErrors();
		LinkedList<PElem> pElemsToWalk = _astCtrler.getElemById(pElemIds);
		for (PElem pElem : pElemsToWalk)
		{
			pElem.apply(clearErrors);
		}
	}

	/**
	 * Reconcile an error that is impacted by a change of a compliance rule.
	 * 
	 * @param complianceRulesArg - Rule change that may impact safety errors
	 */
	public void reconcileComplianceRule(ComplianceRuleChangeEvent complianceRulesArg)
	{
		// Check if error type is impacted and it is a safe type
		ErrorType complianceErrorType = ComplianceRuleErrorUtil.getErrorType(complianceRulesArg.getCRuleType());
	    // If the error type relates to safety refresh any errors rather than removing a given element
		if (complianceErrorType != null && _astCtrler.getSafeTypeManager().isPresent())
		{
			SafePOUManager safePOUManager = _astCtrler.getSafeTypeManager().get();
			// Make sure that we have full refresh of errors
			safePOUManager.requestFullScope();
			// Only add / modify operation      
			safePOUManager.refreshErrors(_astCtrler, Collections.singletonList(complianceErrorType), ErrorOpType.ADD_MODIFY_OP);	
		}		
	}
}
