/*
 * Rewrites the root of a tree whose first aspect element is an unrecognised element. Its text
 * nodes are placed inside an unrecognised section of the kind that matches the parser type given
 * to the constructor. All the work happens in inStart: the new var, type or code section is built,
 * the element holding it is collected in rebuiltElems, and the aspect's element list is replaced
 * by that collection. A tree whose first element is anything else is returned untouched.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.util.ArrayList;
import java.util.LinkedList;

public class UnrecElemPostProcessor extends DepthFirstAdapter {

	private LinkedList<TextNode> textNodes = null;
	private final boolean translationDisabled = false;
	private final ArrayList<PElem> rebuiltElems = new ArrayList<PElem>();
	ParserType parserType;
	boolean recovered = false;
	public UnrecElemPostProcessor(ParserType type) {
		this.parserType = type;
	}

	public void inStart(Start node) {
		super.inStart(node);
		// Returns when the element list is null, empty, or starts with any other element type.
		if(!(node.getPAspect().getElem() != null && node.getPAspect().getElem().size() > 0 && node
				.getPAspect().getElem().get(0) instanceof AUnrecognisedElem) )
			return;
		//get all textnodes from the first element
		textNodes =
			((AUnrecognisedElem) (node
				.getPAspect()
				.getElem()
				.get(
					0))).getTextNode();
		if (node.getPAspect().getElem() != null) {
			// For VAR the existing element is reused and given the new section; for TYPE and for
			// the IL, ST and LD code types a fresh element is created instead.
			if(parserType.equals(ParserType.VAR)) {
				AUnrecognisedElem unrecog = (AUnrecognisedElem) (node
						.getPAspect()
						.getElem()
						.get(0));
				AUnrecognisedVarSection unrecogSec = new AUnrecognisedVarSection();
				unrecogSec.addAllTextNode(textNodes);
				unrecog.setVarSection(unrecogSec);
				rebuiltElems.add(unrecog);
				// The text-node list taken from the first element is cleared once it has been
				// handed to the section.
				if (textNodes != null)
					textNodes.clear();
			}
			else if(parserType.equals(ParserType.TYPE)) {
				AUnrecognisedElem unrecog = new AUnrecognisedElem();
				AUnrecognisedTypeSection unrecogSec = new AUnrecognisedTypeSection();
				unrecogSec.addAllTextNode(textNodes);
				unrecog.setTypeSection(unrecogSec);
				rebuiltElems.add(unrecog);
				if (textNodes != null)
					textNodes.clear();
			}
			else if(parserType.equals(ParserType.IL) || parserType.equals(ParserType.ST) || parserType.equals(ParserType.LD)) {
				AUnrecognisedElem unrecog = new AUnrecognisedElem();
				AUnrecognisedCodeSection unrecogSec = new AUnrecognisedCodeSection();
				unrecogSec.addAllTextNode(textNodes);
				unrecog.setCodeSection(unrecogSec);
				rebuiltElems.add(unrecog);
				if (textNodes != null)
					textNodes.clear();
			}
		}

		// Every element of the aspect is dropped, not just the first, and only the rebuilt element
		// goes back. For a parser type that matches none of the branches, rebuiltElems stays empty
		// and the aspect ends with no elements.
		node.getPAspect().getElem().clear();
		node.getPAspect().getElem().addAll(rebuiltElems);

	}

}
