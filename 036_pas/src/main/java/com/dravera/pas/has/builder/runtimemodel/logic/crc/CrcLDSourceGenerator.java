/*
 * Produces the text that a CRC is computed from, either for a whole ladder diagram or for a single
 * rung. Both paths push a rung through CrcCalculationIterator into a CrcLDSourceVisitor and then
 * call endRung. The whole-diagram path reuses one visitor across all non-comment rungs, so their
 * text is joined in rung order. It then appends the end token that matches the POU type.
 */
package com.dravera.pas.has.builder.runtimemodel.logic.crc;

import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

public class CrcLDSourceGenerator {	

	public String generateLadderDiagramCRCSource(LadderDiagram ld, PouSpecificType pouType) {
		StringBuilder source = new StringBuilder();
		CrcLDSourceVisitor<PLadderObject> crcVisitor = new CrcLDSourceVisitor<>();

		for (Rung rung : ld.getRungsExcludingComments()) {
			visitRung(crcVisitor, rung);
		}

		source.append(crcVisitor.getSource());
		source.append(pouEndToken(pouType));
		return source.toString();
	}	

	private void visitRung(CrcLDSourceVisitor<PLadderObject> crcVisitor, Rung rung) {
		new CrcCalculationIterator(rung).visitOnce(crcVisitor);
		crcVisitor.endRung();
	}
	
	public String generateRungCRCSource(Rung rung) {
		CrcLDSourceVisitor<PLadderObject> crcVisitor = new CrcLDSourceVisitor<>();
		visitRung(crcVisitor, rung);
		return crcVisitor.getSource();
	}
	

	/**
	 * PROGRAM, FUNCTION_BLOCK and FUNCTION map to their END_ tokens. Any other value falls through
	 * to the null return, and a null pouType makes the switch throw.
	 */
	private String pouEndToken(PouSpecificType pouType) {
		
		switch(pouType) {
		case PROGRAM:
			return NodesTokens.ENDPROGRAM.get();
		case FUNCTION_BLOCK:
			return NodesTokens.ENDFB.get();
		case FUNCTION:
			return NodesTokens.ENDFUNCTION.get();
		}
		
		return null;
	}
}
