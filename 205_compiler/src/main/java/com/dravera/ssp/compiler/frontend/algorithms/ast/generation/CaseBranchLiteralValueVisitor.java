/*
 * Checks and retypes the labels of one CASE branch against the selector type given at
 * construction. traverseCaseBranch walks the branch's single labels first and then its ranges.
 * Each integer literal is parsed and range-checked, then given either the selector type or
 * UNDEFINED when its value lies outside the selector type's bounds. Unary, binary, call and
 * conversion expressions and non-constant operands are reported and cut the walk short. After the
 * walk, actOnCaseBranchEnd rebuilds the branch, keeping only typed integer-literal labels and
 * clamping or dropping ranges by which ends were marked UNDEFINED.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

import java.util.ArrayList;

/**
 * Visitor for correction, validation and type setting for literal values in case branches.
 */
public class CaseBranchLiteralValueVisitor extends StateControlledVisitor {

	/**
	 * Corresponding expected type of the case expression
	 */
	private final TypeEnumeration expectedType;
	
	/**
	 * Constructor
	 * @param expectedType Corresponding expected type of the case expression
	 */
	public CaseBranchLiteralValueVisitor(TypeEnumeration expectedType) {
		this.expectedType = expectedType;
	}
	
	@Override
	public void actOnIntegerLiteralBegin(IntegerLiteral node) {
		// Underscores are dropped and the text is split at '#'. "SINT#1_00" gives ["SINT", "100"],
		// and "42" gives ["42"]. Only the last part is read after '+' is removed, in the base
		// given by a numeric part just before it, else in base 10.
		long value = 0;
		String stringvalue;
		stringvalue = node.getStringFromToken().replace("_", "");
		String[] helpList = stringvalue.split("#", 0);

		// i counts the parts and is lowered by one once a base part is consumed, so a later i == 2
		// means a type prefix plus a value.
		int i = helpList.length;
		try {
			helpList[i - 1] = helpList[i - 1].replace("+", "");
			// A numeric part before the value, as in 16#FF or INT#16#FF, gives the base and is
			// then not counted as a part.
			if (i >= 2 && helpList[i - 2].matches("[0-9]+")) {
				// "INT#16#10" gives ["INT", "16", "10"]: 10 is read in base 16 as 16 and i goes
				// from 3 to 2. "16#FF" gives 255 with i ending at 1, so it counts as untyped. A
				// base outside Long.parseLong's allowed radix range, or digits invalid for the
				// base, throw NumberFormatException, which the catch turns into an INVALID_RANGE
				// problem.
				value = Long.parseLong(helpList[i - 1], Integer.parseInt(helpList[i - 2]));
				i--;
			} else {
				value = Long.parseLong(helpList[i - 1], 10);
			}
			// The parsed value is stored before any check, so a literal that fails a later check
			// still carries it; only its type is left unset.
			node.setValue(value);
			
			// Only exactly two parts, not counting a base, count as typed, as in INT#100 or
			// INT#16#10, with the last part as the value.
			if (i == 2) {// with type prefix
				// check if first part is number format --> invalid
				if (helpList[0].matches("[0-9]+")) {
					// Reached for text such as "2#2#1": base 2 consumes the middle part, leaving
					// the numeric "2" where a type name should be.
					setErrorFlag();
					throw new NumberFormatException("String " + stringvalue + " is an invalid CASE list element");
				}
				
				//Type found?
				IType typ = InternalTypes.lookupType(helpList[0]);
				// The prefix type must have a common type with the selector type, otherwise the
				// label is rejected even if its value would fit.
				if (TypeConversion.getCommonType(expectedType, typ.getTypeQualifier()) == TypeEnumeration.UNDEFINED) {
					setErrorFlag();
					throw new NumberFormatException("Literal of type " + typ.getTypeQualifier().getTypeName()
							+ " is not compatible with a case expressions with result type " 
							+ expectedType.getTypeName() + ".");
				}
				
				//Value out of range of literal type?
				if ((typ.getTypeQualifier().getLowerBoundLong() > value) || (typ.getTypeQualifier().getUpperBoundLong() < value)) {
					setErrorFlag();
					throw new NumberFormatException("Value exceeds valid range");
				}
				
				//Value out of range of expected type?
				if ((expectedType.getLowerBoundLong() <= value) && (expectedType.getUpperBoundLong() >= value)){
					// A value inside the prefix type's bounds but outside the selector's is not an
					// error here: the literal gets UNDEFINED type, which actOnCaseBranchEnd uses
					// to drop single labels and to clamp range ends.
					setLiteralType(expectedType.getTypeName(), node);
				}
				else{
					//Set undefined type
					TypeReference typeRef = new TypeReference(TypeEnumeration.UNDEFINED.getTypeName());
					typ = new UndefinedType(TypeEnumeration.UNDEFINED);
					typeRef.setReferencedType(typ);
					node.setDefinedType(typeRef);
				}
			}
			else{ //ohne Type
				// A literal without type prefix is handled as DINT: the selector type must be
				// compatible with DINT and the value must lie within DINT's bounds.
				if (TypeConversion.getCommonType(expectedType, TypeEnumeration.DINT) == TypeEnumeration.UNDEFINED){
					setErrorFlag();
					throw new NumberFormatException("Untyped literal is not compatible with a case expressions with result type " 
							+ expectedType.getTypeName() + ".");
				}
				if ((TypeEnumeration.DINT.getLowerBoundLong() > value) || (TypeEnumeration.DINT.getUpperBoundLong() < value)) {
					setErrorFlag();
					throw new NumberFormatException("Value exceeds valid range");
				}
				
				// Same rule as for typed literals: with selector bounds 0..255, an untyped 300
				// passes the DINT check but is given UNDEFINED type.
				if ((expectedType.getLowerBoundLong() <= value) && (expectedType.getUpperBoundLong() >= value)){
					setLiteralType(expectedType.getTypeName(), node);
				}
				else{
					//Set undefined type
					TypeReference typeRef = new TypeReference(TypeEnumeration.UNDEFINED.getTypeName());
					IType typ = new UndefinedType(TypeEnumeration.UNDEFINED);
					typeRef.setReferencedType(typ);
					node.setDefinedType(typeRef);
				}
			}
		} catch (NumberFormatException e) {
			// Every rejection above, including type incompatibility, is reported as INVALID_RANGE
			// with the exception's message, and this method then sets no type on the literal.
			addProblem(node, EProblemType.INVALID_RANGE, e.getMessage());
		}
	}
	
	@Override
	public void actOnCaseBranchEnd(CaseBranch node) {
		//keep only integer literal expressions whose type is not undefined
		ArrayList<Expression> newExprList = new ArrayList<Expression>();
		ArrayList<Range> newRangeList = new ArrayList<Range>();
		
		// A label that is not a single integer-literal operand, or whose literal was marked
		// UNDEFINED for lying outside the selector's bounds, is left out of the new list and so
		// removed.
		for (Expression expr : node.getContainedExpressions()) {
			if (expr instanceof OperandExpression){
				if ((((OperandExpression) expr).getOperand() instanceof IntegerLiteral) &&
					(((OperandExpression) expr).getOperand().getType().getTypeQualifier() != TypeEnumeration.UNDEFINED)){
					
					newExprList.add(expr);
				}
			}
		}
		
		node.setContainedExpressions(newExprList);
		
		// Only ranges with an operand expression at both ends are examined; any other range is
		// never added to the rebuilt list and so is removed.
		for (Range range : node.getContainedRanges()) {
			if ((range.getRangeBegin() instanceof OperandExpression) && (range.getRangeEnd() instanceof OperandExpression)){
				IntegerLiteral begin = null; 
				IntegerLiteral end = null;
				boolean beginValid = false;
				boolean endValid = false;
				long rangeExpectedTypeLowerBound = expectedType.getLowerBoundLong();
				long rangeExpectedTypeUpperBound = expectedType.getUpperBoundLong();
				
				if (((OperandExpression) range.getRangeBegin()).getOperand() instanceof IntegerLiteral) {
					begin = (IntegerLiteral) ((OperandExpression) range.getRangeBegin()).getOperand();
				}
				
				if (((OperandExpression) range.getRangeEnd()).getOperand() instanceof IntegerLiteral) {
					end = (IntegerLiteral) ((OperandExpression) range.getRangeEnd()).getOperand();
				}
				
				// beginValid and endValid are true when that end carries UNDEFINED type, meaning
				// its value lies outside the selector's bounds; an end that is not an integer
				// literal leaves its flag false.
				if ((begin != null) && (begin.getDefinedType().getReferencedType().getTypeQualifier() == TypeEnumeration.UNDEFINED)){
					beginValid = true;
				}
				
				if ((end != null) && (end.getDefinedType().getReferencedType().getTypeQualifier() == TypeEnumeration.UNDEFINED)){
					endValid = true;
				}
				
				//check if range is outside expected type range
				//For example an INT value 2 in an BOOL select expression
				if (!beginValid || !endValid){
					// When only the end is outside, it is set to the selector's upper bound and
					// given the selector type; with bounds -128..127 the range 0..300 becomes
					// 0..127. The begin-only case below sets begin to the lower bound instead.
					if (!beginValid && endValid){
						this.setLiteralType(expectedType.getTypeName(), end);
						end.setValue(rangeExpectedTypeUpperBound);
						
						newRangeList.add(range);
					}
					else if (beginValid && !endValid){
						this.setLiteralType(expectedType.getTypeName(), begin);
						begin.setValue(rangeExpectedTypeLowerBound);
						
						newRangeList.add(range);
					}
					else {
						//both operands are inside expected type range
						newRangeList.add(range);
					}
				}
				else{
					//check if range is valid
					if ((begin.getValue() < rangeExpectedTypeLowerBound) && (end.getValue() > rangeExpectedTypeUpperBound)){
						// With both ends outside, the range is kept only when it spans the whole
						// selector range and is then clamped to it, so -500..500 with bounds
						// -128..127 becomes -128..127; a range lying wholly above or below those
						// bounds is not added and thus dropped.
						this.setLiteralType(expectedType.getTypeName(), begin);
						begin.setValue(rangeExpectedTypeLowerBound);
						
						this.setLiteralType(expectedType.getTypeName(), end);
						end.setValue(rangeExpectedTypeUpperBound);
						
						newRangeList.add(range);
					}
				}
			}
		}
		
		// Replacing the list removes every range that was not added above.
		node.setContainedRanges(newRangeList);
	}

	@Override
	public void actOnOperandExpressionEnd(final OperandExpression expr) {
		if (expr.getOperand() != null) {
			boolean isExpressionConst = expr.getOperand().isConstant();
			// Case labels must be constants; if this is hit while walking the single labels,
			// NO_TRAVERSAL makes traverseCaseBranch skip the branch's ranges.
			if (!isExpressionConst) {
				addProblem(expr, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Case selector not a constant");
				setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
			}

			// set flag for expression
			expr.setExpressionConstant(isExpressionConst);
		} else {
			// An operand expression without an operand is reported as an internal error, not as a
			// user error.
			String msg = String.format("Node corrupt: " + expr.getLocation().toString());
			addProblem(expr, EProblemType.INTERNAL_ERROR, msg);
			setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}
	
	@Override
	public void actOnUnaryExpressionBegin(final UnaryExpression expr) {
		// Labels must be plain literals, so this and the binary, call and conversion handlers
		// below each report a syntax error at the Begin callback and set NO_TRAVERSAL.
		String msg = String.format("Unary Expression found in CASE BRANCH: " + expr.getLocation().toString());

		addProblem(expr, EProblemType.SYNTAX_ERROR, msg);
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnBinaryExpressionBegin(final BinaryExpression expr) {
		String msg = String.format("Binary Expression found in CASE BRANCH: " + expr.getLocation().toString());

		addProblem(expr, EProblemType.SYNTAX_ERROR, msg);
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnFunctionCallExpressionBegin(final FunctionCallExpression expr) {

		String msg = String.format("Function Call Expression found in CASE BRANCH: " + expr.getLocation().toString());

		addProblem(expr, EProblemType.SYNTAX_ERROR, msg);
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnConversionExpressionBegin(final ConversionExpression expr) {

		String msg = String.format("Conversion Expression found in CASE BRANCH: " + expr.getLocation().toString());

		addProblem(expr, EProblemType.SYNTAX_ERROR, msg);
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Sets the defined type of the literal to the internal type with the passed name.
	 * 
	 * @param typ name of the internal type
	 * @param literal the literal to set the type on
	 */
	private void setLiteralType(String typ, ALiteral literal) {
		IType internalTyp = InternalTypes.lookupType(typ);
		if (internalTyp != null) {


			// These types are reported as not supported, yet the type reference is still set on
			// the literal below.
			if (internalTyp.getTypeQualifier().getTypeData() == ETypeData.LINT
					|| internalTyp.getTypeQualifier().getTypeData() == ETypeData.ULINT
					|| internalTyp.getTypeQualifier().getTypeData() == ETypeData.LREAL
					|| internalTyp.getTypeQualifier().getTypeData() == ETypeData.REAL 
					|| internalTyp.getTypeQualifier().getTypeData() == ETypeData.STRING
					|| internalTyp.getTypeQualifier().getTypeData() == ETypeData.WSTRING
					|| internalTyp.getTypeQualifier().getTypeData() == ETypeData.LWORD) {
				addProblem(literal, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						String.format("%s is a currently not supported type", typ));
			}
			TypeReference typeRef = new TypeReference(typ);
			typeRef.setReferencedType(internalTyp);
			literal.setDefinedType(typeRef);

		} else {
			// With an unknown type name the literal's defined type is left unchanged.
			addProblem(literal, EProblemType.UNDECLARD_TYPE, "Predefined type not found");
		}
	}
	
	@Override
	public void traverseCaseBranch(CaseBranch node) {
		// Single labels are walked before ranges, and the state is tested once before each loop,
		// not for each element.
		actOnCaseBranchBegin(node);

		ArrayList<Expression> exprList = node.getContainedExpressions();
		ArrayList<Range> rangeList = node.getContainedRanges();

		if (getVisitorState() == VisitorStateEnum.WORKING && exprList != null) {
			for (Expression expression : exprList) {
				expression.acceptWalker(this);
			}
		}

		if (getVisitorState() == VisitorStateEnum.WORKING && rangeList != null) {
			for (Range range : rangeList) {
				range.acceptWalker(this);
			}
		}
		
		// NO_TRAVERSAL is reset to WORKING, so actOnCaseBranchEnd still filters this branch after
		// an error and the visitor leaves the branch in WORKING state.
		if (getVisitorState() == VisitorStateEnum.NO_TRAVERSAL) {
			setVisitorState(VisitorStateEnum.WORKING);
		}

		if (getVisitorState() == VisitorStateEnum.WORKING) {
			actOnCaseBranchEnd(node);
		}
	}
	
}
