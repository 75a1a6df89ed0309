/*
 * Builds a ladder program text with one rung of 101 NOC contacts and one coil, parses it with the
 * LD parser and runs LDElementsCounter over the tree. It then walks the AST to the first node of
 * that rung and expects the element-limit error there.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import org.junit.Test;

/**
 * The element limit of a ladder rung.
 */
public class LDElementsCounterTest {

	/** A rung of 101 contacts and a coil, the first node a contact, is over the limit of 100 elements. */
	@Test
	public void aRungOverTheLimitThatStartsWithAContactIsReported() {
		StringBuilder text = new StringBuilder("RUNG\n");
		// i runs from 1 to 101, so the identifiers _idNOC1 to _idNOC101 are distinct; with the
		// coil the rung has 102 elements.
		for (int i = 1; i <= 101; i++) {
			text.append("  NOC _idNOC").append(i).append(" : _ida").append(i).append(" a () ();\n");
		}
		text.append("  COIL _idCOIL0 : _idq0 q () ();\nEND_RUNG\nEND_PROGRAM\n");
		Start start = new ParserFactory().Parse(ParserType.LD, text.toString());
		start.apply(new LDElementsCounter(new AstController()));

		// Path through the tree: the aspect's first element is the POU, whose code section body is
		// the LD diagram, whose first rung's first node is the first NOC.
		ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
		PLDNode first = ((ALDDiagramBody) code.getBody()).getRungs().getFirst().getLDNode().getFirst();
		assertNotNull("no error on the rung's first node", first.getErrors());
		assertEquals(ErrorCodes.LD_NETWORK_EXCEEDS_MAX_ELEMENT.name(), first.getErrors().iterator().next().getErrorCode());
	}
}
