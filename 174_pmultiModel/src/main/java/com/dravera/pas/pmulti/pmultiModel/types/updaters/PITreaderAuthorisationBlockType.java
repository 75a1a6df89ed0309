/*
 * Moves the authorisation block's PermissionType or RequiredPermission parameter point between the
 * connection point and parameter categories.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

/**
 * This type of class is responsible for updating the authorisation block
 * instances of PMULTI
 * 
 */
public class PITreaderAuthorisationBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] api, boolean isCop) {

		// Only a single-element name array naming one of these two points is handled; any other
		// request, including several names at once, returns null rather than a status.
		if (name.length == 1 && ("PermissionType".equals(name[0]) || "RequiredPermission".equals(name[0]))) {
			if (isCop) {
				return updateParameterPointCategory(block, name[0], InterfaceCategory.CONNECTION_POINTS);
			} else {
				return updateParameterPointCategory(block, name[0], InterfaceCategory.PARAMETERS);
			}
		}
		return null;
	}

}
