package com.dravera.pas.hal.builder.runtimemodel.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.Activator;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.librarymanagement.LibraryManagement;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The ladder POU code generation as the build reaches it (HalPouSourceUtils.generateILCodeForChannels):
 * ladder rungs to channel A IL, with the temporaries and the rung labels.
 */
public class LadderCodeGenerationTest {

	private static final LldFactory F = LldFactory.eINSTANCE;

	private final LadderDiagram diagram = F.createLadderDiagram();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static <N extends INode> N node(N node, String id, boolean in, boolean out) {
		node.setId(id);
		if (in) {
			InputSocket s = F.createInputSocket();
			s.setId(id + ".in");
			node.getInputSockets().add(s);
		}
		if (out) {
			OutputSocket s = F.createOutputSocket();
			s.setId(id + ".out");
			node.getOutputSockets().add(s);
		}
		return node;
	}

	private static WithName name(String text) {
		WithName n = F.createWithName();
		n.setName(text);
		return n;
	}

	private static void link(INode from, INode to) {
		from.getOutputSockets().get(0).getInputs().add(to.getInputSockets().get(0));
	}

	private PowerRail rung(int number, String label) {
		Rung rung = F.createRung();
		rung.setNumber(number);
		if (label != null) {
			rung.setLabel(name(label));
		}
		PowerRail rail = node(F.createPowerRail(), "rail" + number, false, true);
		rung.setPowerRail(rail);
		diagram.getRungs().add(rung);
		return rail;
	}

	private NormalContact contact(String var) {
		NormalContact c = node(F.createNormalContact(), "c_" + var, true, true);
		c.setVarName(name(var));
		return c;
	}

	private NormalCoil coil(String var) {
		NormalCoil c = node(F.createNormalCoil(), "k_" + var, true, false);
		c.setVarName(name(var));
		return c;
	}

	private LDPouContents generate() throws EscapedErrorException {
		return HalPouSourceUtils.generateILCodeForChannels("P", false, null, new StringBuffer(), diagram, new AstController());
	}

	@Test
	public void seriesParallelAndSplitRungsBecomeChannelAIL() throws Exception {
		// rung 1: a AND NOT b -> q
		PowerRail rail = rung(1, null);
		NormalContact a = contact("a");
		NegatedContact b = node(F.createNegatedContact(), "c_b", true, true);
		b.setVarName(name("b"));
		NormalCoil q = coil("q");
		link(rail, a);
		link(a, b);
		link(b, q);
		// rung 2 (label L2): c OR d -> r
		rail = rung(2, "L2");
		NormalContact c = contact("c");
		NormalContact d = contact("d");
		NormalCoil r = coil("r");
		link(rail, c);
		link(rail, d);
		link(c, r);
		link(d, r);
		// rung 3: e -> s and t
		rail = rung(3, null);
		NormalContact e = contact("e");
		link(rail, e);
		link(e, coil("s"));
		link(e, coil("t"));

		LDPouContents contents = generate();

		assertEquals("Rung0:\n(* ==== binary tree (0) ==== *)\nLD TRUE\nAND a\nANDN b\nST q\n"
				+ "L2:\n(* ==== binary tree (0) ==== *)\nLD TRUE\nST TEMPA[0]\nAND c\nOR (\nLD TEMPA[0]\nAND d\n)\nST r\n"
				+ "Rung1:\n(* ==== binary tree (0) ==== *)\nLD TRUE\nAND e\nST TEMPA[1]\nST s\n"
				+ "(* ==== binary tree (1) ==== *)\nLD TRUE\nAND TEMPA[1]\nST t\n", contents.getStCodeContents());
		assertEquals("VAR_TEMP\nTEMPA : ARRAY[0..1] OF BOOL;\nEND_VAR\n", contents.getStVarContents());
	}

	@Test
	public void rungWithoutTemporariesDeclaresNone() throws Exception {
		PowerRail rail = rung(1, null);
		NormalContact a = contact("a");
		link(rail, a);
		link(a, coil("q"));

		assertEquals("", generate().getStVarContents());
	}

	/**
	 * A new LD program's code file holds no diagram until the ladder editor gives it a rung: it is a
	 * program without a body, and its rung-to-line map is empty.
	 */
	@Test
	public void programWithoutDiagramHasNoBody() throws Exception {
		// the AST asks the library management, whose platform library goes below the working directory
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("P", ParserType.VAR, "PROGRAM P\nVAR\nEND_VAR\n");
		ast.update(sources);
		Map<String, HashMap<Integer, Integer>> rungToLines = new HashMap<String, HashMap<Integer, Integer>>();

		LDPouContents contents = HalPouSourceUtils.generateILCodeForChannels("P", false, rungToLines, new StringBuffer(), null, ast);

		assertEquals("END_PROGRAM", contents.getStCodeContents());
		assertTrue(rungToLines.isEmpty());
	}

	/**
	 * A function block call whose EN takes a contact and whose input pin takes a variable, as the
	 * ladder editor draws it (EN, inc; ENO, q, cv), builds through both channels: channel B's graph
	 * takes the pin's variable as the call's parameter (it stopped at an arc from the variable, which
	 * has no graph node: TypeException "An arc needs a type and two nodes of this graph").
	 */
	@Test
	public void functionBlockWithAVariableOnAPinBuildsThroughBothChannels() throws Exception {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("FBL", ParserType.VAR, "FUNCTION_BLOCK FBL\nVAR_INPUT\n inc : BOOL;\nEND_VAR\n"
				+ "VAR_OUTPUT\n q : BOOL;\n cv : INT;\nEND_VAR\n");
		sources.addSource("P", ParserType.VAR, "PROGRAM P\nVAR\n a, b, y, m : BOOL;\n n : INT;\n c1 : FBL;\nEND_VAR\n");
		ast.update(sources);
		PowerRail rail = rung(1, null);
		NormalContact a = contact("a");
		NamedCallSymbol block = LadderCreationFactory.createNamedCallSymbol(2, 3);
		block.getType().setName("FBL");
		block.getVarName().setName("c1");
		String[] pins = { "EN", "inc", "ENO", "q", "cv" };
		for (int i = 0; i < pins.length; i++) {
			(i < 2 ? block.getInputSockets().get(i) : block.getOutputSockets().get(i - 2)).getSocketIdentifier().setName(pins[i]);
		}
		((PrimeInput) block.getInputSockets().get(1).getOutputs().get(0).getParent()).getVarName().setName("b");
		((PrimeOutput) block.getOutputSockets().get(1).getInputs().get(0).getParent()).getVarName().setName("m");
		((PrimeOutput) block.getOutputSockets().get(2).getInputs().get(0).getParent()).getVarName().setName("n");
		link(rail, a);
		link(a, block);
		link(block, coil("y"));
		startBundleWithLadderGrammar();

		LDPouContents contents = HalPouSourceUtils.generateILCodeForChannels("P", true, null, new StringBuffer(), diagram, ast);

		assertEquals("Rung0:\n(* ==== binary tree (0) ==== *)\nLD TRUE\nAND a\nST TEMPA[0]\nCALC c1(\nINC := b,\nQ => m,\nCV => n\n)\n"
				+ "LD TEMPA[0]\nST y\nEND_PROGRAM", contents.getStCodeContents());
		assertEquals("Rung1:\nLD TRUE\nAND a\nST TEMPA[0]\nJMPCN JumpLabel_0\nCAL c1(\ninc := b,\nq => m,\ncv => n\n)\n"
				+ "JumpLabel_0:\nLD TEMPA[0]\nST y\nEND_PROGRAM", contents.getFsCodeContents());
	}

	/** Starts 036's activator on a bundle that holds this part's folder, where channel B finds its grammar. */
	private static void startBundleWithLadderGrammar() throws Exception {
		// the locale FileLocator's look-up asks for, which a running platform sets
		System.setProperty("osgi.nl", "en");
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> method.getName().equals("getEntry") ? new File((String) args[0]).toURI().toURL() : null);
		new Activator().start((BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> bundle));
	}

	@Test(expected = EscapedErrorException.class)
	public void bridgeRungIsRejected() throws Exception {
		// x5 joins the two branches in their middle: no series-parallel tree exists
		PowerRail rail = rung(1, null);
		NormalContact x1 = contact("x1");
		NormalContact x2 = contact("x2");
		NormalContact x3 = contact("x3");
		NormalContact x4 = contact("x4");
		NormalContact x5 = contact("x5");
		NormalCoil y = coil("y");
		link(rail, x1);
		link(rail, x2);
		link(x1, x3);
		link(x1, x5);
		link(x2, x5);
		link(x5, x4);
		link(x2, x4);
		link(x3, y);
		link(x4, y);

		generate();
	}
}
