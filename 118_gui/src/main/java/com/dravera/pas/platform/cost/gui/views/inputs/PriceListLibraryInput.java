/*
 * Builds a catalogue from the user-visible elements of one system library, turning each element
 * into a chargeable item of category BLOCK. The element's name, version and value go straight
 * across, its manufacturer name becomes the item id, and a description is picked from up to three
 * sources.
 */
package com.dravera.pas.platform.cost.gui.views.inputs;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;

public class PriceListLibraryInput
{

	public Catalogue getLibraryChargeableItems()
	{
		List<LibraryElement> libraryElements = new ArrayList<LibraryElement>();
		Library pasSystemLibrary = LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library"); //$NON-NLS-1$
		for (LibraryElement libraryElement : pasSystemLibrary.getElements())
		{
			// The filter looks at the element name only; any element rejected here never reaches
			// the catalogue.
			if (LibraryElementUtils.isUserVisibleElement(libraryElement.getElementName()))
			{
				libraryElements.add(libraryElement);
			}
		}
		List<ChargeableItem> chargeableLibraryElements = convertLibraryElementToChargeableItems(libraryElements);
		Catalogue libraryCatalogue = CostFactory.eINSTANCE.createCatalogue();
		libraryCatalogue.getChargeableItem().addAll(chargeableLibraryElements);
		return libraryCatalogue;
	}

	private List<ChargeableItem> convertLibraryElementToChargeableItems(List<LibraryElement> libraryElement)
	{

		List<ChargeableItem> chargeableItems = new ArrayList<ChargeableItem>();
		for (LibraryElement element : libraryElement)
		{

			ChargeableItem chargeableItem = CostFactory.eINSTANCE.createChargeableItem();
			chargeableItem.setCategory(ItemCategories.BLOCK);
			// The id comes from the manufacturer name, so all elements of one manufacturer share
			// the same id.
			chargeableItem.setId(element.getManufacturerName());
			chargeableItem.setName(element.getElementName());
			IPath path = EMFUtil.resourcePath(element);
			String description = null;
			// The description prefers a tool interface name taken from the element's resource path
			// and falls back to the element's own tool interface name when there is no path. If
			// the chosen value is null or empty, for example a path-derived name of "", the
			// element's description is used instead, and that may itself be null.
			if (path != null)
			{
				description = LibraryElementUtils.setToolInterfaceName(path);
			}
			else
			{
				description = element.getToolInterfaceName();
			}
			if (description == null || description.isEmpty())
			{
				description = element.getDescription();
			}
			chargeableItem.setDescription(description);
			chargeableItem.setVersion(element.getVersion());

			PASunit itemValue = CostFactory.eINSTANCE.createPASunit();
			// The element's value becomes the cost amount as is, in a new PASunit for each item.
			itemValue.setAmount(element.getValue());

			chargeableItem.setCost(itemValue);
			chargeableItems.add(chargeableItem);
		}
		return chargeableItems;

	}
}
