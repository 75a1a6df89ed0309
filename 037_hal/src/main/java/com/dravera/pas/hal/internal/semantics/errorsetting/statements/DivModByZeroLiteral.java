/*
 * Marks DIV and MOD whose divisor is a literal zero, in ST expressions and IL. ST expressions test
 * a constant right operand; IL operations test a constant operand; IL expression forms test the
 * operand of a lone preceding LD of a constant. Each test builds a fresh CheckLiteralIsZero and,
 * on a hit, adds a positioned error to the node. Type elements, variable sections and LD diagram
 * bodies are skipped.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Checks for DIV and MOD statements with zero literals.  
 * A constant DIV or MOD by zero is a run time error. 
 */
public class DivModByZeroLiteral extends ErrorSetter {

	public DivModByZeroLiteral(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseADivExpression(ADivExpression node) {
		// Children are visited first, so divisions nested in either operand are checked as well.
		super.caseADivExpression(node);
		// Only a constant right operand is tested: x / 0 is flagged, while x / y is not examined.
		if (node.getR() != null)
			if (node.getR() instanceof AConstantExpression) {
				CheckLiteralIsZero zeroVisitor = new CheckLiteralIsZero(this);
				node.getR().apply(zeroVisitor);
				if (zeroVisitor.isZero())
					setDivByZeroError(node);
		}				
	}
	@Override
	public void caseAModExpression(AModExpression node) {
		// Same rule as for DIV, producing the MOD error code instead.
		super.caseAModExpression(node);
		if (node.getR() != null)
			if (node.getR() instanceof AConstantExpression) {
				CheckLiteralIsZero zeroVisitor = new CheckLiteralIsZero(this);
				node.getR().apply(zeroVisitor);
				if (zeroVisitor.isZero())
					setModByZeroError(node);
			}				
	}
	@Override
	public void caseADivIlExpression(ADivIlExpression node) {
		// Tests the operand only when the operation list holds exactly one entry and it is an LD
		// of a constant; a longer list is never examined.
		super.caseADivIlExpression(node);
		/** predecessor: load const; */
		if (node.getIlOperationList() != null)
			if (node.getIlOperationList().getIlOperation() != null)
				if (node.getIlOperationList().getIlOperation().size() == 1) /** only LOAD before */
   					if (node.getIlOperationList().getIlOperation().get(0) instanceof ALoadIlOperation) {
   						ALoadIlOperation loadOp = (ALoadIlOperation) node.getIlOperationList().getIlOperation().get(0);
   						if (loadOp.getOperand() instanceof AConstantOperand) {
   	   						CheckLiteralIsZero zeroVisitor = new CheckLiteralIsZero(this);
   	   						loadOp.getOperand().apply(zeroVisitor);
	   						if (zeroVisitor.isZero())
	   							setDivByZeroError(node);
   						}
   					}
	}
	@Override
	public void caseADivIlOperation(ADivIlOperation node) {
		super.caseADivIlOperation(node);
		// An IL DIV with a constant operand, such as DIV 0, is tested; a variable operand is not.
		if (node.getOperand() instanceof AConstantOperand) { 
			CheckLiteralIsZero zeroVisitor = new CheckLiteralIsZero(this);
			node.getOperand().apply(zeroVisitor);
			if (zeroVisitor.isZero())
				setDivByZeroError(node);
		}
	}
	@Override
	public void caseAModIlExpression(AModIlExpression node) {
		// Same single-LD rule as the IL DIV expression, producing the MOD error code.
		super.caseAModIlExpression(node);
		/** predecessor: load const; */
		if (node.getIlOperationList() != null)
			if (node.getIlOperationList().getIlOperation() != null)
				if (node.getIlOperationList().getIlOperation().size() == 1) /** only LOAD before */
					if (node.getIlOperationList().getIlOperation().get(0) instanceof ALoadIlOperation) {
   						ALoadIlOperation loadOp = (ALoadIlOperation) node.getIlOperationList().getIlOperation().get(0);
   						if (loadOp.getOperand() instanceof AConstantOperand) {
   							CheckLiteralIsZero zeroVisitor = new CheckLiteralIsZero(this);
   							loadOp.getOperand().apply(zeroVisitor);
	   						if (zeroVisitor.isZero())
	   							setModByZeroError(node);
   						}
   					}
	}
	@Override
	public void caseAModIlOperation(AModIlOperation node) {
		super.caseAModIlOperation(node);
		// Same as the IL DIV operation, producing the MOD error code.
		if (node.getOperand() instanceof AConstantOperand) { 
			CheckLiteralIsZero zeroVisitor = new CheckLiteralIsZero(this);
			node.getOperand().apply(zeroVisitor);
			if (zeroVisitor.isZero())
				setModByZeroError(node);
		}
	}
	
	/**
	 * Empty overrides keep the visitor out of type definitions, variable sections and LD diagram
	 * bodies, so no errors are set there.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {

	}

	@Override
	public void caseAVarSection(AVarSection node) {

	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {

	}
	
	/**
	 * The error position spans the whole DIV or MOD node, not only its zero operand.
	 */
	private void setDivByZeroError(TextNode i) {
		TextPosition errpos = Utilities.createTextPositionFromNode(i);
		i.addError(new TextError(ErrorCodes.STATEMENT_DIV_BY_ZERO, errpos));		
	}
	private void setModByZeroError(TextNode i) {
		TextPosition errpos = Utilities.createTextPositionFromNode(i);
		i.addError(new TextError(ErrorCodes.STATEMENT_MOD_BY_ZERO, errpos));		
	}

}
