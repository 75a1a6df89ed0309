/*
 * Checks array types while the AST is walked. For each index range it resolves the indices, then
 * requires a lower bound of 0 and an upper bound not below the lower bound. It also rejects arrays
 * whose element type is a PouType. Subrange types and case statements switch the visitor state to
 * NO_TRAVERSAL. traverseArrayType runs its checks only while the state is WORKING and turns
 * NO_TRAVERSAL back into WORKING when it finishes.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ResolveIndicesVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;

import java.util.ListIterator;

/** 
 * Checks array declarations.<p/>
 * 
 * Array ranges must start at index 0, the upper bound must not be less than the lower bound
 * and arrays of function blocks are not allowed. Found problems are added to the visitor's errors.
 */
public class ArrayDeclarationVisitor extends StateControlledVisitor
{
	
	@Override
	public void actOnRangeBegin(Range rge)
	{
		// The range is walked with a ResolveIndicesVisitor before its bounds are read. Its errors
		// are copied into this visitor, and the bound checks below still run after a resolution
		// error.
		ResolveIndicesVisitor riv = new ResolveIndicesVisitor(false);
		rge.acceptWalker(riv);
		if(riv.hasError())
		{
			addError(riv.getErrors());			
		}
		long lb = rge.getLowerBound();
		long ub = rge.getUpperBound();
		
		// The two checks are independent, so a range such as 1..0 reports two INVALID_RANGE
		// problems.
		if (lb != 0)
		{
			//Accepted lower bound: 0
			addProblem(rge, EProblemType.INVALID_RANGE, "[Syntax] Arrays must have a starting index at 0");
		}
		
		if(ub < lb)
		{
			addProblem(rge, EProblemType.INVALID_RANGE, "[Syntax] The upper bound of an array cannot be less than the lower bound");
		}
	}
	
	@Override
	public void actOnSubrangeTypeBegin(SubrangeType st)
	{
		// Range nodes also occur under subrange types and case statements. Switching to
		// NO_TRAVERSAL here and for case statements marks those parts as outside the array-bound
		// rules wherever the walker checks the state.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnCaseStatementBegin(CaseStatement cs)
	{
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void traverseArrayType(ArrayType arrType) {
		actOnArrayTypeBegin(arrType);

		if (getState() == VisitorStateEnum.WORKING)
		{
			// Each dimension's range is walked with this visitor itself, so actOnRangeBegin
			// applies the bound rules once per dimension.
			ListIterator<Range> iter = arrType.getRanges().listIterator();
			while (iter.hasNext())
			{
				Range rge = iter.next();
				rge.acceptWalker(this);
			}
		}

		if (getState() == VisitorStateEnum.WORKING) {
			TypeReference arrType2 = arrType.getElementTypeReference();
			// An array with no element type reference skips the function block check.
			if (arrType2 != null) {
				IType refType = arrType2.getReferencedType();
				if (refType instanceof PouType ) {
					addProblem((IType) arrType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
							"It is currently not allowed to declare an array of Function Blocks.");
				}
			}
		}
		
		// A NO_TRAVERSAL state is reset to WORKING here, so later nodes are checked again.
		// actOnArrayTypeEnd therefore also runs in that case.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL)
		{
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING)
		{
			actOnArrayTypeEnd(arrType);
		}
	}	


}
