package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * A subclass of {@link DefaultMarkerResolutionDialog} which shows the PMulti
 * specific marker information. 
 * <br>
 *
 */
public class MultiQuickFixResolutionDialog extends DefaultMarkerResolutionDialog 
{
	/**
	 * The constructor calls the super class regular.
	 */
	public MultiQuickFixResolutionDialog(Shell shell, IMarker marker,IMarkerResolution[] resolutions, MarkerView view) 
	{
		// Adds no state of its own. Only the table label provider differs from the superclass.
		super(shell, marker, resolutions, view);
	}
	
	/**
	 * Creates a local implementation of {@link ITableLabelProvider} which provides
	 * the first column with the name of the block and the other with the name of the Page.
	 */
	@Override
    protected ITableLabelProvider createMarkersTableLabelProvider() {
        // The provider holds no state. Listener methods do nothing, no property change asks for a
        // relabel, and no images are shown.
        return new ITableLabelProvider() {
			
			@Override
			public void removeListener(ILabelProviderListener listener) {}
			
			@Override
			public boolean isLabelProperty(Object element, String property) {return false;}
			
			@Override
			public void dispose() {}
			
			@Override
			public void addListener(ILabelProviderListener listener) {}
			
			@Override
			public String getColumnText(Object element, int columnIndex) {
				//Gets the marker 
				IMarker theMarker = (IMarker) element;
				//Gets the meta-data from the marker which helps in rerieving the block
				//and page information.
				String pageID = theMarker.getAttribute("PASMULTI_LOCATION_ID", null);
				// The block is looked up for every cell, including the page column where it is not
				// used.
				AbstractBlock block = MultiMarkerUtils.findAbstractBlock(theMarker);
				
				//The first column is block name and second is page name.
				if(columnIndex==0)
				{
					// A marker whose block cannot be found shows an empty block name.
					String name = "";
					if(block!=null)
					{
						name = block.getName();
					}
					return name;
				}
				else
				{
					// Every column index other than 0 is treated as the page column. The page is
					// found through PASMULTI_LOCATION_ID, not through the block.
					Page page = MultiModelUtils.findPageDefForId(pageID).getPage();
					return page.getName();
				}
			}
			
			@Override
			public Image getColumnImage(Object element, int columnIndex) {return null;}
		};
    }
}
