/*
 * Inserts copies of the clipboard's rungs and comments into the diagram that holds the selected
 * element, before it or after it, then renumbers the rungs. Copies go in at consecutive positions
 * in clipboard order, and each pasted rung's nodes that have no resource yet are added to the
 * diagram's resource. Nothing happens when no selected part shows a diagram element or the
 * clipboard holds no list.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * Pastes copied rungs and comments after (or before) the selected rung or comment. Each paste
 * inserts fresh copies with new ids; a rung's elements go into the diagram's resource with it.
 */
public class PasteRungCommand implements ICommand, IAffected {

	private final List<?> _selectedEditParts;
	private final boolean _after;
	private final List<Object> _pasted = new ArrayList<Object>();

	public PasteRungCommand(List<?> selectedEditParts, boolean after) {
		_selectedEditParts = selectedEditParts;
		_after = after;
	}

	@Override
	public void execute() {
		Object contents = Clipboard.getDefault().getContents();
		PLadderDiagramElement host = null;
		// Each selected part is cast to EditPart; the first whose model is a diagram element
		// becomes the host.
		for (Object part : _selectedEditParts) {
			Object model = ((EditPart) part).getModel();
			if (model instanceof PLadderDiagramElement) {
				host = (PLadderDiagramElement) model;
				break;
			}
		}
		if (host == null || !(contents instanceof List)) {
			return;
		}
		LadderDiagram diagram = host.getParent();
		Resource res = diagram.eResource();
		// Example: a host at index 2 gives 3 with _after and 2 without, so the copies land right
		// after the host or push it down.
		int index = diagram.getRungs().indexOf(host) + (_after ? 1 : 0);
		for (Object o : (List<?>) contents) {
			PLadderDiagramElement copy = null;
			if (o instanceof Rung) {
				copy = LadderUtility.cloneRung((Rung) o, false);
			} else if (o instanceof Comment) {
				copy = EcoreUtil.copy((Comment) o);
			}
			if (copy == null) {
				continue;
			}
			// Incrementing keeps clipboard order: rungs A and B pasted after index 2 end up at 3
			// and 4.
			diagram.getRungs().add(index++, copy);
			if (copy instanceof Rung && res != null) {
				ArrayList<Object> contained = new ArrayList<Object>(LadderUtility.getAllNodes((Rung) copy));
				LadderUtility.getPrimeInputOutputs(copy, contained);
				for (Object node : contained) {
					// Only nodes outside any resource are added, as root contents of the diagram's
					// resource.
					if (((EObject) node).eResource() == null) {
						res.getContents().add((EObject) node);
					}
				}
			}
			_pasted.add(copy);
		}
		LadderUtility.updateRungNumbers(diagram);
	}

	@Override
	public Rung getAffectedRung() {
		for (Object o : _pasted) {
			if (o instanceof Rung) {
				return (Rung) o;
			}
		}
		return null;
	}

	@Override
	public List<Object> getAffectedObjects() {
		return new ArrayList<Object>(_pasted);
	}

	@Override
	public List<Object> getNewObjects() {
		return new ArrayList<Object>(_pasted);
	}
}
