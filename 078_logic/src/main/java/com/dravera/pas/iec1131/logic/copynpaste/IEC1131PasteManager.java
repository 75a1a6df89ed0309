package com.dravera.pas.iec1131.logic.copynpaste;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Pastes the clipboard's IEC 61131 nodes into a folder.
 */
public class IEC1131PasteManager {

	private INameCollisionManager _nameCollisionManager;

	/**
	 * The manager that resolves the collisions of the pasted names with the folder's children.
	 */
	public void setNameCollisionManager(INameCollisionManager nameCollisionManager) {
		_nameCollisionManager = nameCollisionManager;
	}

	public INameCollisionManager getNameCollisionManager() {
		return _nameCollisionManager;
	}

	/**
	 * Pastes the clipboard contents into the folder; names taken in the folder are resolved while
	 * pasting.
	 * 
	 * @return the error message, if the paste failed
	 */
	public PasteResultDetail performPasteFromClipboard(IEC1131Container target) {
		try {
			IEC1131PasteUtils.performPaste(target);
			return new PasteResultDetail(Optional.empty());
		}
		catch (RuntimeException e) {
			IEC1131PasteUtils.getLogger().error("Paste failed", e); //$NON-NLS-1$
			return new PasteResultDetail(Optional.of(e.getMessage() != null ? e.getMessage() : e.toString()));
		}
	}

	/**
	 * @return the nodes of the list none of whose containers is in the list too (a folder copied
	 *         with its contents is copied once)
	 */
	public static List<PBaseObject> removeDescendents(List<PBaseObject> nodes) {
		List<PBaseObject> result = new ArrayList<PBaseObject>();
		for (PBaseObject node : nodes) {
			boolean descendent = false;
			for (EObject c = node.eContainer(); c != null && !descendent; c = c.eContainer()) {
				descendent = nodes.contains(c);
			}
			if (!descendent) {
				result.add(node);
			}
		}
		return result;
	}
}
