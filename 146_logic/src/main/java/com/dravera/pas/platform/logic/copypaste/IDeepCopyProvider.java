/*
 * Plug-in contract for the copy helpers: make a deep copy of an element, renew its IDs, and record
 * objects outside or related to a copied element into a map the caller supplies.
 */
package com.dravera.pas.platform.logic.copypaste;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashMap;

public interface IDeepCopyProvider {

	public PBaseObject populateWithNewID(PBaseObject copiedObject);

	public void storeExternalOrRelatedObjects(IPasProject originalPasProject, PBaseObject copyOfOriginal,
			PBaseObject original, PBaseObject copyToBePasted,
			HashMap<Object, Object> externalOrRelatedObjectsMap);

	public PBaseObject getDeepCopy(PBaseObject objectToCopy);

}
