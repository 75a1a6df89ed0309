package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * Interface to check interdependencies/usages between POUs and DDTs and their pages/projects
 */
public interface MultiPouDDTUsageService {

	/**
	 * Checks whether a POU is used in another page and therefore dependant of the elements of the
	 * POU
	 * 
	 * @param pousToDelete The POU's to be deleted
	 * @return The POU that is still used in other pages or <code>null</code> if every POU can safely
	 *         be deleted
	 */
	public PBaseObject getPOUCausingErrorInMultiAfterDeletion(List<PBaseObject> pousToDelete);
	
	/**
	 * Checks whether a DDT is used in another page and therefore dependant of the elements of the
	 * POU
	 * 
	 * @param ddtsToDelete The DDTs to be deleted
	 * @return The DDT that is still used in other pages or <code>null</code> if every DDT can safely
	 *         be deleted
	 */
	public PBaseObject getDDTCausingErrorInMultiAfterDeletion(List<PBaseObject> ddtsToDelete);
}
