package com.dravera.pas.iec1131.logic.treehierarchy;

import java.util.ArrayList;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Collects the POUs and types (program elements) held in a folder of the project and in its sub
 * folders, for filtering the instance tree to a folder selection.
 */
public class FolderBasedFilteringPOUCollector {

	/**
	 * @return the program elements in the folder and in all its sub folders
	 */
	public ArrayList<ProgramImpl> getAllChildrenFromFolders(IEC1131Container folder) {
		ArrayList<ProgramImpl> result = new ArrayList<ProgramImpl>();
		collect(folder, result);
		return result;
	}

	private void collect(IEC1131Container folder, ArrayList<ProgramImpl> result) {
		for (PBaseObject child : folder.getChildren()) {
			if (child instanceof ProgramImpl) {
				result.add((ProgramImpl) child);
			}
			else if (child instanceof IEC1131Container) {
				collect((IEC1131Container) child, result);
			}
		}
	}
}
