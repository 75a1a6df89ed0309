/*
 * Reports invalid bounds in array dimensions, subrange type declarations and subrange case
 * conditions. For an array, an ArraySpecInitVisitor turns the specification into numeric ranges.
 * Each range is checked for lower greater than upper and against the DINT bounds, and any error is
 * attached to the declared subrange at the same index. A subrange type is evaluated by a shared
 * SubrangeSpecInitVisitor and checked for order and against the range of the type it reports. Case
 * conditions read literal bounds directly, and IL and LD bodies are not traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Implements visitor to check array and subrange type declarations and subrange case conditions for invalid
 * dimension values and to set the errors.
 * This visitor is part of the checker of {@link AstController}. A {@link TextError} is created for each subrange
 * whose lower bound is greater than its upper bound or whose bounds exceed the allowed range.
 */
public class InvalidDimensionValue extends ErrorSetter {
	
	/**
	 * Field initialisers run after super(astCtrler), so _astCtrler is already set here. One
	 * instance serves every subrange type, which is why it is reset before each use and in
	 * postIterate.
	 */
	private SubrangeSpecInitVisitor _subrInitVis = new SubrangeSpecInitVisitor(_astCtrler.getLibManager());
	
	/**
	 * Creates a new InvalidDimensionValue object. 
	 * @param astCtrler the AST controller 
	 */
	public InvalidDimensionValue(AstController astCtrler) {
		super(astCtrler);
	}
	

	@Override
	protected void postIterate() {
		super.postIterate();
		_subrInitVis.reset();
	}
	
	@Override
	public void caseAArrayType(AArrayType node) {
		// A fresh visitor per array keeps the dimensions of different arrays apart. Without super,
		// the array's children are not visited further.
		ArraySpecInitVisitor arSpecInitVis = new ArraySpecInitVisitor(_astCtrler);		
		node.getArraySpecInit().apply(arSpecInitVis);
		
		checkArrayDims(
				node.getArraySpecInit().getSpecification().getSubranges(),
				arSpecInitVis.getSubRanges());
	}
	
	private void checkArrayDims(LinkedList<PSubrange> subranges, ArrayList<SubRange> arrayDims){
		// i pairs each computed range with the declared subrange at the same position, so
		// arrayDims must not be longer than subranges.
		int i = 0;
		// Array bounds are checked against the DINT range whatever the index type. The three
		// checks are independent: ARRAY[5..2] gets one error with parameters "2", "5", and a
		// single range may collect several errors.
		AElementaryRangeType intTp = (AElementaryRangeType) _astCtrler.getLibManager().getTypeFromInternalLibraryByName("DINT");
		for(SubRange r : arrayDims){
			if(r.getLower().compareTo(r.getUpper()) > 0){
				createLowerGtrUpperError(subranges.get(i), r.getUpper().toString(), r.getLower().toString());
			}
			
			if(r.getLower().compareTo(intTp.getLowerBound()) < 0){
				createLowerError(subranges.get(i), intTp.getLowerBound().toString(), r.getLower().toString());
			}
			
			if(r.getUpper().compareTo(intTp.getUpperBound()) > 0){
				createUpperError(subranges.get(i), intTp.getUpperBound().toString(), r.getUpper().toString());
			}
			i++;
		}
	}
	
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		// Without a subrange specification there are no bounds, so nothing is checked.
		if(node.getSubrangeSpecInit() != null && node.getSubrangeSpecInit().getSubrange() != null){
			_subrInitVis.reset();
			node.getSubrangeSpecInit().apply(_subrInitVis);
			
			// Order is checked first, then each bound against the range of the type the visitor
			// reports. With an upper limit of 127 and a declared 0..200, the upper-bound error
			// gets parameters "200", "127".
			checkSubrDims(node.getSubrangeSpecInit().getSubrange(), _subrInitVis.getLowerBound(), _subrInitVis.getUpperBound());
			
			checkSubrDimsAgainstSubrangeType(
					node.getSubrangeSpecInit().getSubrange(), 
					_subrInitVis.getLowerBound(), 
					_subrInitVis.getUpperBound(),
					(AElementaryRangeType) _subrInitVis.getType());
		}
	}
	
	public void caseASubrangeCaseCondition(ASubrangeCaseCondition node){
		// A bound for which the getter yields null stays 0. So with lower 5 and no upper value,
		// the check compares 5 > 0 and reports it.
		BigInteger lower = BigInteger.ZERO;
		BigInteger upper = BigInteger.ZERO;
		
		if(node.getSubrange() != null && 
				node.getSubrange().getUpperBound() != null && node.getSubrange().getLowerBound() != null){
			
			LiteralValueGetter litValGetter = new LiteralValueGetter();
			node.getSubrange().getUpperBound().apply(litValGetter);
			if(litValGetter.getLiteralNumericValue() != null){
				upper = litValGetter.getLiteralNumericValue();
			}
			
			node.getSubrange().getLowerBound().apply(litValGetter);
			if(litValGetter.getLiteralNumericValue() != null){
				lower = litValGetter.getLiteralNumericValue();
			}
			
			// Case conditions are checked only for order, not against a type range.
			checkSubrDims(node.getSubrange(), lower, upper);

		}
	}
		
	private void checkSubrDims(PSubrange node, BigInteger lower, BigInteger upper){		
		// The comparison is strict, so equal bounds such as 3..3 pass.
		if(lower.compareTo(upper) > 0){
			createLowerGtrUpperError(node, upper.toString(), lower.toString());
		}		
	}
	
	private void checkSubrDimsAgainstSubrangeType(PSubrange node, BigInteger lower, BigInteger upper, AElementaryRangeType subrType){		
		BigInteger subrLower = subrType.getLowerBound();
		BigInteger subrUpper = subrType.getUpperBound();
		
		if(lower.compareTo(subrLower) < 0){
			createLowerError(node, subrLower.toString(), lower.toString());
		}
		
		if(upper.compareTo(subrUpper) > 0){
			createUpperError(node, subrUpper.toString(), upper.toString());
		}
	}
	
	/**
	 * IL bodies are not checked.
	 */
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
	}
	
	/**
	 * LD bodies are not checked.
	 */
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
	}
	
	/**
	 * Parameters are upper then lower, matching the argument order; every caller passes the upper
	 * bound first.
	 */
	private void createLowerGtrUpperError(TextNode node, String upper, String lower){
		ArrayList<String> messageParameters = new ArrayList<String>();
		messageParameters.add(upper);
		messageParameters.add(lower);
		
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		TextError te = new TextError(ErrorCodes.TYPE_AND_VAR_INVALID_DIM, messageParameters, tp);
		
		node.addError(te);
	}
	
	/**
	 * The actual bound comes first in the message and the allowed limit second, which is the
	 * reverse of the argument order.
	 */
	private void createLowerError(TextNode node, String lower, String actual){
		ArrayList<String> messageParameters = new ArrayList<String>();
		messageParameters.add(actual);
		messageParameters.add(lower);
		
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		TextError te = new TextError(ErrorCodes.TYPE_AND_VAR_INVALID_DIM_LOWER, messageParameters, tp);
		
		node.addError(te);
	}
	
	private void createUpperError(TextNode node, String upper, String actual){
		ArrayList<String> messageParameters = new ArrayList<String>();
		messageParameters.add(actual);
		messageParameters.add(upper);
		
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		TextError te = new TextError(ErrorCodes.TYPE_AND_VAR_INVALID_DIM_UPPER, messageParameters, tp);
		
		node.addError(te);
	}
}
