package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;

/**
 * Opens the IEC 61131 program unit an aspect block stands for in its editor.
 */
public class OpenPOUAction {

	/** @return true when the editor of the block's POU was opened */
	public boolean open(AspectBlock block) {
		POU pou = block == null ? null : block.getPOU();
		return pou != null && EditorHelper.openEditor(pou);
	}
}
