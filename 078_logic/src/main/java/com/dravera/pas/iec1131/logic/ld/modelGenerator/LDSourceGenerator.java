package com.dravera.pas.iec1131.logic.ld.modelGenerator;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.ld.crc.CrcLDSourceGenerator;
import com.dravera.pas.iec1131.model.ProgramType;

/**
 * Renders a ladder diagram as the text of its code section: each rung (comment rungs left out)
 * as its node tokens, then the closing token of the POU type.
 */
public class LDSourceGenerator {

	public String generateLDSource(LadderDiagram model, ProgramType pt) {
		return new CrcLDSourceGenerator().generateLadderDiagramCRCSource(model, pt);
	}
}
