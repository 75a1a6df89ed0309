/*
 * Operand of the three-address code. It either wraps an AST node together with its data type, or
 * stands for a named temporary when the temp flag is set. All fields are filled through setters
 * after construction, and nothing checks that they agree with each other. matches decides whether
 * two operands denote the same variable, and toString builds a debug text by branching on the kind
 * of node that is wrapped.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ATacNode;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.ListIterator;

import org.apache.log4j.Logger;

/**
 * Diese Klasse repräsentiert die TAC Operanden.<br/>
 * Objekte dieser Klasse referenzieren die im Programm definierten Operanden
 * {@link IOperand} bzw. AST Knoten sowie deren Datentyp.
 */
public class TacOperand extends ATacNode {
	/**
	 * Shared class logger. matches uses it for the index-segment advisory, and toString uses it
	 * for lookup failures from the AST references.
	 */
	private static final Logger logger = Logger.getLogger(TacOperand.class);
	/**
	 * AST Knoten, der durch den Operanden repräsentiert wird, z.B. eine
	 * VariableReference, eine OperandExpression oder eine PouReference.
	 */
	private AAstNode astNode = null;
	/**
	 * Datentyp des Operanden.
	 */
	private IType datatype = null;
	/**
	 * Zeigt an, ob es sich um einen temporären Operanden handelt.
	 */
	private boolean temp = false;
	/**
	 * Name des Operanden.
	 */
	private String name = null;

	/**
	 * @return Element welches durch den {@link TacOperand} repräsentiert wird.
	 */
	public AAstNode getAstNode() {
		return astNode;
	}

	/**
	 * @return Datentyp des {@link TacOperand}
	 */
	public IType getDatatype() {
		return datatype;
	}

	/**
	 * @return Name der temp. Variable
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return true, für einen temporären Operanden, false sonst
	 */
	public boolean isTemp() {
		return temp;
	}

    public void setAstNode(AAstNode astNode) {
        this.astNode = astNode;
    }

    public void setDatatype(IType datatype) {
        this.datatype = datatype;
    }

	/**
	 * The name is read only when temp is true, by matches when comparing two temporaries and by
	 * toString when printing.
	 */
	public void setName(String name) {
		this.name = name;
	}

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

	/**
	 * The result is true for the same instance, or for two temporaries whose names are equal
	 * ignoring case. Otherwise each side is reduced to a VariableReference and the two are
	 * compared segment by segment. Any other AST node on either side, such as a literal or a POU
	 * reference, gives false. A temporary is never matched by name against a non-temporary. For
	 * example, temp "t1" against a variable reference "T1" goes on to the reference comparison.
	 */
	public boolean matches(TacOperand operand) {
		if (this == operand)
			return true;

		// Two temporaries with different names are not rejected here. They still go through the
		// reference comparison below, which succeeds only if both also wrap matching variable
		// references. The name of this temporary is dereferenced without a null check.
		if (this.isTemp() && operand.isTemp()) {
			if (this.getName().equalsIgnoreCase(operand.getName())) {
				return true;
			}
		}


		// Unwraps this side. An OperandExpression counts only when its operand is a
		// VariableReference, and a bare VariableReference is taken as it is. Every other node ends
		// the match with false.
		VariableReference thisReference;
		if(this.astNode instanceof OperandExpression){
			OperandExpression operandExpression = (OperandExpression)this.astNode;
			if(operandExpression.getOperand() instanceof VariableReference){
				thisReference = (VariableReference)operandExpression.getOperand();
			}
			else{
				return false;
			}
		}
		else if(this.astNode instanceof VariableReference){
			thisReference = (VariableReference) this.astNode;
		}
		else{
			return false;
		}

		// The other side is unwrapped the same way, so a reference wrapped in an OperandExpression
		// can match a bare reference to the same variable.
		VariableReference otherReference;
		if(operand.getAstNode() instanceof OperandExpression){

			OperandExpression operandExpression = (OperandExpression)operand.getAstNode();
			if(operandExpression.getOperand() instanceof VariableReference){
				otherReference = (VariableReference)operandExpression.getOperand();
			}
			else{
				return false;
			}
		}
		else if(operand.getAstNode() instanceof VariableReference){
			otherReference = (VariableReference) operand.getAstNode();
		}
		else{
			return false;
		}

		return this.containedSegmentsMatch(thisReference, otherReference);

	}

	/**
	 * Walks both segment lists in lockstep. Both lists must have the same length, and each
	 * position must hold two named segments whose names are equal ignoring case. For example, a.b
	 * against A.B matches, while a.b against a.b.c fails at the length check after the loop.
	 */
	private boolean containedSegmentsMatch(VariableReference thisReference, VariableReference otherReference) {

		ListIterator<ReferenceSegment> thisSegmentIter = thisReference.getContainedSegments().listIterator();
		ListIterator<ReferenceSegment> otherSegmentIterator = otherReference.getContainedSegments().listIterator();
		while(thisSegmentIter.hasNext()){
			if(!otherSegmentIterator.hasNext()){
				return false;
			}
			ReferenceSegment thisRefSegment = thisSegmentIter.next();
			ReferenceSegment otherRefSegment = otherSegmentIterator.next();
			// Any pair that is not two named segments ends the comparison with false. When both
			// are index segments an advisory is logged first. As a result, references that contain
			// index segments at the same position never match, whatever their index values are.
			if(!(thisRefSegment instanceof NamedReferenceSegment && otherRefSegment instanceof NamedReferenceSegment)){
				if(thisRefSegment instanceof IndexReferenceSegment && otherRefSegment instanceof IndexReferenceSegment){
					logger.error("matches(TacOperand) - [Advisory]:",null);
					logger.error(" Index Reference Segments found. Will be interpreted as inequal.",null);
				}
				return false;
			}
			NamedReferenceSegment thisNamedSegment = (NamedReferenceSegment) thisRefSegment;
			NamedReferenceSegment otherNamedSegment = (NamedReferenceSegment) otherRefSegment;
			if (!thisNamedSegment.getSegmentName().equalsIgnoreCase(
					otherNamedSegment.getSegmentName()))
				return false;
		}
		// This point is reached once this side is exhausted. Segments left over on the other side
		// mean the other reference is longer, so the two do not match.
		if(otherSegmentIterator.hasNext()){
			return false;
		}
		return true;
	}

	/**
	 * Builds a string of the form "[TACOperand <details> Datatype: <type>]". An
	 * InternalCompilerException from the reference API is logged and that part of the details is
	 * left out. String.format runs before append, so nothing partial is added, and the rest of the
	 * string is still produced.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("[TACOperand");
		// A temporary prints only its name, even if it also holds an AST node.
		if (temp) {
			buffer.append(" Temp ");
			buffer.append(name);
		} else if (astNode instanceof VariableReference) {
			try {
				VariableReference varRef = (VariableReference) astNode;
				// The type is printed only once the reference has resolved to a variable. An
				// unresolved reference prints its name alone.
				if (varRef.getReferencedVariable() != null) {
					buffer.append(String.format(" VariableReference %s:%s", varRef.getName(), varRef.getType()
							.getTypeName()));
				} else {
					buffer.append(String.format(" VariableReference %s", varRef.getName()));
				}
			} catch (InternalCompilerException e) {
				logger.error("toString()",e);
			}
		} else if (astNode instanceof OperandExpression) {
			OperandExpression operandExpression = (OperandExpression) astNode;
			IOperand operand = operandExpression.getOperand();

			if (operand instanceof VariableReference) {
				try {

					VariableReference varRef = (VariableReference) operand;
					// Inside an expression the check is on the type itself instead, and "type
					// unknown" is printed when the type is null.
					if (varRef.getType() == null) {
						buffer.append(String.format(" VariableReference %s:%s", varRef.getName(),
								"type unknown"));
					} else {
						buffer.append(String.format(" VariableReference %s:%s", varRef.getName(), varRef.getType()
								.getTypeName()));
					}
				} catch (InternalCompilerException e) {
					logger.error("toString()",e);
				}
			} else if (operand instanceof IntegerLiteral) {
				IntegerLiteral integerLiteral = (IntegerLiteral) operand;
				buffer.append(String.format(" IntegerLiteral, %d", integerLiteral.getValue()));

			} else if (operand instanceof TimeLiteral) {
				TimeLiteral timeLiteral = (TimeLiteral) operand;
				buffer.append(String.format(" TimeLiteral, %d", timeLiteral.getValue()));

			} else if (operand instanceof DateLiteral) {
				DateLiteral dateLiteral = (DateLiteral) operand;
				buffer.append(String.format(" DateLiteral, %d", dateLiteral.getValue()));
			}

			else if (operand instanceof DateAndTimeLiteral) {
				DateAndTimeLiteral dateAndTimeLiteral = (DateAndTimeLiteral) operand;
				buffer.append(String.format(" DateAndTimeLiteral, %d", dateAndTimeLiteral.getValue()));
			} else if (operand instanceof TimeOfDayLiteral) {
				TimeOfDayLiteral timeOfDayLiteral = (TimeOfDayLiteral) operand;
				buffer.append(String.format(" TimeofDayLiteral, %d", timeOfDayLiteral.getValue()));
			}

		} else if (astNode instanceof PouReference) {
			PouReference pouReference = (PouReference) astNode;
			try {
				String name = pouReference.getName();

				buffer.append(String.format(" PouReference %s:%s", name, pouReference
						.getReferencedType().getTypeName()));

			} catch (InternalCompilerException e) {
				logger.error("toString()",e);
			}

		}
		else if (astNode instanceof FunctionReference){
			FunctionReference functionReference = (FunctionReference)astNode;
			try{
				buffer.append(String.format(" FunctionReference %s Return type: %s", functionReference.getName(), functionReference.getReferencedType().getReturnType().getName()));
			}catch (InternalCompilerException e){
				logger.error("toString()", e);
			}
		}
		else if (astNode instanceof IntegerLiteral) {
			IntegerLiteral integerLiteral = (IntegerLiteral) astNode;
			buffer.append(String.format(" IntegerLiteral, %d", integerLiteral.getValue()));
		}
		else if (astNode instanceof TimeLiteral){
			TimeLiteral timeLiteral = (TimeLiteral)astNode;
			buffer.append(String.format(" TimeLiteral, %d", timeLiteral.getValue()));
		}
		// A missing datatype prints as "NULL" rather than failing.
		if (!(astNode instanceof FunctionReference)) {
			if (datatype != null) {
				buffer.append(String.format(" Datatype: %s", datatype.getTypeName()));
			} else {
				buffer.append(" Datatype: NULL");
			}
		}
		buffer.append(']');
		return buffer.toString();
	}

	@Override
	public void acceptWalker(ITacWalker tacWalker) {
		// Only walkers implementing ITacBaseWalker get a callback, through traverseTacOperand.
		if (tacWalker instanceof ITacBaseWalker)
			((ITacBaseWalker)tacWalker).traverseTacOperand(this);
	}

}
