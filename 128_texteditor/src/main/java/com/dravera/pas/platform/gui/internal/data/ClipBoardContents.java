package com.dravera.pas.platform.gui.internal.data;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What one paste works on: the copies made from the copied objects, the copies still to be
 * pasted (with their new ids), the names the user gave them, the project each original came
 * from and the external or related objects the copies refer to.
 */
public class ClipBoardContents
{
	private final HashMap<PBaseObject, PBaseObject> originalToCopiesMap = new HashMap<PBaseObject, PBaseObject>();

	private final List<PBaseObject> updatedCopiesWithIds = new ArrayList<PBaseObject>();

	private final HashMap<PBaseObject, String> newUserEnteredName = new HashMap<PBaseObject, String>();

	private final HashMap<PBaseObject, IPasProject> originalInProjectMap = new HashMap<PBaseObject, IPasProject>();

	private final HashMap<Object, Object> externalOrRelatedObjectsMap = new HashMap<Object, Object>();

	/** Each copied original and the copy made from it. */
	public HashMap<PBaseObject, PBaseObject> getOriginalToCopiesMap()
	{
		return originalToCopiesMap;
	}

	/** The copies that will be pasted; a copy the user cancels is removed. */
	public List<PBaseObject> getUpdatedCopiesWithIds()
	{
		return updatedCopiesWithIds;
	}

	/** The name the user entered for a copy whose name clashed. */
	public HashMap<PBaseObject, String> getNewUserEnteredName()
	{
		return newUserEnteredName;
	}

	/** The project each copied original belongs to. */
	public HashMap<PBaseObject, IPasProject> getOriginalInProjectMap()
	{
		return originalInProjectMap;
	}

	/** Objects outside the copied trees that the copies refer to. */
	public HashMap<Object, Object> getExternalOrRelatedObjectsMap()
	{
		return externalOrRelatedObjectsMap;
	}
}
