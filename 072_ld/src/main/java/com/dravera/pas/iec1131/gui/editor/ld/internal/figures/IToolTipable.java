package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;

import org.eclipse.gef.EditPart;

/**
 * A ladder figure whose tooltip describes the model element it shows.
 */
public interface IToolTipable {

	void setModelObject(IWithID modelObject, EditPart editPart);
}
