package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.internal.nodeutils.IlInstructionUtils;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.LinkedList;

/**
 * Links IL operations to their predecessors in execution order. The chain runs from the list's
 * start operation through each member to the end operation. Jumps also link their label target,
 * and returns link the end operation.
 */
public class UpdateExecutionFlowInfo extends DecorationUpdater
{

	/**
	 * determines the type of an operation w.r.t. their execution flow
	 */
	enum InstructionType
	{
		NORMAL, JMP, JMP_CON, RET, RET_CON , EXP
	}

	// reference to the EndOperation
	private PIlOperation end = null;

	/**
	 * Creates instance of UpdateExecutionFlowInfo
	 *
	 * @param aCoordinator
	 *            controller for all AST modifications + cross-modul access (Error-Manager)
	 * @param pouManager
	 *            the decoration manager
	 */
	public UpdateExecutionFlowInfo(final AstController aCoordinator, final DecorationManager pouManager)
	{
		super(aCoordinator, pouManager);

		// memo all informations for later usage
		_astController = aCoordinator;
	}

	/**
	 * Creates instance of UpdateExecutionFlowInfo
	 *
	 * @param aCoordinator
	 *            controller for all AST modifications + cross-modul access (Error-Manager)
	 * @param pouManager
	 *            the decoration manager
	 * @param decorator
	 *            not used
	 */
	public UpdateExecutionFlowInfo(final AstController aCoordinator, final DecorationManager pouManager,
			final Switch decorator)
	{
		super(aCoordinator, pouManager);

		// memo all informations for later usage
		_astController = aCoordinator;
	}

	/**
	 * determines the type of the given operation w.r.t. execution fow
	 *
	 * @param cur
	 *            the operation to classify
	 * @return the execution flow type of the operation
	 */
	private InstructionType getOperationType(final PIlOperation cur)
	{
		// Conditional and negated variants share one category, because only whether flow can fall
		// through to the next operation matters here.
		if (cur instanceof AJmpIlOperation) return InstructionType.JMP;
		if (cur instanceof AJmpcIlOperation) return InstructionType.JMP_CON;
		if (cur instanceof AJmpcnIlOperation) return InstructionType.JMP_CON;
		if (cur instanceof ARetIlOperation) return InstructionType.RET;
		if (cur instanceof ARetcIlOperation) return InstructionType.RET_CON;
		if (cur instanceof ARetcnIlOperation) return InstructionType.RET_CON;

		return InstructionType.NORMAL;
	}

	/**
	 * resolves linkage for the given operation based on the given previous operation
	 *
	 * @param pre
	 *            the previous operation
	 * @param cur
	 *            the current operation
	 * @return the current operation
	 */
	private PIlOperation resolve(final PIlOperation pre, final PIlOperation cur)
	{
		// A null predecessor leaves cur unlinked. cur is still returned and becomes the next
		// predecessor.
		if (pre != null)
		{
			switch (this.getOperationType(pre))
			{
				// After an unconditional jump, cur gets no link from pre; only the label target
				// does. If the target cannot be resolved, cur is linked so the jump still has a
				// successor.
				case JMP:
					// tarInstr is the label-instruction with the
					// labeled
					// step we jump to with the previous instruction

					final ALabelledIlInstruction tarInstr = this.getJumpTarget(pre);
					if (tarInstr != null)
					{
						// the previous instruction is the jump we found a label for
						tarInstr.getIlOperation().getExecutionFlowInfo().setPrevInstruction(pre,
								tarInstr.getIlOperation());
					}
					else
					{
						// we did not find a jump target.
						// we set the current as prev
						cur.getExecutionFlowInfo().setPrevInstruction(pre, cur);
					}
					break;

				case JMP_CON:
					// / We are able to have multiple next-relation for that
					// / instruction as
					// / we are able to follow the false-flow (which is the
					// / default next instruction)
					cur.getExecutionFlowInfo().setPrevInstruction(pre, cur);

					// tarInstrC is the label-instruction with the
					// labeled
					// step we jump to with the previous instruction

					final ALabelledIlInstruction tarInstrC = this.getJumpTarget(pre);
					if (tarInstrC != null)
					{
						// / the jump target is linked
						// / additionally.
						tarInstrC.getIlOperation().getExecutionFlowInfo()
								.setPrevInstruction(pre, tarInstrC.getIlOperation());
					}
					break;

				// Requires this.end to be set, so resolve must only run inside the list case
				// methods. cur gets no link from the RET.
				case RET:
					// //EXCEPTION TO RULE: flow is blocked after RET!
					// stepInstr is the end-instruction -> end-of-flow
					this.end.getExecutionFlowInfo().setPrevInstruction(pre, this.end);
					break;

				case RET_CON:
					// / We are able to have multiple next-relation for that
					// / instruction as
					// / we are able to follow the false-flow (which is the
					// / default next instruction)
					cur.getExecutionFlowInfo().setPrevInstruction(pre, cur);

					// stepInstr is the end-instruction -> end-of-flow
					this.end.getExecutionFlowInfo().setPrevInstruction(pre, this.end);
					break;

				case NORMAL:
				// intentional fall-through (as same handling)

				case EXP:
				// intentional fall-through (as same handling)
				default:
					cur.getExecutionFlowInfo().setPrevInstruction(pre, cur);
			}
		}

		// cur is returned even when it was not linked from pre. An operation after a JMP or RET
		// therefore still serves as predecessor of the one that follows it.
		return cur;
	}

	/**
	 * gets the jump target of the given instruction (NOTE only call this on JMP, JMPC, JMPCN!)
	 *
	 * @param operation
	 *            the jump operation
	 * @return the target or NULL if NO target can be found!
	 */
	private ALabelledIlInstruction getJumpTarget(final PIlOperation operation)
	{
		final ALabelledIlInstruction tarInstr = null;

		if (operation instanceof AJmpIlOperation)
		{
			// Each null check returns null instead of throwing. The target's parent is then cast,
			// so it must be an ALabelledIlInstruction.
			if (((((AJmpIlOperation) operation).getLabelRef() == null))) return null;

			if (((AJmpIlOperation) operation).getLabelRef().getJumpTarget() == null) return null;

			if (((AJmpIlOperation) operation).getLabelRef().getJumpTarget().parent() == null) return null;
			return (ALabelledIlInstruction) ((AJmpIlOperation) operation).getLabelRef().getJumpTarget().parent();
		}
		if (operation instanceof AJmpcIlOperation)
		{
			if (((((AJmpcIlOperation) operation).getLabelRef() == null))) return null;

			if (((AJmpcIlOperation) operation).getLabelRef().getJumpTarget() == null) return null;

			if (((AJmpcIlOperation) operation).getLabelRef().getJumpTarget().parent() == null) return null;
			return (ALabelledIlInstruction) ((AJmpcIlOperation) operation).getLabelRef().getJumpTarget().parent();
		}
		if (operation instanceof AJmpcnIlOperation)
		{
			if (((((AJmpcnIlOperation) operation).getLabelRef() == null))) return null;

			if (((AJmpcnIlOperation) operation).getLabelRef().getJumpTarget() == null) return null;

			if (((AJmpcnIlOperation) operation).getLabelRef().getJumpTarget().parent() == null) return null;
			return (ALabelledIlInstruction) ((AJmpcnIlOperation) operation).getLabelRef().getJumpTarget().parent();
		}

		// Only reached for non-jump operations, and always null here.
		return tarInstr;
	}

	@Override
	public void caseAIlInstructionList(final AIlInstructionList node)
	{
		// super runs first, so nested lists finish (and reset this.end to null) before this list
		// sets its own end. Reversing the order would leave end null for RET handling.
		super.caseAIlInstructionList(node);

		this.end = node.getEndOp();

		// do iterative analysis of the instructions contained.
		PIlOperation pre = node.getStartOp();

		// iterate the whole list
		final LinkedList<PIlInstruction> tmp = node.getIlInstruction();
		if (null != tmp)
		{
			for (final PIlInstruction lop : tmp)
			{
				final PIlOperation pop = IlInstructionUtils.getIlOperation(lop);

				pre = this.resolve(pre, pop);
			}
		}

		// Links the last operation to end; an empty list links start directly to end. Example:
		// start, A, JMP L, B, L: C, end gives A<-start, JMP<-A, C<-JMP, C<-B, end<-C; B gets no
		// link from the JMP.
		this.resolve(pre, this.end);

		// cleanup!
		this.end = null;
	}

	@Override
	public void caseAIlOperationList(final AIlOperationList node)
	{
		// Same ordering rule as for instruction lists: nested lists must finish before this.end is
		// set.
		super.caseAIlOperationList(node);

		this.end = node.getEndOp();

		// do iterative analysis of the instructions contained.
		PIlOperation pre = node.getStartOp();

		// iterate the whole list
		final LinkedList<PIlOperation> tmp = node.getIlOperation();
		if (null != tmp)
		{
			for (final PIlOperation pop : tmp)
			{
				pre = this.resolve(pre, pop);
			}
		}

		// Closes the chain at the end operation; with no operations, start is linked straight to
		// end.
		this.resolve(pre, this.end);

		// cleanup!
		this.end = null;
	}

	// IGNORE

	@Override
	public void caseAExternalVariables(AExternalVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAInputVariables(AInputVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAIOVariables(AIOVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseATempVariables(ATempVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseATypesElem(ATypesElem node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

}
