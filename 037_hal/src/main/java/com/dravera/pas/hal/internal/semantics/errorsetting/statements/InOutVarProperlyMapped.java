/*
 * Reports an error when a call's in-out parameter is bound to a global, temporary or
 * function-return variable. Named input assignments and IL input parameters are handled alike.
 * First the old error is cleared from the actual variable. Then the section declaring the formal
 * parameter is classified with VarContextGetter. Only for an in-out section is the actual
 * variable's own role resolved and tested. Actuals that are not plain variables are skipped, and
 * the empty overrides keep the traversal out of their subtrees.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;

import java.util.ArrayList;

public class InOutVarProperlyMapped extends ErrorSetter {
	/**
	 * One getter is reused for every binding, so it must be reset before each apply, or a previous
	 * context would carry into the next check.
	 */
	final VarContextGetter _contextGetter = new VarContextGetter();

	public InOutVarProperlyMapped(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		// Rechecking of changed code is left to a shared helper, which receives this setter and
		// the AST controller.
		SetErrorFromCollectionUtils.incrementalParameterTypeEffected(this,
				_astCtrler);
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		if (node.getValue() != null
				&& node.getValue() instanceof AVariableExpression) {
			// Cleared before any check, so a binding that is no longer wrong loses its error even
			// when the declaration is absent or not in-out.
			removeError(
					((AVariableExpression) node.getValue())
							.getVariableReference(),
					ErrorCodes.STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED);

			if (node.getPouParameterVarDecl() != null) {
				_contextGetter.reset();
				// Applied to the declaration's parent so the getter can classify the section that
				// declares the formal parameter.
				node.getPouParameterVarDecl().parent().apply(_contextGetter);

				if (_contextGetter.getVariableContext() != null
						&& _contextGetter.getVariableContext().equals(
								VariableContext.IN_OUT_VAR)) {
					checkVariableType(
							((AVariableExpression) node.getValue())
									.getVariableReference(), node.getInp());
				}
			}
		}
	}

	/**
	 * Empty, so expression bindings and everything inside them are not visited.
	 */
	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node) {
	}

	@Override
	public void caseAInputIlParam(AInputIlParam ip) {
		if (ip.getOperand() != null && ip.getOperand() instanceof AVariableOperand) {
			AVariableOperand vo = (AVariableOperand) ip.getOperand();
			removeError(vo.getVariableReference(),
					ErrorCodes.STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED);

			if (ip.getPouParameterVarDecl() != null) {
				_contextGetter.reset();
				ip.getPouParameterVarDecl().parent().apply(_contextGetter);

				if (_contextGetter.getVariableContext() != null
						&& _contextGetter.getVariableContext().equals(
								VariableContext.IN_OUT_VAR)) {
					checkVariableType(vo.getVariableReference(), ip.getInp());
				}
			}
		}
	}

	/**
	 * Empty, so parameters of this form and their contents are not visited.
	 */
	@Override
	public void caseAIlParam(AIlParam iip) {
	}

	private void checkVariableType(PVariableReference ref,
			PVariableReference paramRef) {
		// A fresh visitor resolves the declaration behind the actual variable. If the visitor
		// reports no role, no error is raised.
		VariableRefDeclWithRoleVisitor visitor = new VariableRefDeclWithRoleVisitor();
		ref.apply(visitor);

		if (visitor.getVarContext() != null
				&& (visitor.getVarContext().equals(VariableContext.GLOBAL_VAR)
						|| visitor.getVarContext().equals(
								VariableContext.TEMP_VAR) || visitor
						.getVarContext().equals(VariableContext.FUNC_RET_VAR))) {
			createError(ref, paramRef);
		}
	}

	/**
	 * The message takes the actual variable's name, then the formal parameter's name, and is
	 * positioned on the actual variable. paramRef must be an AParamVariableReference, or the cast
	 * throws.
	 */
	private void createError(PVariableReference ref, PVariableReference paramRef) {
		ArrayList<String> params = new ArrayList<String>();
		VariableReferenceNameGetter varRefNameGetter = new VariableReferenceNameGetter();
		ref.apply(varRefNameGetter);
		params.add(varRefNameGetter.getName().getText());
		params.add(((AParamVariableReference) paramRef).getName().getText());

		TextPosition pos = Utilities.createTextPositionFromNode(ref);
		ref.addError(new TextError(
				ErrorCodes.STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED, params, pos));
	}

	// Declaration sections are not checked
	public void caseAGlobalVarSection(AGlobalVarSection node) {
	}

	@Override
	public void caseATypeSection(ATypeSection node) {
	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	}

	@Override
	public void caseAVarSection(AVarSection node) {
	}

	// LD diagram bodies are not checked
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
	}
}
