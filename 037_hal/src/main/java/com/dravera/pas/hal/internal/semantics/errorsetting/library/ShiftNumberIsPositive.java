package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements the check for invalid number of shifts in different bit shift functions (SHL, SHR, ROL, ROR) to generate warning if number of shifts is not positive
 */
public class ShiftNumberIsPositive extends ErrorSetter {

	/**
	 * Entries must be upper case because isFunc upper-cases the name before the lookup, which
	 * makes the match case-insensitive.
	 */
	private final ArrayList<String> bitShiftFuncs = new ArrayList<String>(Arrays.asList("SHL", "SHR", "ROL", "ROR"));

	/**
	 * Constructor
	 * 
	 * @param astCtrler
	 *            The AstController
	 */
	public ShiftNumberIsPositive(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		// The inherited handling runs first, and only then is this call checked.
		super.caseAFunctionExpression(node);

		// Calls whose definition is not resolved are skipped, because it is unknown what they
		// refer to.
		if (node.getFunctionRef().getFunctionDefinition() != null) {
			String funcName = node.getFunctionRef().getFunctionName().getText();
			// Both tests must hold, so a user function that happens to be named SHL is not
			// checked.
			if (isFunc(funcName) && _astCtrler.getLibManager().isFuncFromExternalLibraryByName(funcName)) {
				// A new visitor is used for each call, so a parameter found for one call is never
				// reported for another.
				GetShiftParam visitor = new GetShiftParam(this);
				node.apply(visitor);
				checkShiftParam(visitor.getShiftParamValue());
			}
		}
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		super.caseAFormalFuncCallIlOperation(node);

		if (node.getFunctionRef().getFunctionDefinition() != null) {
			String functionName = node.getFunctionRef().getFunctionName().getText();
			if (isFunc(functionName) && _astCtrler.getLibManager().isFuncFromExternalLibraryByName(functionName)) {
				GetShiftParam visitor = new GetShiftParam(this);
				node.apply(visitor);
				checkShiftParam(visitor.getShiftParamValue());
			}
		}
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		super.caseAFunctionIlOperation(node);

	}

	/**
	 * Graphical LD call. The name comes from the resolved definition, and unlike the text cases no
	 * inherited handling is run here.
	 */
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {

		if (node.getIdable() != null) {
			if (((AFuncRefIdable) node.getIdable()).getFunctionRef() != null) {
				if (((AFuncRefIdable) node.getIdable()).getFunctionRef().getFunctionDefinition() != null) {

					AFunctionVarSection funcDef = ((AFuncRefIdable) node.getIdable()).getFunctionRef()
							.getFunctionDefinition();

					if (funcDef != null) {
						String funcName = funcDef.getName().getText();
						if (isFunc(funcName) && _astCtrler.getLibManager().isFuncFromExternalLibraryByName(funcName)) {
							GetShiftParam visitor = new GetShiftParam(this);
							node.apply(visitor);
							checkShiftParam(visitor.getShiftParamValue());
						}
					}
				}
			}
		}
	}

	/**
	 * checks if function defined by funcName is a Bit Shift function in IEC Library
	 * 
	 * @param funcName
	 *            function name
	 * @return true if it is a corresponding function
	 */
	private boolean isFunc(String funcName) {

		if (bitShiftFuncs.contains(funcName.toUpperCase())) {
			return true;
		}
		return false;
	}

	/**
	 * checks the input shift Parameter is negative or not. It generate the errors if number is negative or expression evaluates to negative
	 * 
	 * @param param
	 *            the assigned shift textnode
	 */
	private void checkShiftParam(TextNode param) {
		// Null means no N parameter was found, and then nothing is reported.
		if (param != null) {
			ShiftParamTypeAnalyser visitor = new ShiftParamTypeAnalyser(this);
			param.apply(visitor);

			LiteralValueGetter literalValueGetter = new LiteralValueGetter();
			param.apply(literalValueGetter);

			// Only literals are evaluated. A variable or a computed N never raises an error, and a
			// literal without a numeric value (null) is skipped.
			if (visitor.isAConstantOperand() || visitor.isAConstantSTLExpression()) {
				if (literalValueGetter.getLiteralNumericValue() != null && literalValueGetter.getLiteralNumericValue().signum() == -1) {
					createError(param);
				}
			} else if (visitor.isAUnaryNegatedSTLExpression()) {
				// For a unary negation the value is negated before the sign test. An inner literal
				// of 3 becomes -3 and is reported, while a literal of -3 becomes 3 and is not.
				BigInteger literalValue = literalValueGetter.getLiteralNumericValue();

				if (literalValue != null) {
					literalValue = literalValue.negate();
				}

				if (literalValue != null && literalValue.signum() == -1) {
					createError(param);
				}
			}
		}
	}

	/**
	 * creates Error for respective graph and text language
	 * 
	 * @param node
	 *            surrounding Node to insert error
	 */
	private void createError(TextNode node) {
		// In graphical languages the error is bound to the id of the enclosing LD element, and in
		// text languages to the node's text position.
		if (Utilities.isGraphLanguage(node)) {
			PIdable enclosingIdableNode = Utilities.ReverseUpToPIdableLDNode(node);
			node.addError(new IdableTextError(ErrorCodes.STATEMENT_SHIFT_NUMB_IS_POSITIVE, enclosingIdableNode.getNodeId().getText()));
		} else {

			TextPosition textPosition = Utilities.createTextPositionFromNode(node);
			node.addError(new TextError(ErrorCodes.STATEMENT_SHIFT_NUMB_IS_POSITIVE, textPosition));
		}
	}
}
