package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import java.util.Set;

/**
 * Keeps data keyed by the ids of ladder elements, and drops what belongs to ids that are gone.
 * {@link LadderModelUtil#checkUpdateLadderIds(com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram, org.eclipse.emf.transaction.TransactionalEditingDomain, ICleanupIDManager)}
 * calls it after each id check.
 */
public interface ICleanupIDManager {

	/**
	 * @param usedIds
	 *            every id the diagram holds after the check; entries for any other id are stale
	 */
	void cleanupIDs(Set<String> usedIds);
}
