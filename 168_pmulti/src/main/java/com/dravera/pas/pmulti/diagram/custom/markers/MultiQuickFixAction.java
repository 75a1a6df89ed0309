package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;

/**
 * Provides the quick fix resolutions for the Pmulti model markers.
 * <br>
 * Also, {@link #hasResolutions(IMarker)} reports no resolutions in case the 
 * marker refers to a protected page.
 *
 */
public class MultiQuickFixAction extends UserAccessMarkerResolution 
{
	/**
	 * Gets the resolutions for the given marker.
	 * 
	 * @return marker resolutions, or <code>null</code> if the marker type has none.
	 */
	@Override
	public IMarkerResolution[] getResolutions(IMarker marker)
	{
		// Marker types are compared ignoring case. Each known type gets a new array holding
		// exactly one resolution.
		try
		{
			//Checks according to the type of marker and assigns a resolution.
	  		if(marker.getType().equalsIgnoreCase("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint"))
	  		{
	  			//Assigns the {@link FixPapErrorAction} to the marker.
	  			FixPapErrorAction action = new FixPapErrorAction();
				return new IMarkerResolution[] {action};
	  		}
	  		else if(marker.getType().equalsIgnoreCase("com.dravera.pas.pmulti.diagram.typelessblock"))
	  		{
	  			//Assigns the {@link RemoveTypelessBlock} to the marker.
	  			RemoveTypelessBlock action = new RemoveTypelessBlock();
				return new IMarkerResolution[] {action};
	  		}
	  		else if(marker.getType().equalsIgnoreCase("com.dravera.pas.pmulti.diagram.wireinerror"))
	  		{
	  			//Assigns the {@link RemoveInvalidWire} to the marker.
	  			RemoveInvalidWire action = new RemoveInvalidWire();
				return new IMarkerResolution[] {action};
	  		}
	  		else
	  		{
	  			// An unknown marker type gives null, not an empty array, so callers have to check
	  			// for null.
	  			return null;
	  		}
		} catch (CoreException e){ExceptionLogger.logException(e);}
		// Reached only after a CoreException, which also gives null.
		return null;
	}
	
	/**
     * Returns whether this marker has any resolutions. Called also regularly by UI
     * and depending to this, the quick resolution is made visible.
     *
     * @param marker the marker to resolve
     * @return <code>true</code> if this marker has resolutions,
     *    and <code>false</code> if not
     */
	@Override
	public boolean hasResolutions(IMarker marker)
	{
		// Resolutions are hidden for a protected page even when the superclass offers some. The
		// protection check runs only when the superclass answers true.
		if(super.hasResolutions(marker)==true && isProtectedPage(marker)==false)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Finds the page the marker refers to and checks whether it is protected.
	 * 
	 * @param marker
	 * 			The {@link IMarker} which is being checked.
	 * @return
	 * 			Answers weather the marker is referring to the protected page or not.
	 */
	private boolean isProtectedPage(IMarker marker)
	{
		//The boolean which decides the answer.
		boolean isProtected = false;
		try
		{
			//Based on the type of marker, search for the page.
			String type = marker.getType();
			// For any other marker type the page stays null, and that null is what checkProtection
			// receives.
			Page page = null;
			if(type.equalsIgnoreCase("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint") || 
					type.equalsIgnoreCase("com.dravera.pas.pmulti.diagram.typelessblock"))
			{
				AbstractBlock block = MultiMarkerUtils.findAbstractBlock(marker);
				// If the block cannot be found, page stays null.
				if(block!=null) page = block.getPage();				
			}
			else if(type.equalsIgnoreCase("com.dravera.pas.pmulti.diagram.wireinerror"))
			{
				String pageID = marker.getAttribute("PASMULTI_LOCATION_ID", null);
				// Wire markers carry no block, so the page is found through the
				// PASMULTI_LOCATION_ID attribute.
				page = MultiModelUtils.findPageDefForId(pageID).getPage();
			}
			
			//Checks if the page is protected or not.
			if(MultiModelUtils.checkProtection(page))
			{
				isProtected = true;
			}
		} catch (CoreException e)
		{
			// After a failure the page counts as not protected, so the resolutions stay visible.
			ExceptionLogger.logException(e);
		}
		return isProtected;
	}
}
