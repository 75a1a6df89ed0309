package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

import com.dravera.pas.iec1131.gui.editor.ld.model.utils.ICleanupIDManager;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * The ladder editor's policy for one POU's diagram: the blocks listed by id show their unused
 * interfaces, all others hide them. After each id check of the diagram the entries of blocks that
 * are gone are dropped.
 */
public class LDBlockInterfaceVisibilityProvider implements IBlockInterfaceVisibilityProvider, ICleanupIDManager {

	private final EObject _pou;

	private final Set<String> _blocksShowingUnusedInterfaces = new HashSet<String>();

	/**
	 * @param pou the POU whose ladder diagram this provider serves
	 */
	public LDBlockInterfaceVisibilityProvider(EObject pou) {
		_pou = pou;
	}

	@Override
	public void cleanupIDs(Set<String> usedIds) {
		_blocksShowingUnusedInterfaces.retainAll(usedIds);
	}
}
