package com.dravera.pas.iec1131.gui.crossreference.logic;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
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

	/** The row of the first external variable or POU of a parsed variable section. */
	private static IEC1131CrossReferenceResultDataGetter declarationRow(String varSection, final Class<?> kind) {
		final IEC1131CrossReferenceResultDataGetter[] row = new IEC1131CrossReferenceResultDataGetter[1];
		new ParserFactory().Parse(ParserType.VAR, varSection).apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				if (row[0] == null && kind.isInstance(node)) {
					row[0] = new IEC1131CrossReferenceResultDataGetter((TextNode) node);
					row[0].collectInfo();
				}
			}
		});
		return row[0];
	}

	/**
	 * Cross Reference on a global lists each POU's VAR_EXTERNAL declaration of it as a declaration,
	 * and on a function block its own POU as a type declaration.
	 */
	@Test
	public void externalVariablesAndTheFunctionBlockAreDeclarations() {
		IEC1131CrossReferenceResultDataGetter external = declarationRow("PROGRAM PST VAR x : BOOL; END_VAR VAR_EXTERNAL gCount : INT; END_VAR\n", //$NON-NLS-1$
				PExternalVariable.class);
		assertEquals(Messages.ACCESS_VAR_DECL, external.getAccess());
		assertEquals("PST", external.getBlock()); //$NON-NLS-1$
		IEC1131CrossReferenceResultDataGetter fb = declarationRow("FUNCTION_BLOCK FBCount VAR_INPUT inc : BOOL; END_VAR\n", PPou.class); //$NON-NLS-1$
		assertEquals(Messages.ACCESS_TYPE_DECL, fb.getAccess());
		assertEquals("FBCount", fb.getBlock()); //$NON-NLS-1$
	}
}
