package com.dravera.pas.iec1131.gui.crossreference.logic;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.gui.crossreference.internal.Messages;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The columns of a cross reference row for the identifiers of a parsed ST body: the assigned
 * variable is written, the others read, and the position is the line.
 */
public class IEC1131CrossReferenceResultDataGetterTest {

	private static Map<String, IEC1131CrossReferenceResultDataGetter> rows(String body) {
		final Map<String, IEC1131CrossReferenceResultDataGetter> rows = new HashMap<String, IEC1131CrossReferenceResultDataGetter>();
		new ParserFactory().Parse(ParserType.ST, body).apply(new DepthFirstAdapter() {
			@Override
			public void caseTTkIdentifier(TTkIdentifier node) {
				IEC1131CrossReferenceResultDataGetter getter = new IEC1131CrossReferenceResultDataGetter(node);
				getter.collectInfo();
				rows.put(node.getText(), getter);
			}
		});
		return rows;
	}

	@Test
	public void assignedVariableIsWrittenAndOperandsRead() {
		Map<String, IEC1131CrossReferenceResultDataGetter> rows = rows("x := y AND z;\nz := NOT y;\n");
		assertEquals(Messages.ACCESS_WRITE, rows.get("x").getAccess());
		assertEquals(Messages.ACCESS_READ, rows.get("y").getAccess());
		assertEquals(Messages.POSITION_LINE + " 1", rows.get("x").getLocation());
		assertEquals(Messages.ACCESS_WRITE, rows.get("z").getAccess());
	}
}
