package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * Collects the code section of the first function block, program or function reached.
 * getCodeSection returns null if none was visited.
 */
class LibraryManager$1CodeSectionGetter extends DepthFirstAdapter {
	PSection _section = null;

	LibraryManager$1CodeSectionGetter(LibraryManager manager) {
	}

	public PSection getCodeSection() {
		return this._section;
	}

	public void caseAFunctionblockPou(AFunctionblockPou pou) {
		this._section = pou.getCodeSection();
		// _stopVisiting is raised so that a later POU in the tree cannot overwrite _section.
		this._stopVisiting = true;
	}

	public void caseAProgramPou(AProgramPou pou) {
		this._section = pou.getCodeSection();
		this._stopVisiting = true;
	}

	public void caseAFunctionElem(AFunctionElem elem) {
		this._section = elem.getCodeSection();
		this._stopVisiting = true;
	}

	/**
	 * Global declarations and type elements hold no code section, so they are not entered.
	 */
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem elem) {
	}

	public void caseATypesElem(ATypesElem elem) {
	}
}
