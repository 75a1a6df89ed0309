/*
 * Tests that build a ladder model with LadderCreationFactory, write it as LD source with
 * LDSourceGenerator, parse the text back with the LD parser and walk the resulting syntax tree.
 * diagramWith and contactAndCoil build the models, parse fails the test on any syntax error, and
 * nodesOfFirstRung and operand dig the nodes and their variable names out of the tree. The node
 * ids in the parsed tree equal the model's ids, which is how the tests tie parsed nodes back to
 * model elements. The last test first starts two EMF plug-ins through proxy bundle contexts,
 * because its diagram lives in a transactional editing domain.
 */
package com.dravera.pas.iec1131.logic.ld.modelGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDMissingArgument;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.model.ProgramType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/**
 * The code section of a ladder POU as the compiler is given it (AccessHalUtility.addPOUToSources):
 * written from the ladder model and read back by the LD parser.
 */
public class LDSourceGeneratorTest {

	/**
	 * The rung gets number 1 and a fresh power rail here, before any node is connected, because
	 * callers connect their first node to rung.getPowerRail().
	 */
	private static LadderDiagram diagramWith(Rung rung) {
		LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		rung.setNumber(1);
		rung.setPowerRail(LadderCreationFactory.createPowerRail());
		diagram.getRungs().add(rung);
		return diagram;
	}

	/** power rail - contact "start" - coil "motor" - ground rail */
	private static LadderDiagram contactAndCoil(String contactName) {
		// The rung is added to the diagram first, and only then are its nodes connected: power
		// rail, contact, coil, ground rail, each link using socket index 0.
		Rung rung = LadderCreationFactory.createRung();
		LadderDiagram diagram = diagramWith(rung);
		NormalContact start = LadderCreationFactory.createNormalContact();
		// contactName may be null, as in the missing-argument test, which leaves the contact
		// without an operand.
		start.getVarName().setName(contactName);
		NormalCoil motor = LadderCreationFactory.createNormalCoil();
		motor.getVarName().setName("motor");
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, start, 0);
		LadderModelUtil.connectOut(start, 0, motor, 0);
		// The ground rail is created inline and is reached only through the coil's connection.
		LadderModelUtil.connectOut(motor, 0, LadderCreationFactory.createGroundRail(), 0);
		return diagram;
	}

	private static Start parse(LadderDiagram diagram) {
		// Generates the source as a PROGRAM and parses it with the LD parser type.
		String text = new LDSourceGenerator().generateLDSource(diagram, ProgramType.PROGRAM_LITERAL);
		Start start = new ParserFactory().Parse(ParserType.LD, text);
		// The generated text is the assertion message, so a failure shows the source that did not
		// parse.
		assertTrue(text, syntaxErrors(start).isEmpty());
		return start;
	}

	private static List<ATextSyntaxError> syntaxErrors(Start start) {
		final List<ATextSyntaxError> errors = new ArrayList<ATextSyntaxError>();
		// The depth-first adapter visits the whole tree and collects every syntax-error node,
		// wherever it sits.
		start.apply(new DepthFirstAdapter() {
			@Override
			public void caseATextSyntaxError(ATextSyntaxError node) {
				errors.add(node);
			}
		});
		return errors;
	}

	private static LinkedList<PLDNode> nodesOfFirstRung(Start start) {
		// Assumes the first element of the aspect is a POU whose code section has a ladder diagram
		// body; any other shape throws ClassCastException.
		ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
		ALDRung rung = (ALDRung) ((ALDDiagramBody) code.getBody()).getRungs().getFirst();
		return rung.getLDNode();
	}

	private static String operand(PLDNode node) {
		// Handles contacts, coils and prime inputs; any other node falls through to the
		// prime-input cast and throws.
		AOperandIdable idable = (AOperandIdable) (node instanceof ANOCLDNode ? ((ANOCLDNode) node).getIdable()
				: node instanceof ACoilLDNode ? ((ACoilLDNode) node).getIdable() : ((APrimeInputLDNode) node).getIdable());
		return ((AVariableReference) ((AVariableOperand) idable.getOperand()).getVariableReference()).getName().getText();
	}

	@Test
	public void aRungWithAContactAndACoilIsParsedWithTheModelsIds() {
		LadderDiagram diagram = contactAndCoil("start");
		LinkedList<PLDNode> nodes = nodesOfFirstRung(parse(diagram));

		// The four nodes are, in order: power rail, contact, coil and ground rail.
		assertEquals(4, nodes.size());
		assertTrue(nodes.get(0) instanceof APrLDNode);
		assertTrue(nodes.get(3) instanceof AGrLDNode);
		ANOCLDNode contact = (ANOCLDNode) nodes.get(1);
		assertEquals("start", operand(contact));
		assertEquals("motor", operand(nodes.get(2)));

		Rung rung = diagram.getRungsExcludingComments().get(0);
		NormalContact start = (NormalContact) LadderModelUtil.getOutputNodes(rung.getPowerRail()).get(0);
		// The contact node's id, its operand's id and the id of its input reference each match the
		// model: the contact, its variable name and the power rail.
		assertEquals(start.getId(), contact.getNodeId().getText());
		assertEquals(start.getVarName().getId(), ((AOperandIdable) contact.getIdable()).getNodeId().getText());
		assertEquals(rung.getPowerRail().getId(), ((PNodeReference) ((AInput) contact.getInputs().getFirst()).getNodeReference().getFirst()).getNodeId().getText());
	}

	@Test
	public void aFunctionCallIsWrittenWithItsParameters() {
		Rung rung = LadderCreationFactory.createRung();
		LadderDiagram diagram = diagramWith(rung);
		// Input sockets 1 and 2 are named IN1 and IN2 and socket 0 keeps its own name; the parsed
		// parameters come out as EN, IN1, IN2.
		CallSymbol add = LadderCreationFactory.createCallSymbol(3, 2);
		add.getType().setName("ADD");
		add.getInputSockets().get(1).getSocketIdentifier().setName("IN1");
		add.getInputSockets().get(2).getSocketIdentifier().setName("IN2");
		add.getOutputSockets().get(1).getSocketIdentifier().setName("OUT");
		// Socket 1 already has a prime input connected to it, which is reached through the parent
		// of the socket's first output rather than being created here.
		PrimeInput a = (PrimeInput) add.getInputSockets().get(1).getOutputs().get(0).getParent();
		a.getVarName().setName("a");
		NormalCoil done = LadderCreationFactory.createNormalCoil();
		done.getVarName().setName("done");
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, add, 0);
		LadderModelUtil.connectOut(add, 0, done, 0);

		List<String> params = new ArrayList<String>();
		AFuncLDNode function = null;
		PLDNode prime = null;
		// Keeps the function node and only the prime input whose id equals a's; other prime inputs
		// are skipped.
		for (PLDNode node : nodesOfFirstRung(parse(diagram))) {
			if (node instanceof AFuncLDNode) {
				function = (AFuncLDNode) node;
			} else if (node instanceof APrimeInputLDNode && node.getNodeId().getText().equals(a.getId())) {
				prime = node;
			}
		}
		assertEquals("ADD", ((AFuncRefIdable) function.getIdable()).getFunctionRef().getFunctionName().getText());
		for (Object input : function.getInputs()) {
			AInLDParamAssignment param = (AInLDParamAssignment) ((ACallInput) input).getLDParamAssignment();
			params.add(((AParamVariableReference) ((AVarRefIdable) param.getIdable()).getVariableReference()).getName().getText());
			// The second parameter is IN1, the socket fed by a, so its input must reference a's
			// id.
			if (params.size() == 2) {
				assertEquals(a.getId(), ((PNodeReference) param.getInputs().getFirst()).getNodeId().getText());
			}
		}
		assertEquals("[EN, IN1, IN2]", params.toString());
		assertEquals("a", operand(prime));
	}

	@Test
	public void aContactWithoutItsOperandIsAMissingArgument() {
		// A null operand name produces a contact with no argument.
		LadderDiagram diagram = contactAndCoil(null);
		Start start = parse(diagram);
		// The missing-argument check runs as a visitor over the parsed tree and attaches its
		// errors to the nodes it flags.
		start.apply(new LDMissingArgument(null));

		ANOCLDNode contact = (ANOCLDNode) nodesOfFirstRung(start).get(1);
		List<TextError> errors = new ArrayList<TextError>(((TextNode) contact.getIdable()).getErrors());
		// Exactly one error is expected, and its position id is the id of the model contact's
		// variable name rather than that of the contact itself.
		assertEquals(1, errors.size());
		assertEquals(ErrorCodes.LD_NO_ARGUMENT, errors.get(0).getCode());
		NormalContact model = (NormalContact) LadderModelUtil
				.getOutputNodes(diagram.getRungsExcludingComments().get(0).getPowerRail()).get(0);
		assertEquals(model.getVarName().getId(), ((IdableTextError) errors.get(0)).getPositionID());
	}

	/**
	 * The compiler takes the diagram from the POU's editing domain (SourceFileUtils.getLadderDiagramModel):
	 * its ids are written there without leaving an undo entry behind.
	 */
	@Test
	public void aDiagramOfAnEditingDomainGetsItsIdsWithoutAnUndoEntry() throws Exception {
		// Both plug-ins are started before the editing domain is created.
		startPlugin(new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation(), "org.eclipse.emf.validation");
		startPlugin(new org.eclipse.emf.transaction.internal.EMFTransactionPlugin.Implementation(), "org.eclipse.emf.transaction");
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		final LadderDiagram diagram = contactAndCoil("start");
		// The diagram is placed in a resource inside a RecordingCommand, because a transactional
		// domain rejects writes made outside a transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Resource resource = new XMIResourceImpl(URI.createURI("memory:/code.lld"));
				domain.getResourceSet().getResources().add(resource);
				resource.getContents().add(diagram);
			}
		});
		// Flushing empties the undo history, so canUndo afterwards reflects only what source
		// generation left behind.
		domain.getCommandStack().flush();

		// The tree is discarded; the call is made only for its side effect of writing ids into the
		// diagram.
		nodesOfFirstRung(parse(diagram));

		Rung rung = diagram.getRungsExcludingComments().get(0);
		// The "_idPR" prefix shows that the power rail received a generated id; the id itself is
		// the failure message.
		assertTrue(rung.getPowerRail().getId(), rung.getPowerRail().getId().startsWith("_idPR"));
		assertFalse(domain.getCommandStack().canUndo());
	}

	/** Outside the platform the EMF plug-ins are started with a context that only names the bundle. */
	private static void startPlugin(org.osgi.framework.BundleActivator plugin, final String name) throws Exception {
		// A default registry provider is installed only when no registry exists; it creates a
		// fresh registry with new token objects.
		if (org.eclipse.core.runtime.RegistryFactory.getRegistry() == null) {
			org.eclipse.core.runtime.RegistryFactory.setDefaultRegistryProvider(
					() -> org.eclipse.core.runtime.RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		// The bundle proxy answers getSymbolicName only and returns null for every other call; a
		// call with a primitive return type would therefore throw NullPointerException.
		final org.osgi.framework.Bundle bundle = proxy(org.osgi.framework.Bundle.class,
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? name : null);
		// The context proxy answers getBundle only, returning the bundle proxy built above.
		plugin.start(proxy(org.osgi.framework.BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null));
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		// Each proxy implements the single interface given, is loaded by the test class's loader,
		// and passes every call to the handler.
		return (T) Proxy.newProxyInstance(LDSourceGeneratorTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}
}
