package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Error for the compliance rule on physical outputs written to more than once: within one POU,
 * every write to a located output variable (%Q) after the first write to the same variable, or
 * to the same element of a structured one, is reported. Each write form (ST assignment, output
 * parameter, IL store/set/reset, LD coil) counts. In LD the writes are ordered by rung.
 */
public class POVarWrittenToMultipleTimes extends ErrorSetter {

	/** Writes of the POU being visited, per declaration of the written variable. */
	private final Map<TextNode, List<PVariableReference>> _writes = new LinkedHashMap<TextNode, List<PVariableReference>>();

	public POVarWrittenToMultipleTimes(AstController astCtrl) {
		super(astCtrl);
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		_writes.clear();
		super.caseAProgramPou(node);
		reportMultipleWrites();
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		_writes.clear();
		super.caseAFunctionblockPou(node);
		reportMultipleWrites();
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		_writes.clear();
		super.caseAFunctionElem(node);
		reportMultipleWrites();
	}

	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node) {
		super.caseAAssignmentStatement(node);
		addWrite(node.getVariableReference());
	}

	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		addWrite(node.getValue());
	}

	@Override
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
		addWrite(node.getValue());
	}

	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node) {
		addWrite(node.getOperand());
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		addWrite(node.getOperand());
	}

	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		addWrite(node.getOperand());
	}

	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		addWrite(node.getOperand());
	}

	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {
		addWrite(node.getValue());
	}

	@Override
	public void caseANoutputIlParam(ANoutputIlParam node) {
		addWrite(node.getValue());
	}

	@Override
	public void caseACoilLDNode(ACoilLDNode node) {
		addWrite(node.getIdable());
	}

	@Override
	public void caseANCoilLDNode(ANCoilLDNode node) {
		addWrite(node.getIdable());
	}

	@Override
	public void caseASCoilLDNode(ASCoilLDNode node) {
		addWrite(node.getIdable());
	}

	@Override
	public void caseARSCoilLDNode(ARSCoilLDNode node) {
		addWrite(node.getIdable());
	}

	@Override
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
		addWrite(node.getIdable());
	}

	@Override
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
		addWrite(node.getIdable());
	}

	@Override
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
		addWrite(node.getIdable());
	}

	private void addWrite(PIdable idable) {
		if (idable instanceof AOperandIdable) {
			addWrite(((AOperandIdable) idable).getOperand());
		}
	}

	private void addWrite(POperand operand) {
		if (operand instanceof AVariableOperand) {
			addWrite(((AVariableOperand) operand).getVariableReference());
		}
	}

	/**
	 * Records a write when the written variable is a located output. Earlier errors of this rule
	 * on the reference are removed first.
	 */
	private void addWrite(PVariableReference varRef) {
		if (varRef == null) {
			return;
		}
		removeError(varRef, ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
		final TextNode decl = getDeclaration(varRef);
		if (decl == null || !new VarContextGetter().isLocatedOutputVariable(decl)) {
			return;
		}
		List<PVariableReference> writes = _writes.get(decl);
		if (writes == null) {
			writes = new ArrayList<PVariableReference>();
			_writes.put(decl, writes);
		}
		writes.add(varRef);
	}

	/** The declaration, local or external, of the variable a reference starts from. */
	private static TextNode getDeclaration(PVariableReference varRef) {
		if (varRef.getVariable() != null) {
			return varRef.getVariable();
		}
		if (varRef.getExternalVariable() != null) {
			return varRef.getExternalVariable();
		}
		if (varRef instanceof ASubVariableReference) {
			final PVariableReference base = ((ASubVariableReference) varRef).getVariableReference();
			return base != null ? getDeclaration(base) : null;
		}
		return null;
	}

	/** The structure element a write goes to, null when the whole variable is written. */
	private static PStructElemRef getField(PVariableReference varRef) {
		return varRef instanceof ASubVariableReference ? ((ASubVariableReference) varRef).getField() : null;
	}

	/**
	 * Reports each write that meets an earlier write to the same variable: the whole variable, or
	 * the same structure element.
	 */
	private void reportMultipleWrites() {
		for (final List<PVariableReference> writes : _writes.values()) {
			if (writes.size() < 2) {
				continue;
			}
			writes.sort(Comparator.comparing((PVariableReference ref) -> new ErrorByRungLineSupplier(this, ref).get()));
			for (int i = 1; i < writes.size(); i++) {
				final PVariableReference current = writes.get(i);
				for (int j = 0; j < i; j++) {
					if (isSameTarget(writes.get(j), current)) {
						createError(current);
						break;
					}
				}
			}
		}
		_writes.clear();
	}

	private boolean isSameTarget(PVariableReference earlier, PVariableReference current) {
		final PStructElemRef earlierField = getField(earlier);
		final PStructElemRef currentField = getField(current);
		if (earlierField == null || currentField == null) {
			return true;
		}
		return new StructElemComparer(this).compareDDTElement(current, earlierField);
	}

	/**
	 * The message arguments are the variable name and the name of the element containing the
	 * write; in LD the error is keyed by the id of the first idable node above the reference.
	 */
	private void createError(PVariableReference varRef) {
		final ArrayList<String> args = new ArrayList<String>();
		final VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
		varRef.apply(nameGetter);
		args.add(nameGetter.getName() != null ? nameGetter.getName().getText() : "");
		args.add(Utilities.getContainingPElemName(varRef));
		TextError err;
		if (Utilities.isGraphLanguage(varRef)) {
			final PIdable firstIdable = Utilities.ReverseUpToPIdableLDNode(varRef);
			err = new IdableTextError(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES, args,
					firstIdable.getNodeId().getText());
		} else {
			err = new TextError(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES, args,
					Utilities.createTextPositionFromNode(varRef));
		}
		ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.POVarWrittenToMultipleTimes, err);
		varRef.addError(err);
	}
}
