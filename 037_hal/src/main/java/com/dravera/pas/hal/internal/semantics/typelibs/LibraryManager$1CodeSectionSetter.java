package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * Installs _section into the first function block, program or function reached. This matches the
 * getter, which stops at the same kind of first POU.
 */
class LibraryManager$1CodeSectionSetter extends DepthFirstAdapter {
	final PSection _section;

	public LibraryManager$1CodeSectionSetter(LibraryManager manager, PSection section) {
		this._section = section;
	}

	public void caseAFunctionblockPou(AFunctionblockPou pou) {
		pou.setCodeSection(this._section);
		// Raised after the first replacement, so later POUs keep their own sections.
		this._stopVisiting = true;
	}

	public void caseAProgramPou(AProgramPou pou) {
		pou.setCodeSection(this._section);
		this._stopVisiting = true;
	}

	public void caseAFunctionElem(AFunctionElem elem) {
		elem.setCodeSection(this._section);
		this._stopVisiting = true;
	}

	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem elem) {
	}

	public void caseATypesElem(ATypesElem elem) {
	}
}
