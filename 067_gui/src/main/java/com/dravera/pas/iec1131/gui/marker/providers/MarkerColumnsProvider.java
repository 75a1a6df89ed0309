package com.dravera.pas.iec1131.gui.marker.providers;

import com.dravera.pas.iec1131.gui.marker.MarkerAttributes;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;

/**
 * The following class is responsible
 * to populate the columns of the problem view
*/
public class MarkerColumnsProvider implements IProblemViewColumnProvider{
	
	private static Logger logger = null;

	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger( MarkerColumnsProvider.class );
		}
		return logger;
	}
	
	/**
	 * checks if the marker belongs to us 
	 */
	public boolean isMarkerOurType(final IMarker marker){
		
		try {
			if ( !marker.exists() ) {
				return false;
			}
			final Object markerInDomainValue = marker.getAttribute("markerInDomain");
			if(MarkerAttributes.IEC1131_MARKER_ID.equals(markerInDomainValue)) {
				return true;
			}

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Error trying to establish if this marker belongs to us", e);
		}
		return false;
	}
	
	/**
	 * False means the location column takes its value from getFolderColumnValue.
	 */
	public boolean getDefaultFolderColumnValue(){
		return false;
	}
	
	/**
	 * value that should be displayed in the location column 
	 */
	public String getFolderColumnValue(IMarker marker) throws Exception{
		// A missing or non-string POU_PATH attribute leaves the location column empty.
		String path = "";
		Object nameObject = marker.getAttribute( MarkerAttributes.POU_PATH );
		
		if (nameObject instanceof String) {
			path = (String)nameObject;
		}
		
		return path;
	}
	
	public boolean getDefaultResourceColumnValue(){
		return false;
	}
	
	/**
	 * value that should be displayed in the Pou column 
	 */
	public String getResourceColumnValue(IMarker marker) throws Exception{
		// A missing or non-string POU_NAME attribute leaves the Pou column empty.
		String name = "";
		Object nameObject = marker.getAttribute( MarkerAttributes.POU_NAME );
		if (nameObject instanceof String) {
			name = (String)nameObject;
		}
		return name;
	}
	
	public boolean getDefaultFieldLineNumberValue(IMarker marker){
		return false;
	}
	
	/**
	 * value that should be displayed in the line column 
	 */
	public String getFieldLineNumberValue(IMarker marker) throws Exception{
		// Always null. The default line value is also switched off above.
		return null;
	}
}
