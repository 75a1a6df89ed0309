package com.dravera.pas.pmulti.logic.constraints;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.constraints.ElementSetConstraint;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

/**
 * <p>
 * Checks if the id is reserved by a multi generated splitter or merger block.
 * </p>
 */
public class NameReservedByMultiGeneratedBlocks extends ElementSetConstraint
{

	/**
	 * Fails when StructUtils treats the id as a merger or splitter block id. Passes otherwise.
	 */
	@Override
	public boolean checkWithElement(LibraryElement pElement)
	{
		// if id already in use for merger or splitter
		if (StructUtils.getStructFromMergerType(pElement.getId()) != null || StructUtils.getStructFromSplitterType(pElement.getId()) != null)
		{
			return false;
		}
		return true;
	}

}
