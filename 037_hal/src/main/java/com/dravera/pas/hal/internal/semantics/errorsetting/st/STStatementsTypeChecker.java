/*
 * Checks the types used in ST statements and attaches a TextError to the node at fault.
 * Assignments must convert to the target, FOR headers must use integer types that fit the control
 * variable, loop and IF conditions must be BOOL, and a CASE selector must be integer or enumerated
 * with matching branch labels. Each check first removes its own error code from the node, so a
 * rerun replaces old results instead of adding to them. Only elements in the accumulated update
 * set are visited, and the shared helpers are reset after each pass.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeConvertableStatus;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 
 * This checker determines whether the type(s) in different statements are
 * consistent with the IEC1131 rules.
 *
 */
public class STStatementsTypeChecker extends ErrorSetter {
	
	public STStatementsTypeChecker(AstController theAstCtrler) {
		super(theAstCtrler);
	}
	
	/**
	 * Field initializers run after super(theAstCtrler), so _astCtrler is already set when both
	 * helpers are built; both are shared by every check in a pass and reset in postIterate.
	 */
	final TypeCompatibilityChecker _typeChecker = new TypeCompatibilityChecker(_astCtrler);
	private final PrintableTypeNameGetter _nameGetter = new PrintableTypeNameGetter(_astCtrler);
	
	@Override
	public void setErrorsFromCollection() {
		// The ids come from the decoration manager's accumulated set; each resolved element is
		// walked with this visitor, and the case methods reach nested statements through their
		// super calls.
		HashSet setIds = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
		for (Iterator iterator = _astCtrler.getElemById(setIds).iterator(); iterator.hasNext();) {
			PElem statement = (PElem) iterator.next();
			statement.apply(this);
		}
	}
		
	@Override
	protected void postIterate() {
		super.postIterate();
		_nameGetter.reset();
		_typeChecker.reset();
	}
	
	@Override
	public void caseAAssignmentStatement(
			AAssignmentStatement theAssignmentStatement) {
		// Removed before anything else, so an assignment that now type checks, or whose types are
		// unknown, keeps no stale mismatch.
		removeError(theAssignmentStatement, ErrorCodes.ST_ASSIGN_TYPE_MISMATCH);
		
		PExpression expression = theAssignmentStatement.getExpression();
		IType valueType = expression.getType();
		VariableRefTypeRetriever varRefTypeRetriever = new VariableRefTypeRetriever(_astCtrler);
		theAssignmentStatement.getVariableReference().apply(varRefTypeRetriever);
		// The target's type comes from a VariableRefTypeRetriever applied to the reference, not
		// from a getType call on the node.
		IType lhType = varRefTypeRetriever.getType();
		
		// With either type unknown no mismatch is reported; the old error has already been
		// removed.
		if (lhType != null && valueType != null) {
			TypeConvertableStatus transformation = _typeChecker.isTypeConvertable(valueType, lhType);
			// The value type is passed as source and the target type as destination, so the
			// message names the value type first.
			analyseConvertionResult(transformation, theAssignmentStatement, valueType, lhType, ErrorCodes.ST_ASSIGN_TYPE_MISMATCH);
		}
	}
	
	@Override
	public void caseAForStatement(AForStatement theForStatement) {
		// Calling super first checks the statements inside the loop body before the header.
		super.caseAForStatement(theForStatement);
		
		VariableRefTypeRetriever varRefTypeRetriever = new VariableRefTypeRetriever(_astCtrler);
		theForStatement.getVariableReference().apply(varRefTypeRetriever);
		IType ctrlRefType = varRefTypeRetriever.getType();
		
		// init
		IType initType = theForStatement.getForList().getFrom().getType();
		// Each header error is cleared before its type is read, so stale errors go even when the
		// type is now unknown.
		removeError(theForStatement.getForList().getFrom(), ErrorCodes.ST_FOR_CTRL_INIT_TYPE_MISMATCH);
		// final
		IType finalType = theForStatement.getForList().getTo().getType();
		removeError(theForStatement.getForList().getTo(), ErrorCodes.ST_FOR_CTRL_FINAL_TYPE_MISMATCH);
		// increment
		IType incType = null;
		// BY is optional; without it incType stays null and the increment is skipped in both the
		// ANY_INT and the conversion checks.
		if (theForStatement.getForList().getBy() != null) {
			removeError(theForStatement.getForList().getBy(), ErrorCodes.ST_FOR_CTRL_INC_TYPE_MISMATCH);
			incType = theForStatement.getForList().getBy().getType();
		}
		
		// Using |= rather than || makes every checkAnyInt call run, so each header part that is
		// not an integer gets its own error instead of only the first.
		boolean anyINTError = false;
		anyINTError |= checkAnyInt(theForStatement.getVariableReference(), ctrlRefType, ErrorCodes.ST_FOR_CTRL_TYPE_ANYINT);
		anyINTError |= checkAnyInt(theForStatement.getForList().getFrom(), initType, ErrorCodes.ST_FOR_INIT_EXPRESSION_TYPE_ANYINT);
		anyINTError |= checkAnyInt(theForStatement.getForList().getTo(), finalType, ErrorCodes.ST_FOR_FINAL_EXPRESSION_TYPE_ANYINT);	
		if (incType != null) {
			anyINTError |= checkAnyInt(theForStatement.getForList().getBy(),incType, ErrorCodes.ST_FOR_INC_EXPRESSION_TYPE_ANYINT);	
		}
		
		// Conversion checks run only when no header part failed the ANY_INT check; otherwise only
		// the ANY_INT errors are shown.
		if (!anyINTError) {			
			if ((ctrlRefType != null) && (initType != null)) {	
				TypeConvertableStatus transform1 = _typeChecker.isTypeConvertable(initType, ctrlRefType);
				// The message lists the control variable type first and the initial value type
				// second.
				analyseConvertionResult(transform1, theForStatement.getForList().getFrom(),ctrlRefType,initType,ErrorCodes.ST_FOR_CTRL_INIT_TYPE_MISMATCH);
			}
			
			if ((ctrlRefType != null) && (incType != null)) {	
				TypeConvertableStatus transform2 = _typeChecker.isTypeConvertable(incType, ctrlRefType);
				analyseConvertionResult(transform2, theForStatement.getForList().getBy(),ctrlRefType,incType,ErrorCodes.ST_FOR_CTRL_INC_TYPE_MISMATCH);	
			}
			
			// The final value uses isTypeCompatible, a plain yes or no, so unlike the initial
			// value and increment it has no warning level.
			if ((ctrlRefType != null) && (finalType != null)) {
				if (_typeChecker.isTypeCompatible(ctrlRefType, finalType) == false) {
					createError(theForStatement.getForList().getTo(), ctrlRefType, finalType, ErrorCodes.ST_FOR_CTRL_FINAL_TYPE_MISMATCH);
				}
			} 
		}
	}
	/**
	 * This method returns true in case of an error.
	 * @param statementOrExpression
	 * @param theType
	 * @param errCode
	 * @return
	 */
	private boolean checkAnyInt(TextNode statementOrExpression, IType theType, ErrorCodes errCode) {
		// All four ANY_INT codes are cleared, not only errCode, so the node carries no stale
		// ANY_INT error of any kind before it is checked again.
		removeError(statementOrExpression, ErrorCodes.ST_FOR_INIT_EXPRESSION_TYPE_ANYINT);
		removeError(statementOrExpression, ErrorCodes.ST_FOR_INC_EXPRESSION_TYPE_ANYINT);
		removeError(statementOrExpression, ErrorCodes.ST_FOR_FINAL_EXPRESSION_TYPE_ANYINT);
		removeError(statementOrExpression, ErrorCodes.ST_FOR_CTRL_TYPE_ANYINT);
		
		if (theType != null) {
			UserDefinedResolver udtHandler = new UserDefinedResolver(_astCtrler);
			// The resolver looks through user-defined types to an elementary or aggregate type.
			theType.recogniseType(udtHandler);	
			
			// Any aggregate type is reported, since the check accepts only elementary integer
			// types here.
			if (udtHandler.getAggregateType() != null){
				createTypeError(statementOrExpression, theType, errCode);
				return true;
			} else {				
				if ((udtHandler.getElementaryIType() != null) || (udtHandler.getAggregateType() != null)) {
					TypeRoleChecker checker = TypeRoleChecker.getInstance();
					// An elementary type outside the ANY_INT role is reported and the method
					// returns true, which stops the conversion checks in caseAForStatement.
					if (checker.isAnyInt(udtHandler.getElementaryIType()) == false) {
						createTypeError(statementOrExpression, theType, errCode);	
						return true;
					}
				}
			}
		}
		// A null or unresolved type yields false, so no ANY_INT error is set and the caller's null
		// checks decide what follows.
		return false;
	}
	
	@Override
	public void caseAIfPart(AIfPart theIfPart){
		super.caseAIfPart(theIfPart);

		// A null condition is skipped entirely, including the error removal.
		if (theIfPart.getCond() != null) {
			removeError(theIfPart.getCond(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			
			// The old error is already gone, so a condition whose type cannot be determined ends
			// with no BOOL error.
			if (theIfPart.getCond().getType() != null) {
				checkBool(theIfPart.getCond(), theIfPart.getCond().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			}
		}
	}
	
	@Override
	public void caseAElsifPart(AElsifPart theElsIfPart){
		super.caseAElsifPart(theElsIfPart);

		if (theElsIfPart.getCond() != null) {
			removeError(theElsIfPart.getCond(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			
			if (theElsIfPart.getCond().getType() != null) {
				checkBool(theElsIfPart.getCond(), theElsIfPart.getCond().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			}
		}
	}
	
	@Override
	public void caseAWhileStatement(AWhileStatement theWhileStatement){
		super.caseAWhileStatement(theWhileStatement);

		if (theWhileStatement.getExpression() != null) {
			removeError(theWhileStatement.getExpression(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			
			if (theWhileStatement.getExpression().getType() != null) {
				checkBool(theWhileStatement.getExpression(), theWhileStatement.getExpression().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			}
		}
	}
	
	@Override
	public void caseARepeatStatement(ARepeatStatement theRepeatStatement){
		super.caseARepeatStatement(theRepeatStatement);

		if (theRepeatStatement.getExpression() != null) {
			removeError(theRepeatStatement.getExpression(), (ErrorCodes.ST_CONDITION_EXPRESSION_BOOL));
			
			if (theRepeatStatement.getExpression().getType() != null) {
				checkBool(theRepeatStatement.getExpression(), theRepeatStatement.getExpression().getType(), ErrorCodes.ST_CONDITION_EXPRESSION_BOOL);
			}
		}
	}
	
	/**
	 * This method returns true in case of an error.
	 * @param theExpression
	 * @param theType
	 * @param theErrCode
	 * @return
	 */
	private boolean checkBool(TextNode theExpression, IType theType,
			ErrorCodes theErrCode) {
		if (theType != null) {
			UserDefinedResolver udtHandler = new UserDefinedResolver(_astCtrler);
			theType.recogniseType(udtHandler);	
			
			// As in checkAnyInt, any aggregate type fails at once.
			if (udtHandler.getAggregateType() != null){
				createTypeError(theExpression, theType, theErrCode);
				return true;
			} else {				
				if (udtHandler.getElementaryIType() != null) {
					TypeRoleChecker checker = TypeRoleChecker.getInstance();
					// An elementary type that is not BOOL, such as an integer, is reported.
					if (checker.isBool(udtHandler.getElementaryIType()) == false) {
						createTypeError(theExpression, theType, theErrCode);							
						return true;
					}
				}
			}
		}
		// False means the type is BOOL, null or unresolved.
		return false;
	}
	
	@Override
	public void caseACaseStatement(ACaseStatement theCaseStatement){
		super.caseACaseStatement(theCaseStatement);

		if (theCaseStatement.getExpression() != null) {
			removeError(theCaseStatement.getExpression(), ErrorCodes.ST_CASE_SELECTOR_TYPE);
			
			if (theCaseStatement.getExpression().getType() != null) {	
				// Branch labels are compared only when the selector is acceptable; a bad selector
				// shows just its own error.
				if (checkAnyINTOrEnum(theCaseStatement.getExpression(), theCaseStatement.getExpression().getType(), ErrorCodes.ST_CASE_SELECTOR_TYPE) == false) {
					checkSelectorAgainstBranch(theCaseStatement.getExpression().getType(), theCaseStatement);
				}
			}
		}
	}
	/**
	 * Assumes that selector type is compatible. 
	 * @param selectorType
	 * @param theCaseStatement
	 */
	private void checkSelectorAgainstBranch(final IType selectorType,
			ACaseStatement theCaseStatement) {

		// result: either undef, or float/string/boolean type or enumerated type or any int
		LinkedList<PCaseElement> elements =  theCaseStatement.getCaseElement();
		// Every condition of every element is checked; a single element can hold several
		// conditions.
		for (PCaseElement pCaseElement : elements) {
			LinkedList<PCaseCondition> conditions =  pCaseElement.getCaseCondition();
			for (PCaseCondition pCaseCondition : conditions) {
				// The anonymous visitor dispatches on the condition kind, uses the outer
				// removeError and createError, and reads the captured final selectorType.
				pCaseCondition.apply(new DepthFirstAdapter() {
					@Override
					public void caseANumericCaseCondition(
							ANumericCaseCondition theNumericCase) {
						// Cleared even when the constant has no type, so an untyped label keeps no
						// stale mismatch.
						removeError(theNumericCase, ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
						if (theNumericCase.getConstant() != null && theNumericCase.getConstant().getType() != null) {
							IType branchType = theNumericCase.getConstant().getType();
							//is compatible tested
							if (_typeChecker.isTypeCompatible(selectorType, branchType) == false) {						
								createError(theNumericCase, branchType, selectorType, ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
							}
						}
					}
					@Override
					public void caseASubrangeCaseCondition(
							ASubrangeCaseCondition theSubrangeCase) {
						
						// Subrange errors sit on the bound nodes rather than on the condition, so
						// each bound is cleared separately.
						if (theSubrangeCase.getSubrange() != null) {
							if (theSubrangeCase.getSubrange().getLowerBound() != null) {
								removeError(theSubrangeCase.getSubrange().getLowerBound(), ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
							}
							if (theSubrangeCase.getSubrange().getUpperBound() != null) {
								removeError(theSubrangeCase.getSubrange().getUpperBound(), ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
							}
							// Both bounds need a type before either is compared; for a range whose
							// upper bound is untyped, neither bound is checked.
							if (theSubrangeCase.getSubrange().getLowerBound()!= null && theSubrangeCase.getSubrange().getLowerBound().getType()!= null && theSubrangeCase.getSubrange().getUpperBound()!= null && theSubrangeCase.getSubrange().getUpperBound().getType()!= null) {
								IType lowerType = theSubrangeCase.getSubrange().getLowerBound().getType();
								IType upperType = theSubrangeCase.getSubrange().getUpperBound().getType();
								//is compatible tested
								if (_typeChecker.isTypeCompatible(selectorType, lowerType) == false) {						
									createError(theSubrangeCase.getSubrange().getLowerBound(), lowerType, selectorType, ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
								}
								if (_typeChecker.isTypeCompatible(selectorType, upperType) == false) {						
									createError(theSubrangeCase.getSubrange().getUpperBound(), upperType, selectorType, ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
								}
							}
						}
					}
					@Override
					public void caseAEnumCaseCondition(
							AEnumCaseCondition theEnumCase) {
						
						removeError(theEnumCase, ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
						if ((theEnumCase.getName() != null) && (theEnumCase.getName().getEnumValueDecl() != null)) {
							// The enum's type is the parent of the value's declaration; only when
							// that parent is an AEnumeratedType is it compared with the selector.
							if (theEnumCase.getName().getEnumValueDecl().parent() instanceof AEnumeratedType) {
								IType enumDecl = (IType) theEnumCase.getName().getEnumValueDecl().parent();
								//is compatible tested
								if (_typeChecker.isTypeCompatible(selectorType, enumDecl) == false) {						
									createError(theEnumCase, enumDecl, selectorType, ErrorCodes.ST_CASE_ELEMENT_SELECTOR_MISMATCH);
								}
							}
						}
					}
				});
			}
		}
	}
	/** Method returns true in case of an error
	 * 
	 * @param theExpression
	 * @param theType
	 * @param errCode
	 * @return
	 */
	private boolean checkAnyINTOrEnum(PExpression theExpression,
			IType theType, ErrorCodes errCode) {
		if (theType != null) {
			UserDefinedResolver udtHandler = new UserDefinedResolver(_astCtrler);
			theType.recogniseType(udtHandler);	
			
			if (udtHandler.getAggregateType() != null){
				// An aggregate is accepted when the resolver's elementary type is an
				// AEnumeratedType, so an enumerated selector returns false with no error and its
				// branch labels get checked.
				if (udtHandler.getElementaryIType() instanceof AEnumeratedType) {
					return false;
				} else {
					createTypeError(theExpression, theType,errCode);
					return true;
				}
			} else {				
				if (udtHandler.getElementaryIType() != null) {
					TypeRoleChecker checker = TypeRoleChecker.getInstance();
					// An elementary selector outside ANY_INT is reported and its branch labels are
					// not checked.
					if (checker.isAnyInt(udtHandler.getElementaryIType()) == false) {
						createTypeError(theExpression, theType, errCode);
						return true;
					}
				}
			}
		}
		// False means the selector is acceptable or its type is unknown, and caseACaseStatement
		// then goes on to the branch labels.
		return false;
	}
	
	/**
	 * Builds a two-parameter error: the printable source type name, then the destination type
	 * name, at the node's text position.
	 */
	final void createError(TextNode expressionNode,
			IType srcType, IType destType, ErrorCodes errCode) {
		ArrayList<String> strings = new ArrayList<String>();
		// The shared getter is reset before each type so each name is read from a fresh run.
		_nameGetter.reset();
		srcType.recogniseType(_nameGetter);
		String printableSrcTypeName = _nameGetter.getPrintableTypeName();
		_nameGetter.reset();
		destType.recogniseType(_nameGetter);
		String printableDestTypeName = _nameGetter.getPrintableTypeName();
		TextPosition originPos = Utilities.createTextPositionFromNode(expressionNode);
		strings.add(printableSrcTypeName);
		strings.add(printableDestTypeName);
		expressionNode.addError(new TextError(errCode, strings, originPos));
		
	}
	
	private void createTypeError(TextNode expressionNode,
			IType theType, ErrorCodes errCode) {
		// Builds a one-parameter error holding only the printable name of the offending type.
		ArrayList<String> strings = new ArrayList<String>();
		TextPosition originPos = Utilities.createTextPositionFromNode(expressionNode);
		_nameGetter.reset();
		theType.recogniseType(_nameGetter);
		String printableTypeName = _nameGetter.getPrintableTypeName();				
		strings.add(printableTypeName);							
		expressionNode.addError(new TextError(errCode, strings, originPos));
		
	}
	
	private void analyseConvertionResult(TypeConvertableStatus convResult, TextNode errorOriginNode, IType sourceType, IType destType, ErrorCodes errorCode){
		// conversions with a warning and impossible conversions both create an error
		if (convResult == TypeConvertableStatus.CONVERTABLE_WITH_WARNING || convResult == TypeConvertableStatus.NOT_CONVERTABLE) {
			createError(errorOriginNode, sourceType, destType, errorCode);
		}
	}
	
	
	
///// overridden to do nothing
	@Override
	public void caseAVarSection(AVarSection theVarSection) {
		//intentionally do nothing for performance reasons
	}
	public void caseAGlobalVarSection(AGlobalVarSection theGlobalVarSection) {
		//intentionally do nothing for performance reasons
	}
	@Override
	public void caseATypeSection(ATypeSection theTypeSection) {
		//intentionally do nothing for performance reasons
	}
	public void caseAIlInstructionsBody(
			AIlInstructionsBody theIlInstructionsBody) {
		//intentionally do nothing for performance reasons
	}
	@Override
	public void caseALDDiagramBody(ALDDiagramBody theLDDiagramBody) {
		//intentionally do nothing for performance reasons
	}
}
