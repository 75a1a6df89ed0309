package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;

/**
 * 
 * 
 * <dl>
 * <dt><b>Description:</b></dt>
 * <dd>Interface providing method signatures for the Service Connections custom dialogs.</dd>
 * <dt><b>Use cases:</b></dt>
 * <dd>Implemented by the *Dialog.java classes
 *  and typically used through the IAMServicesDialog factory
 * 
 * </dd>
 * </dl>
 * 
 */

public interface IIAMServicesDialog {
	/**
	 * Returns the JFace return code; which button was pressed comes from getResult.
	 */
	public int open();
	/**
	 * @return Returns the _editors.
	 */
	public Map<IEditorPart, List<IACConnection>> getEditors();
	/**
	 * @param editors The editors to set.
	 */
	public void setEditors(Map<IEditorPart, List<IACConnection>> editors);
	public void setConnectionsList(List<IACConnection> connections) ;
	/**
	 * @return Returns the _result.
	 */
	public int getResult();
	/**
	 * May return null; the single dialog does so unless its connections area is the multi-save
	 * kind.
	 */
	public Map<IEditorPart, Boolean> getSavedEditors();
	
}
