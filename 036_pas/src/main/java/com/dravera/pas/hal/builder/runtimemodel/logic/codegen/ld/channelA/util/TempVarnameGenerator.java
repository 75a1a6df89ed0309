package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Gives names for the temporaries and labels the ladder code generators add to a POU, none of them
 * equal (ignoring case, as IEC 61131-3 does) to an identifier the POU already uses or to a name
 * given before.
 */
public class TempVarnameGenerator {

	private final Set<String> usedNames = new HashSet<String>();

	public TempVarnameGenerator(AstController astController, PElem pouElem) {
		// The POU's own identifiers come from its syntax tree; without a POU only the names given
		// here are avoided.
		if (pouElem != null) {
			pouElem.apply(new DepthFirstAdapter() {
				@Override
				public void caseTTkIdentifier(TTkIdentifier node) {
					usedNames.add(node.getText().toUpperCase(Locale.ENGLISH));
				}
			});
		}
	}

	/**
	 * Returns base when it is free, else base followed by "_1", "_2", ... up to the first free one.
	 * The name returned counts as used from then on.
	 */
	public String getNonConflictingName(String base) {
		String name = base;
		for (int i = 1; usedNames.contains(name.toUpperCase(Locale.ENGLISH)); i++) {
			name = base + "_" + i;
		}
		usedNames.add(name.toUpperCase(Locale.ENGLISH));
		return name;
	}
}
