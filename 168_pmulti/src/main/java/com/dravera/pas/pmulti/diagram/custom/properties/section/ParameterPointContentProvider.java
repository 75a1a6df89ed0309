package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the parameter points of the block set as viewer input.
 */
class ParameterPointContentProvider implements IContentProvider, IStructuredContentProvider {

	private AbstractBlock instance;

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		// Any input other than a block clears the instance, so getElements returns no rows. The
		// refresh afterwards shows the new rows.
		if (newInput instanceof AbstractBlock) {
			instance = (AbstractBlock) newInput;
		} else {
			instance = null;
		}
		viewer.refresh();
	}

	@Override
	public Object[] getElements(final Object inputElement) {
		if (instance != null) {
			// A block without a library element yields no rows, even if it has parameter
			// interfaces.
			final LibraryElement element = GenericLibraryBlockUtils
					.getLibraryElementForBlock(instance);
			// If the Element is null then return empty array
			if (element == null) {
				return new ParameterPoint[] {};
			} else {
				// Create an List to store Parameter points
				final List<ParameterPoint> parameterPoints = new ArrayList<>();

				// Loop through all the Interface elements to find Parameter points
				for (final InputInterface input : instance.getInputInterfaces()) {
					// Only PARAMETERS interfaces become rows, in the order getInputInterfaces
					// returns them.
					if (input.getCategory() == InterfaceCategory.PARAMETERS) {

						// Create an parameter point object
						final ParameterPoint pp = new ParameterPoint(input.getDisplayName(), "", input.getType());

						// Keep a link to the original object
						pp.inputInterface = input;
						parameterPoints.add(pp);
					}
				}

				// A typed array is passed so the result is a ParameterPoint[] and not an Object[].
				final ParameterPoint[] result = new ParameterPoint[parameterPoints.size()];
				return parameterPoints.toArray(result);
			}
		} else {
			return new ParameterPoint[] {};
		}
	}

}
