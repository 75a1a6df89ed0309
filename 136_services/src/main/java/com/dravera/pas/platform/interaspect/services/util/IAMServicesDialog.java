package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

/**
 * 
 * 
 * <dl>
 * <dt><b>Description:</b></dt>
 * <dd>This serves as a factory for the different dialogs used in the Service Connections.
 * </dd>
 * <dt><b>Use cases:</b></dt>
 * <dd>
 * 		<ul>SINGLE_DIALOG - shows all the dependent connections and dependent editors</ul>
 * 		<ul>MULTI_DIALOG - shows all the dependent connections of several editors</ul>
 * 
 * </dd>
 * </dl>
 * 
 */
public class IAMServicesDialog {
	private int numOfButtons = 0;
	private int result = -1;
	private Composite composite = null;
	
	private Shell _parentShell;
	private String _title;
	private Image _titleImage;
	private int _dialogImageType;
	private String[] _dialogButtonLabels;
	private int _defaultIndex;
	private boolean _toggleState;
	private String _message;
	private int _dialogType;
	private IIAMServicesDialog _dialog;
	private List<String>  _dependents;
	
	/**
	 * These select which dialog the constructor builds; they are separate from the
	 * DialogConfiguration ids.
	 */
	public static final int SINGLE_DIALOG = 0;
	public static final int MULTI_DIALOG = 1;

	public IAMServicesDialog(Shell parentShell, String title,
			Image image, int dialogImageType, String[] dialogButtonLabels,
			int defaultIndex, boolean toggleState, String message,
			String note,int dialogType,List<String> dependents) {
		_parentShell = parentShell;
		_title = title;
		_titleImage = image;
		_dialogImageType = dialogImageType;
		_dialogButtonLabels = dialogButtonLabels;
		_defaultIndex = defaultIndex;
		_toggleState = toggleState;

		_message = message;
		_dialogType = dialogType;
		// dialogButtonLabels must not be null, since its length is read here.
		numOfButtons = dialogButtonLabels.length;
		_dependents = dependents;
		
		// Any other dialogType leaves _dialog null, and every method below then throws
		// NullPointerException.
		if(dialogType == SINGLE_DIALOG){
			_dialog = new ConnectionRemovalSingleDialog(parentShell, title, image, dialogImageType, dialogButtonLabels, defaultIndex, toggleState, message, note, dependents);
		} else if(dialogType==MULTI_DIALOG){
			// The multi dialog gets no dependents list.
			_dialog = new ConnectionRemovalSaveAllDialog(parentShell, title, image, dialogImageType, dialogButtonLabels, defaultIndex, toggleState, message, note);
		}
		
	}
	
	
	public void open(){
		// The return code is dropped; read the choice with getResult after this returns.
		_dialog.open();
	}
		
	/**
	 * @return Returns the _editors.
	 */
	public Map<IEditorPart,List<IACConnection>> getEditors() {
		return _dialog.getEditors();
	}
	/**
	 * @param editors The editors to set.
	 */
	public void setEditors(Map<IEditorPart,List<IACConnection>> editors) {
		// Call this and setConnectionsList before open; the single dialog builds its area while
		// opening.
		_dialog.setEditors(editors);
	}

	public void setConnectionsList(List<IACConnection> connections) {
		_dialog.setConnectionsList(connections);
	}

	
	/**
	 * @return Returns the _result.
	 */
	public int getResult() {
		return _dialog.getResult();
	}


	public Map<IEditorPart, Boolean> getSavedEditors() {
		return _dialog.getSavedEditors();
	}

}
