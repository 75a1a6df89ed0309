/*
 * Reports array accesses whose constant subscripts fall outside the literal bounds of the array's
 * dimensions. Each array reference is first cleared of its old error. Its subscripts are then
 * paired, in order, with the dimension subranges. Every subscript that evaluates to a literal
 * number is compared with whichever bounds are literal numbers. For incremental runs,
 * setErrorsFromCollection rechecks the references enclosing each changed reference. Errors in
 * graphical code are attached by the enclosing LD node's id, and in text code by position.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.ArrayVariableReferenceUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

public class IndexOutOfBounds extends ErrorSetter {
	/**
	 * Reused for the subscript and for both bounds, so it is reset before each apply.
	 */
	private LiteralValueGetter _valueGetter = new LiteralValueGetter();

	public IndexOutOfBounds(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		// Starts from the parent and climbs while the node is still a variable reference, so every
		// enclosing reference is rechecked. The climb stops at the first ancestor that is not a
		// reference.
		for (PVariableReference changedVarRef : _astCtrler
				.getDecorationManager().getChangedVarRefs()) {
			TextNode tnode = (TextNode) changedVarRef.parent();
			while (tnode instanceof PVariableReference) {
				tnode.apply(this);
				tnode = (TextNode) tnode.parent();
			}
		}
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		// Children are visited first, so array references nested below this one are checked too.
		super.caseAArrayVariableReference(node);

		removeError(node, ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS);
		PSubscripts subscripts = node.getSubscripts();

		if (subscripts != null && !subscripts.getExprList().isEmpty()) {
			ArrayList<PSubrange> subScriptSubranges = ArrayVariableReferenceUtils
					.getSubscriptSubranges(node, _astCtrler);
			// When no subranges are returned, nothing is checked and no error is set.
			if (subScriptSubranges != null) {
				Iterator<PSubrange> iterator = subScriptSubranges.iterator();
				for (PExpression expr : subscripts.getExprList()) {
					// Subscripts beyond the number of dimensions end the check. If there are fewer
					// subscripts than dimensions, the extra dimensions are left unchecked.
					if (iterator.hasNext()) {
						PSubrange subRange = iterator.next();
						// Only constant subscripts are evaluated. A subscript given by a variable
						// or an expression is skipped.
						if (expr instanceof AConstantExpression) {
							_valueGetter.reset();
							expr.apply(_valueGetter);
							if (_valueGetter.getLiteralNumericValue() != null) {
								BigInteger subscriptNumericValue = _valueGetter
										.getLiteralNumericValue();
								_valueGetter.reset();
								subRange.getUpperBound().apply(_valueGetter);
								BigInteger upperBoundNumericValue = _valueGetter
										.getLiteralNumericValue();
								_valueGetter.reset();
								subRange.getLowerBound().apply(_valueGetter);
								BigInteger lowerBoundNumericValue = _valueGetter
										.getLiteralNumericValue();
								// A bound that is not a literal number is not compared. For
								// ARRAY[1..10], a subscript of 11 fails the upper test and 0 fails
								// the lower test. Both 1 and 10 pass, since each test is strict.
								if ((lowerBoundNumericValue != null && subscriptNumericValue
										.compareTo(lowerBoundNumericValue) < 0)
										|| (upperBoundNumericValue != null && subscriptNumericValue
												.compareTo(upperBoundNumericValue) > 0)) {
									createError(node,
											subscriptNumericValue.toString(),
											subRange);
								}
							}
						}
					} else {
						break;
					}
				}
			}
		}
	}

	private void createError(AArrayVariableReference node, String value,
			PSubrange subRange) {
		// The message takes the subscript, then the lower and upper bounds. Each bound is added
		// only if it is a literal number, so the list may hold fewer than three values.
		ArrayList<String> params = new ArrayList<String>();
		params.add(value);

		LiteralValueGetter valueGetter = new LiteralValueGetter();
		subRange.getLowerBound().apply(valueGetter);
		if (valueGetter.getLiteralNumericValue() != null) {
			params.add(valueGetter.getLiteralNumericValue().toString());
		}

		valueGetter.reset();
		subRange.getUpperBound().apply(valueGetter);
		if (valueGetter.getLiteralNumericValue() != null) {
			params.add(valueGetter.getLiteralNumericValue().toString());
		}
		if (Utilities.isGraphLanguage(node)) {
			// Graphical code is located by the id of the nearest enclosing identifiable LD node
			// instead of by a text position.
			PIdable gnode = Utilities.ReverseUpToPIdableLDNode(node);
			node.addError(new IdableTextError(
					ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS, params, gnode
							.getNodeId().getText()));
		} else {
			TextPosition pos = Utilities.createTextPositionFromNode(node);
			node.addError(new TextError(
					ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS, params, pos));
		}
	}

	// Declaration elements and sections are not checked
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	}

	@Override
	public void caseAVarSection(AVarSection node) {
	}
}
