package com.dravera.pas.iec1131.logic.ld.modelGenerator;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.model.ProgramType;

import org.junit.Test;

/**
 * The code section of a ladder POU, as the compiler is given it (AccessHalUtility.addPOUToSources).
 */
public class LDSourceGeneratorTest {

	private static final LldFactory F = LldFactory.eINSTANCE;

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

	@Test
	public void aRungWithAContactAndACoilEndsTheProgram() {
		LadderDiagram diagram = F.createLadderDiagram();
		Rung rung = F.createRung();
		rung.setNumber(1);
		PowerRail rail = node(F.createPowerRail(), "rail", false, true);
		rung.setPowerRail(rail);
		diagram.getRungs().add(rung);
		NormalContact start = node(F.createNormalContact(), "c", true, true);
		start.setVarName(name("start"));
		NormalCoil motor = node(F.createNormalCoil(), "k", true, false);
		motor.setVarName(name("motor"));
		link(rail, start);
		link(start, motor);

		assertEquals("RUNG PR(NOC:start);NOC:start(COIL:motor);COIL:motor();END_RUNG\nEND_PROGRAM",
				new LDSourceGenerator().generateLDSource(diagram, ProgramType.PROGRAM_LITERAL).replace("\r", ""));
	}

	@Test
	public void eachPouTypeGetsItsClosingToken() {
		assertEquals("END_FUNCTION_BLOCK",
				new LDSourceGenerator().generateLDSource(F.createLadderDiagram(), ProgramType.FUNCTION_BLOCK_LITERAL));
		assertEquals("END_FUNCTION",
				new LDSourceGenerator().generateLDSource(F.createLadderDiagram(), ProgramType.FUNCTION_LITERAL));
	}
}
