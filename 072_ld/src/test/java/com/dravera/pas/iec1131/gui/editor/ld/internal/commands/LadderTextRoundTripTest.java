/*
 * Builds a one-rung ladder diagram in memory, runs AndCommand to insert a contact after the power
 * rail, generates ladder source text from the diagram and parses it back with the LD parser. The
 * parse tree is flattened into the simple class names of its nodes in depth-first order, so the
 * tests can check which node kinds occur and in what order. One test expects the full text to
 * parse with no syntax error node. The other expects text cut short before END_RUNG to produce
 * one.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.LDSourceGenerator;
import com.dravera.pas.iec1131.model.ProgramType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A rung edited with the editor's AND command is written as ladder text (the compiler's input) and
 * parsed back by the LD parser.
 */
public class LadderTextRoundTripTest {

	/** power rail - coil "motor" - ground rail, then a contact "start" ANDed in after the rail. */
	private static String ladderTextOfEditedRung() {
		LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		Rung rung = LadderCreationFactory.createRung();
		rung.setNumber(1);
		rung.setPowerRail(LadderCreationFactory.createPowerRail());
		diagram.getRungs().add(rung);
		NormalCoil motor = LadderCreationFactory.createNormalCoil();
		motor.getVarName().setName("motor");
		GroundRail ground = LadderCreationFactory.createGroundRail();
		// Before the edit the rung is power rail, coil, ground rail, wired output socket 0 to
		// input socket 0 at each step.
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, motor, 0);
		LadderModelUtil.connectOut(motor, 0, ground, 0);

		NormalContact start = LadderCreationFactory.createNormalContact();
		start.getVarName().setName("start");
		// The command is executed directly, outside any command stack, so the diagram already
		// holds the edited rung when the source is generated.
		new AndCommand(rung.getPowerRail(), start, start, 1).execute();

		return new LDSourceGenerator().generateLDSource(diagram, ProgramType.PROGRAM_LITERAL);
	}

	private static List<String> nodes(Start start) {
		final List<String> classes = new ArrayList<String>();
		// defaultIn runs on entering each node, which gives a preorder list; that ordering is what
		// makes the indexOf comparison below mean "appears earlier in the tree".
		start.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				classes.add(node.getClass().getSimpleName());
			}
		});
		return classes;
	}

	@Test
	public void anEditedRungIsWrittenAsTextTheParserReads() {
		List<String> tree = nodes(new ParserFactory().Parse(ParserType.LD, ladderTextOfEditedRung()));

		assertFalse(tree.toString(), tree.contains("ATextSyntaxError"));
		assertTrue(tree.toString(), tree.contains("ALDRung"));
		assertTrue(tree.toString(), tree.indexOf("ANOCLDNode") < tree.indexOf("ACoilLDNode"));
	}

	@Test
	public void aRungCutOffBeforeItsEndIsASyntaxError() {
		String text = ladderTextOfEditedRung();
		// Keeps the text up to the first END_RUNG and drops that keyword and everything after it.
		// If the keyword were missing, indexOf would return -1 and substring would throw.
		String cut = text.substring(0, text.indexOf("END_RUNG"));

		assertTrue(nodes(new ParserFactory().Parse(ParserType.LD, cut)).contains("ATextSyntaxError"));
	}
}
