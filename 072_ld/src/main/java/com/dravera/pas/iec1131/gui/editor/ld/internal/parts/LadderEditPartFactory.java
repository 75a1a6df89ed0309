/*
 * Maps ladder model objects to edit parts: a LadderDiagram becomes a MainEditPart tied to the
 * editor given at construction, a Connection becomes a LadderConnectionEditPart, and any other
 * model is refused.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LadderConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class LadderEditPartFactory implements EditPartFactory {

	private LadderEditor _ladderEditor;

	public LadderEditPartFactory(LadderEditor ladderEditor) {
		_ladderEditor = ladderEditor;
	}


	@Override
	public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof LadderDiagram){
			return new MainEditPart((LadderDiagram) model, _ladderEditor);
		}
		if (model instanceof Connection)
			return new LadderConnectionEditPart((Connection) model);
		// Thrown for every model other than the two above, including null, with the model's text
		// in the message.
		throw new IllegalArgumentException(new StringBuilder("Can not create EditPart for this model: ").append(model).toString());
	}
}
