/*
 * Checks the parameter lists of calls to function blocks (IL instructions and ST statements) and
 * to functions (expressions and IL instructions). For each call it reports duplicate formal
 * inputs, a wrong argument count when any argument is informal, VAR_IN_OUT parameters or POU-typed
 * inputs left unassigned, and invalid actual arguments for VAR_IN_OUT parameters. The Begin
 * handlers of functions, function blocks and programs set currentPou from typeTable, and the End
 * handlers reset it to null. Every call check resolves the callee by name as an element of
 * currentPou, so setTypeTable must be called before traversal. Problems are recorded through
 * addProblem of the StateControlledVisitor base.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class ParameterAssignmentCheckVisitor extends StateControlledVisitor
{
	/**
	 * Source of the POU types looked up by name when each function, function block or program body
	 * begins; stays null until setTypeTable is called.
	 */
	TypeTable typeTable;
	/**
	 * Type of the POU whose body is being visited. Callee names and actual argument names are
	 * resolved as its elements; it is null between POU bodies.
	 */
	PouType currentPou;

	/**
	 * If the specified FB instance variable has inputs, returns the number of
	 * inputs. Inputs are defined as variables that:
	 * 1. Are member variables of the specified FB type.
	 * 2. Are of type POU (e.g., a FB).
	 * 3. Have the symbol class INPUT.
	 * 
	 * @param fbInstanceName
	 *            fb instance name
	 * @return fb inputs count
	 */
	private int countFbInputs(String fbInstanceName)
	{
		// The name is resolved as an element of the current POU (the instance variable), and only
		// the member list of that element's type is scanned; a non-PouType instance yields 0.
		// Example: an FB with inputs IN1 : BOOL and IN2 : OtherFB counts 1, since only POU-typed
		// INPUT members count.
		int fbInputCount = 0;
		PouElement fbInstance = currentPou.getElement(fbInstanceName);
		if (fbInstance.getTypeObject() instanceof PouType)
		{
			Collection<PouElement> fbInstanceElements = ((PouType) fbInstance
					.getTypeObject()).getElementList();
			for (PouElement fbElement : fbInstanceElements)
			{
				if ((fbElement.getTypeObject() instanceof PouType)
						&& (fbElement.getSymbolClass() == SymbolClassEnum.INPUT))
				{
					fbInputCount++;
				}
			}
		}

		return fbInputCount;
	}

	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction element)
	{
		// The argument count is compared only when at least one argument is positional; purely
		// formal lists skip this comparison.
		if (hasInformalAssignment(element.getParameterAssignments()))
		{
			checkArgumentCount(element.getParameterAssignments(),
					element.getFBReference());
		}
		checkDuplicateAssignments(element.getParameterAssignments());

		// Both tallies come from the callee's declaration; when both are zero,
		// checkAllParametersAssigned and its VAR_IN_OUT validation do not run.
		int inOutCount = countInOutParameters(element.getFBReference().getName());
		int fbInputCount = countFbInputs(element.getFBReference().getName());

		if (inOutCount != 0 || fbInputCount != 0)
		{
			checkAllParametersAssigned(element.getParameterAssignments(), inOutCount,
					fbInputCount, element.getFBReference().getName());
		}
	}

	@Override
	public void actOnFBCallStatementBegin(FBCallStatement element)
	{
		// Same sequence as the IL FB call handler, applied to ST FB call statements.
		if (hasInformalAssignment(element.getParameterAssignments()))
		{
			checkArgumentCount(element.getParameterAssignments(),
					element.getFBReference());
		}
		checkDuplicateAssignments(element.getParameterAssignments());

		int inOutCount = countInOutParameters(element.getFBReference().getName());
		int fbInputCount = countFbInputs(element.getFBReference().getName());
		if (inOutCount != 0 || fbInputCount != 0)
		{
			checkAllParametersAssigned(element.getParameterAssignments(), inOutCount,
					fbInputCount, element.getFBReference().getName());
		}
	}

	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression element)
	{
		// Inline function calls skip the argument count and the all-assigned checks, but duplicate
		// formal inputs are still reported for them.
		if (hasInformalAssignment(element.getParameterAssignments())
				&& !element.isInline())
		{
			checkArgumentCount(element.getParameterAssignments(),
					element.getReferencedFunction());
		}
		checkDuplicateAssignments(element.getParameterAssignments());
		if (!element.isInline())
		{
			int inOutCount = countInOutParameters(element.getReferencedFunction()
					.getName());
			int fbInputCount = countFbInputs(element.getReferencedFunction().getName());
			if (inOutCount != 0 || fbInputCount != 0)
			{
				checkAllParametersAssigned(element.getParameterAssignments(),
						inOutCount, fbInputCount, element.getReferencedFunction().getName());
			}
		}
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction element)
	{
		// Unlike the expression form, this count check also runs for inline calls; only the
		// all-assigned check is skipped for them.
		if (hasInformalAssignment(element.getParameterAssignments()))
		{
			checkArgumentCount(element.getParameterAssignments(),
					element.getReferencedFunction());
		}
		checkDuplicateAssignments(element.getParameterAssignments());
		if (!element.isInline())
		{
			int inOutCount = countInOutParameters(element.getReferencedFunction()
					.getName());
			int fbInputCount = countFbInputs(element.getReferencedFunction().getName());
			if (inOutCount != 0 || fbInputCount != 0)
			{
				checkAllParametersAssigned(element.getParameterAssignments(),
						inOutCount, fbInputCount, element.getReferencedFunction().getName());
			}
		}
	}

	/**
	 * Selects the current POU type to be elaborated.
	 * 
	 * @param addedTypes
	 *            List of types added to the symbol table.
	 */
	private void selectCurrentPou(List<IType> addedTypes)
	{
		// A null lookup result or a list without any PouType leaves currentPou unchanged. Example:
		// for [StructType S, PouType A, PouType B], A is selected.
		if (addedTypes != null)
		{
			for (IType type : addedTypes)
			{
				if (type instanceof PouType)
				{
					// Only the first POU is selected.
					currentPou = (PouType) type;
					break;
				}
			}
		}
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function element)
	{
		// The lookup uses the POU's own name, so the selected type is the one whose elements
		// describe this body's variables and instances.
		selectCurrentPou(typeTable.lookup(element.getPouName()));
	}

	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function element)
	{
		// Clearing at each End stops one POU's element table from being used for calls in the next
		// body.
		currentPou = null;
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock element)
	{
		selectCurrentPou(typeTable.lookup(element.getPouName()));
	}

	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock element)
	{
		currentPou = null;
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program element)
	{
		selectCurrentPou(typeTable.lookup(element.getPouName()));
	}

	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program element)
	{
		currentPou = null;
	}

	/**
	 * @return the typeTable
	 */
	public TypeTable getTypeTable()
	{
		return typeTable;
	}

	/**
	 * @param typeTable
	 *            the typeTable to set
	 */
	public void setTypeTable(TypeTable typeTable)
	{
		this.typeTable = typeTable;
	}

	/**
	 * Checks for duplicate assignments in the POU call
	 * 
	 * @param assignments
	 *            Assignments
	 */
	private void checkDuplicateAssignments(List<ParameterAssignment> assignments)
	{
		// Only PARAM_IN assignments are tracked, so assignments of any other direction are never
		// reported here. Example: (A := 1, B := 2, A := 3) reports the third assignment.
		List<String> formalAssignments = new LinkedList<String>();
		for (ParameterAssignment assignment : assignments)
		{
			if (assignment.getDirection() == DirectionEnum.PARAM_IN)
			{
				String parName = assignment.getParameterName();
				if (!formalAssignments.contains(parName))
				{
					formalAssignments.add(parName);
				}
				else
				{
					// The problem is attached to the second and each later occurrence; the first
					// occurrence is not reported.
					addProblem(assignment,
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							String.format("Parameter %s is assigned twice in the POU call",
									parName));
				}
			}
		}
	}

	/**
	 * Checks for a correct number of parameters if an informal assignment exists
	 * 
	 * @param assignments
	 *            Assignments
	 * @param ref
	 *            Pou reference
	 */
	private void checkArgumentCount(List<ParameterAssignment> assignments,
			ACommonPouReference ref)
	{
		// Only the first segment of the reference serves as the callee name; it is resolved
		// through lookupElement on the current POU and then its referenced type.
		int count = 0;
		ReferenceSegment segment = ref.getContainedSegments()
				.firstElement();
		String fbName = segment.getSegmentName();
		TypeReference elem = currentPou.lookupElement(fbName);
		IType fbPouType = elem.getReferencedType();
		if (fbPouType instanceof PouType)
		{
			PouType fbPou = (PouType) fbPouType;
			for (PouElement pouElem : fbPou.getElementList())
			{
				// Only IN_OUT, INPUT and OUTPUT members count as parameters. Example: an FB with
				// inputs IN1 and IN2, output OUT1 and one local gives 3, so a call with 2 or 4
				// arguments is reported.
				if (!pouElem.getSymbolClass().equals(SymbolClassEnum.IN_OUT)
						&& !pouElem.getSymbolClass().equals(SymbolClassEnum.INPUT)
						&& !pouElem.getSymbolClass().equals(SymbolClassEnum.OUTPUT))
				{
					continue;
				}
				count++;
			}
			// All assignments count toward the total, formal ones mixed into the list included.
			if (count != assignments.size())
			{
				addProblem(ref, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"An informal argument list must contain exactly the same number of arguments as given in the FB/Function definition");
			}
		}
		else
		{
			// A callee reference that does not resolve to a POU type is reported as an internal
			// error, and no count is compared.
			addProblem(ref, EProblemType.INTERNAL_ERROR,
					"Non-PouType found in PouReference");
		}

	}

	/**
	 * Checks if an informal assignment exists
	 * 
	 * @param assignments
	 *            Assignments
	 * @return True if an informal assignment exists, otherwise false
	 */
	private boolean hasInformalAssignment(List<ParameterAssignment> assignments)
	{
		// Returns at the first informal assignment; an empty list gives false, so calls without
		// arguments skip the count check.
		boolean informalAssignment = false;
		for (ParameterAssignment assignment : assignments)
		{
			if (!assignment.isFormalAssignment())
			{
				informalAssignment = true;
				break;
			}
		}
		return informalAssignment;
	}

	/**
	 * Determines the count of in-out parameters in the specified POU.
	 * 
	 * @param pouName
	 *            POU name
	 * @return POU IN_OUT count
	 */
	private int countInOutParameters(String pouName)
	{
		int inOutCount = 0;
		// Like countFbInputs, the name is resolved as an element of the current POU, and 0 is
		// returned if its type is not a PouType.
		PouElement pou = currentPou.getElement(pouName);
		if (pou.getTypeObject() instanceof PouType)
		{
			Collection<PouElement> pouElements = ((PouType) pou.getTypeObject()).getElementList();
			for (PouElement pouElement : pouElements)
			{
				if (pouElement.getSymbolClass() == SymbolClassEnum.IN_OUT)
				{
					inOutCount++;
				}
			}
		}

		return inOutCount;
	}

	/**
	 * Checks the validity of an in out assignment.
	 * 
	 * @param source
	 *            Expression source
	 * @param formalParameterName
	 *            Formal parameter name
	 * @param paramTypeEnum
	 *            Parameter type
	 * @param paramIsDiag
	 *            is parameter of type DIAG
	 */
	private void checkInOutAssignment(Expression source, String formalParameterName,
			TypeEnumeration paramTypeEnum, boolean paramIsDiag)
	{
		// The actual argument must be a plain operand that is a variable reference rooted at a
		// named segment; literals or compound expressions are reported, and no further checks run
		// for them.
		if (source instanceof OperandExpression)
		{
			OperandExpression op = (OperandExpression) source;
			// The source must be a variable reference.
			if (op.getOperand() instanceof VariableReference)
			{
				VariableReference actualParameter = (VariableReference) op.getOperand();
				Vector<ReferenceSegment> segments = actualParameter.getContainedSegments();

				String actualParameterName;
				if (segments.firstElement() instanceof NamedReferenceSegment)
				{
					actualParameterName = segments.firstElement().getSegmentName();
				}
				else
				{
					addProblem(
							op,
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							String.format(
									"No NamedReferenceSegment found first in assignment to VAR_IN_OUT variable: %s.",
									formalParameterName));
					// Returns early because the type walk below needs the root variable.
					return;
				}

				// The root name is resolved in the current POU, so the argument must be a variable
				// declared there.
				PouElement actualParameterElem = currentPou
						.getElement(actualParameterName);

				// cannot assign a BOOL to a DIAG_ITEM typed IN_OUT
				if (paramIsDiag
						&& actualParameterElem.getTypeObject().getTypeQualifier() == TypeEnumeration.BOOL)
				{
					addProblem(
							op,
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							String.format(
									"A BOOL cannot be assigned to DIAG_ITEM VAR_IN_OUT variable %s.",
									formalParameterName));
				}
				// cannot assign from a DIAG_ITEM typed variable
				// to a non DIAG_ITEM IN_OUT
				if (actualParameterElem.getTypeObject().getTypeQualifier() == TypeEnumeration.DIAG_ITEM
						&& !paramIsDiag)
				{
					addProblem(
							op,
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							String.format(
									"VAR_IN_OUT variable %s is assigned from a DIAG_ITEM.",
									formalParameterName));
				}
				// cannot assign from constant variable
				if (actualParameterElem.getStorageClass() == StorageClassEnum.CONSTANT)
				{
					addProblem(
							op,
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							String.format(
									"VAR_IN_OUT variable %s is assigned from a Variable that is CONSTANT.",
									formalParameterName));
				}
				// cannot assign from input variable
				if (actualParameterElem.getSymbolClass() != SymbolClassEnum.LOCAL
						&& actualParameterElem.getSymbolClass() != SymbolClassEnum.OUTPUT
						&& actualParameterElem.getSymbolClass() != SymbolClassEnum.EXTERNAL
						&& actualParameterElem.getSymbolClass() != SymbolClassEnum.IN_OUT)
				{
					addProblem(
							op,
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							String.format(
									"VAR_IN_OUT variable %s is assigned from a Variable that is not a VAR, VAR_OUTPUT, VAR_EXTERNAL, or VAR_IN_OUT.",
									formalParameterName));
				}

				// The checks above are independent, so one argument can collect several problems.
				// This loop walks the reference path from the root type: each later named segment
				// steps into a struct member's type, each index segment into the array's element
				// type, and the qualifier is read at the last segment. Example: arr[2].x, where
				// arr is an ARRAY OF S and x is an INT, resolves ARRAY, then S, then INT. A
				// single-segment reference uses the root's own qualifier.
				TypeEnumeration actualParameterTypeEnum = null;
				IType actualParameterType = actualParameterElem.getTypeObject();
				for (ReferenceSegment segment : segments)
				{
					// The root segment is skipped because its type was resolved before the loop.
					if (!segments.firstElement().equals(segment))
					{
						if (segment instanceof NamedReferenceSegment)
						{
							if (actualParameterType instanceof StructType)
							{
								StructType structType = ((StructType) actualParameterType);
								if (structType.existsElement(segment.getSegmentName())) {
									actualParameterType = structType.getElement(segment.getSegmentName()).getTypeObject();
								}
								else {
									// When a member is missing or the container type does not
									// match, the type is not advanced and the walk continues from
									// the previous type.
									addProblem(op, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Element not found in struct.");
								}
							}
							else
							{
								addProblem(op, EProblemType.INTERNAL_ERROR,
										"StructType not found.");
							}
						}
						else if (segment instanceof IndexReferenceSegment)
						{
							if (actualParameterType instanceof ArrayType)
							{
								actualParameterType = ((ArrayType) actualParameterType)
										.getUnderlyingType();
							}
							else
							{
								addProblem(op, EProblemType.INTERNAL_ERROR,
										"ArrayType not found.");
							}
						}
					}
					if (segments.lastElement().equals(segment))
					{
						actualParameterTypeEnum = actualParameterType.getTypeQualifier();
					}
				}
				// The resolved type must match the parameter type exactly.
				if (actualParameterTypeEnum != paramTypeEnum)
				{
					// A resolved POU qualifier gets its own message; any other mismatch is
					// reported as a type disagreement.
					if (actualParameterTypeEnum == TypeEnumeration.POU)
					{
						addProblem(op, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
								"IN_OUT parameter is not assigned a variable from the caller POU.");
					}
					else
					{
						addProblem(
								op,
								EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
								"IN_OUT parameter assigments must agree exactly in type.");
					}
				}
			}
			else
			{
				addProblem(
						op,
						EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						String.format(
								"No Variable Reference found in assignment to VAR_IN_OUT variable: %s.",
								formalParameterName));
			}

		}
		else
			addProblem(
					source,
					EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					String.format(
							"No Operand Expression found in assignment to VAR_IN_OUT variable: %s.",
							formalParameterName));
	}

	/**
	 * Checks if all IN_OUT parameters and FB inputs are assigned
	 * 
	 * @param assignments
	 *            Assignments
	 * @param inOutCount
	 *            IN_OUT count
	 * @param fbInputCount
	 *            Number of FB inputs.
	 * @param pouName
	 *            POU name
	 */
	private void checkAllParametersAssigned(List<ParameterAssignment> assignments,
			int inOutCount, int fbInputCount, String pouName)
	{
		// The counts passed in act as tallies of parameters still to assign. Each PARAM_IN
		// assignment to an IN_OUT parameter decrements inOutCount and is validated, and each
		// assignment to a POU-typed INPUT decrements fbInputCount; a nonzero tally afterwards is
		// reported. Example: for IN_OUTs X and Y, a call assigning only X leaves 1. A parameter
		// assigned twice decrements twice; duplicates are reported separately by
		// checkDuplicateAssignments, which runs first.
		PouElement pou = currentPou.getElement(pouName);
		for (ParameterAssignment assignment : assignments)
		{
			if (assignment.getDirection() == DirectionEnum.PARAM_IN)
			{
				// The formal name is the first segment of the assignment target; targets not
				// rooted at a named segment are ignored and do not decrement either tally.
				ReferenceSegment formalParameter = assignment
						.getTarget().getContainedSegments().firstElement();
				if (formalParameter instanceof NamedReferenceSegment)
				{
					String formalParameterName = formalParameter.getSegmentName();
					if (pou.getTypeObject() instanceof PouType)
					{
						PouType fb = ((PouType) pou.getTypeObject());
						if (fb.getElement(formalParameterName).getSymbolClass() == SymbolClassEnum.IN_OUT)
						{
							inOutCount--;
							// get DIAG_ITEM pin and check the assignment
							boolean diag_item = false;
							// The parameter's declared qualifier is the exact type the actual
							// argument must resolve to, and a DIAG_ITEM qualifier turns on the
							// diagnostic-item rules.
							TypeEnumeration fbParamTypeEnumQualifier = fb
									.getElement(formalParameterName).getTypeObject()
									.getTypeQualifier();
							if (fbParamTypeEnumQualifier == TypeEnumeration.DIAG_ITEM)
							{
								diag_item = true;
							}
							checkInOutAssignment(assignment.getSource(),
									formalParameterName,
									fbParamTypeEnumQualifier, diag_item);
						}
						if (fb.getElement(formalParameterName).getTypeObject() instanceof PouType &&
								fb.getElement(formalParameterName).getSymbolClass() == SymbolClassEnum.INPUT)
						{
							fbInputCount--;
						}
					}
				}
			}
		}
		// These problems are attached to the callee element of the current POU, not to the call
		// node.
		if (inOutCount != 0)
		{
			addProblem(
					pou,
					EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					String.format(
							"Not all VAR_IN_OUTS in the call to POU %s were assigned.",
							pouName));
		}
		if (fbInputCount != 0)
		{
			addProblem(
					pou,
					EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					String.format(
							"Not all VAR_INPUT Function Blocks in the call to POU %s were assigned.",
							pouName));
		}
	}
}
