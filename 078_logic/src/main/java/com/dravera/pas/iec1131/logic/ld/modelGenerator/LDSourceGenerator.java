package com.dravera.pas.iec1131.logic.ld.modelGenerator;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.logic.ld.crc.NodesTokens;
import com.dravera.pas.iec1131.logic.ld.logicUtil.GetIdVisitor;
import com.dravera.pas.iec1131.model.ProgramType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Writes a ladder diagram as the text of its code section, the input of the LD parser: each rung
 * (comment rungs left out) as
 * <pre>RUNG [: label_id label]
 *   KIND node_id [: part_id [name]]... (inputs) (outputs);
 * END_RUNG</pre>
 * then the closing token of the POU type. The model's objects first get their ids from
 * {@link GetIdVisitor}, so the ids in the text, and in the errors the checks attach to them, are
 * those of the model. The inputs and outputs of a node name the nodes wired to it, a socket of a
 * call as <code>call_id.PARAM param_id</code>; a call lists its sockets as
 * <code>(PARAM param_id := (nodes), ...)</code> and <code>(PARAM param_id => (nodes), ...)</code>,
 * socket 0 being EN and ENO.
 */
public class LDSourceGenerator {

	private static final String NEWLINE = "\n";
	private static final String EN = "EN";
	private static final String ENO = "ENO";

	public String generateLDSource(LadderDiagram model, ProgramType pt) {
		List<Rung> rungs = model.getRungsExcludingComments();
		applyIds(model, rungs);

		StringBuilder source = new StringBuilder();
		for (Rung rung : rungs) {
			appendRung(source, rung);
		}
		source.append(endToken(pt));
		return source.toString();
	}

	/**
	 * One visitor numbers every rung, node, socket and named part reached from the rungs, so each
	 * id is unique in the diagram. A diagram held by an editing domain is written in a transaction
	 * of its own, outside the command stack, so that writing the text leaves no undo entry.
	 */
	private void applyIds(LadderDiagram model, List<Rung> rungs) {
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(model);
		Transaction transaction = null;
		if (domain instanceof InternalTransactionalEditingDomain) {
			try {
				transaction = ((InternalTransactionalEditingDomain) domain).startTransaction(false,
						Collections.singletonMap(Transaction.OPTION_NO_UNDO, Boolean.TRUE));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new IllegalStateException(e);
			}
		}
		GetIdVisitor<EObject> ids = new GetIdVisitor<EObject>();
		for (Rung rung : rungs) {
			new DepthFirstIterator(rung).visitOnce(ids);
		}
		if (transaction != null) {
			try {
				transaction.commit();
			} catch (RollbackException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private void appendRung(StringBuilder source, Rung rung) {
		source.append(NodesTokens.RUNG.get());
		if (hasName(rung.getLabel())) {
			source.append(" : ").append(rung.getLabel().getId()).append(' ').append(rung.getLabel().getName());
		}
		source.append(NEWLINE);
		for (DepthFirstIterator objects = new DepthFirstIterator(rung); objects.hasNext();) {
			PLadderObject object = objects.next();
			if (object instanceof INode) {
				appendNode(source, (INode) object);
			}
		}
		source.append(NodesTokens.ENDRUNG.get()).append(NEWLINE);
	}

	private void appendNode(StringBuilder source, INode node) {
		source.append("  ").append(new KeywordSwitch().doSwitch(node)).append(' ').append(node.getId());

		if (node instanceof NamedCallSymbol) {
			appendPart(source, ((NamedCallSymbol) node).getVarName());
			appendPart(source, ((NamedCallSymbol) node).getType());
		} else if (node instanceof CallSymbol) {
			appendPart(source, ((CallSymbol) node).getType());
		} else if (node instanceof IWithTwoVars) {
			appendPart(source, ((IWithTwoVars) node).getFirstVar());
			appendPart(source, ((IWithTwoVars) node).getSecondVar());
		} else if (node instanceof Jmp) {
			appendPart(source, ((Jmp) node).getLabel());
		} else if (node instanceof IWithVarName) {
			appendPart(source, ((IWithVarName) node).getVarName());
		}

		source.append(' ');
		if (node instanceof CallSymbol) {
			appendParams(source, node.getInputSockets(), " := ", EN);
			source.append(' ');
			appendParams(source, node.getOutputSockets(), " => ", ENO);
		} else {
			List<ISocket> inputs = new ArrayList<ISocket>();
			for (InputSocket socket : node.getInputSockets()) {
				inputs.addAll(socket.getOutputs());
			}
			List<ISocket> outputs = new ArrayList<ISocket>();
			for (OutputSocket socket : node.getOutputSockets()) {
				outputs.addAll(socket.getInputs());
			}
			appendReferences(source, inputs);
			source.append(' ');
			appendReferences(source, outputs);
		}
		source.append(NodesTokens.SEMICOLON.get()).append(NEWLINE);
	}

	/**
	 * ": part_id name"; a part without a name (an operand not yet entered) gives ": part_id" alone,
	 * which the checks report as a missing argument.
	 */
	private void appendPart(StringBuilder source, WithName part) {
		source.append(" : ").append(part != null && part.getId() != null ? part.getId() : "_id"); //$NON-NLS-1$
		if (hasName(part)) {
			source.append(' ').append(part.getName());
		}
	}

	/**
	 * The named sockets of a call, each with the sockets wired to it; a socket without a name
	 * other than socket 0 (a block whose type is not chosen yet) is left out.
	 */
	private void appendParams(StringBuilder source, List<? extends ISocket> sockets, String assign, String firstName) {
		source.append(NodesTokens.LB.get());
		boolean first = true;
		for (int i = 0; i < sockets.size(); i++) {
			ISocket socket = sockets.get(i);
			String name = paramName(socket, i, firstName);
			if (name == null) {
				continue;
			}
			if (!first) {
				source.append(", ");
			}
			first = false;
			source.append(name).append(' ').append(socket.getSocketIdentifier().getId()).append(assign);
			appendReferences(source, wired(socket));
		}
		source.append(NodesTokens.RB.get());
	}

	private static List<? extends ISocket> wired(ISocket socket) {
		return socket instanceof InputSocket ? ((InputSocket) socket).getOutputs() : ((OutputSocket) socket).getInputs();
	}

	private static String paramName(ISocket socket, int index, String firstName) {
		WithName identifier = socket.getSocketIdentifier();
		if (identifier == null) {
			return null;
		}
		if (hasName(identifier)) {
			return identifier.getName();
		}
		return index == 0 ? firstName : null;
	}

	/**
	 * (node_id, ...) of the nodes owning the sockets; a named socket of a call is written
	 * call_id.PARAM param_id.
	 */
	private void appendReferences(StringBuilder source, List<? extends ISocket> sockets) {
		source.append(NodesTokens.LB.get());
		for (int i = 0; i < sockets.size(); i++) {
			ISocket socket = sockets.get(i);
			INode owner = (INode) socket.eContainer();
			if (i > 0) {
				source.append(", ");
			}
			source.append(owner.getId());
			if (owner instanceof CallSymbol) {
				List<? extends ISocket> ownSockets = socket instanceof InputSocket ? owner.getInputSockets()
						: owner.getOutputSockets();
				String name = paramName(socket, ownSockets.indexOf(socket), socket instanceof InputSocket ? EN : ENO);
				if (name != null) {
					source.append('.').append(name).append(' ').append(socket.getSocketIdentifier().getId());
				}
			}
		}
		source.append(NodesTokens.RB.get());
	}

	private static boolean hasName(WithName withName) {
		return withName != null && withName.getName() != null && !withName.getName().isEmpty();
	}

	/**
	 * A POU type without a closing token (TYPE) adds nothing.
	 */
	private static String endToken(ProgramType pt) {
		switch (pt) {
		case PROGRAM_LITERAL:
			return NodesTokens.ENDPROGRAM.get();
		case FUNCTION_BLOCK_LITERAL:
			return NodesTokens.ENDFB.get();
		case FUNCTION_LITERAL:
			return NodesTokens.ENDFUNCTION.get();
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/** The word the LD parser reads for each node kind. */
	private static class KeywordSwitch extends LldSwitch<String> {
		@Override
		public String casePowerRail(PowerRail object) {
			return "PR"; //$NON-NLS-1$
		}

		@Override
		public String caseGroundRail(GroundRail object) {
			return "GR"; //$NON-NLS-1$
		}

		@Override
		public String caseNormalContact(NormalContact object) {
			return "NOC"; //$NON-NLS-1$
		}

		@Override
		public String caseNegatedContact(NegatedContact object) {
			return "NCC"; //$NON-NLS-1$
		}

		@Override
		public String casePositiveTransitionContact(PositiveTransitionContact object) {
			return "PTSC"; //$NON-NLS-1$
		}

		@Override
		public String caseNegativeTransitionContact(NegativeTransitionContact object) {
			return "NTSC"; //$NON-NLS-1$
		}

		@Override
		public String caseNormalCoil(NormalCoil object) {
			return "COIL"; //$NON-NLS-1$
		}

		@Override
		public String caseNegatedCoil(NegatedCoil object) {
			return "NCOIL"; //$NON-NLS-1$
		}

		@Override
		public String caseSetCoil(SetCoil object) {
			return "SCOIL"; //$NON-NLS-1$
		}

		@Override
		public String caseResetCoil(ResetCoil object) {
			return "RSCOIL"; //$NON-NLS-1$
		}

		@Override
		public String casePositiveTransitionCoil(PositiveTransitionCoil object) {
			return "PTSCOIL"; //$NON-NLS-1$
		}

		@Override
		public String caseNegativeTransitionCoil(NegativeTransitionCoil object) {
			return "NTSCOIL"; //$NON-NLS-1$
		}

		@Override
		public String casePrimeInput(PrimeInput object) {
			return "PI"; //$NON-NLS-1$
		}

		@Override
		public String casePrimeOutput(PrimeOutput object) {
			return "PO"; //$NON-NLS-1$
		}

		@Override
		public String caseNamedCallSymbol(NamedCallSymbol object) {
			return "CAL"; //$NON-NLS-1$
		}

		@Override
		public String caseCallSymbol(CallSymbol object) {
			return "FUNC"; //$NON-NLS-1$
		}

		@Override
		public String caseJmp(Jmp object) {
			return "JMP"; //$NON-NLS-1$
		}

		@Override
		public String caseReturn(Return object) {
			return "RETURN"; //$NON-NLS-1$
		}

		@Override
		public String caseEQContact(EQContact object) {
			return "EQ"; //$NON-NLS-1$
		}

		@Override
		public String caseNEContact(NEContact object) {
			return "NE"; //$NON-NLS-1$
		}

		@Override
		public String caseGTContact(GTContact object) {
			return "GT"; //$NON-NLS-1$
		}

		@Override
		public String caseGEContact(GEContact object) {
			return "GE"; //$NON-NLS-1$
		}

		@Override
		public String caseLTContact(LTContact object) {
			return "LT"; //$NON-NLS-1$
		}

		@Override
		public String caseLEContact(LEContact object) {
			return "LE"; //$NON-NLS-1$
		}
	}
}
