/*
 * Shows a message dialog that can list, above its buttons, the dependent editor names and the
 * connections being removed, and records which button was pressed. Callers set the connection list
 * after construction but before open, because createCustomArea reads _connections while the dialog
 * is built. The button listeners store a code through setResult, which getResult reports after the
 * dialog closes.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

/**
 * 
 * 
 * <dl>
 * <dt><b>Description:</b></dt>
 * <dd>A custom SWT simple question dialog as a MessageDialog</dd>
 * </dl>
 * 
 */

public class ConnectionRemovalSingleDialog extends MessageDialog implements
		IIAMServicesDialog {

	
	private int _numOfButtons = 0;
	/**
	 * Button code: 0 for the first button, 1 for the middle of three, 2 for the last of two or
	 * three; it stays -1 if no button listener ran.
	 */
	private int _result = -1;
	private String _message;
	private Composite _composite = null;

	public ConnectionRemovalSingleDialog(Shell parentShell, String title,
			Image image, int dialogImageType, String[] dialogButtonLabels,
			int defaultIndex, boolean toggleState, String message,
			String note, List<String> dependents) {
		super(parentShell, title, image, message, dialogImageType,
				dialogButtonLabels, defaultIndex);
		_numOfButtons = dialogButtonLabels.length;
		// The note, not the message, is kept here: the message goes to MessageDialog, while the
		// note is handed to ConnectionsComposite.
		_message = note;
		_dependents = dependents;
	}

	List<String> _dependents;
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.MessageDialog#createCustomArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createCustomArea(Composite parent) {
		Composite depComposite = null;
		Composite overallComp = null;
		// A shared one-column grid is made only when both sections are shown, so they stack
		// vertically; with only one section, it goes straight into parent.
		if ((_dependents != null && !_dependents.isEmpty()) && (_connections != null && !_connections.isEmpty())) {
			overallComp = new Composite(parent, SWT.NONE);
			overallComp.setLayout(new GridLayout(1, true));
		}
		if ((_dependents != null && !_dependents.isEmpty())) {
			Composite c = overallComp != null ? overallComp : parent;
			depComposite = new DependentEditorsComposite(c, SWT.NONE, _dependents);
			depComposite.pack();
		}
		if (_connections != null && !_connections.isEmpty()) {
			Composite c = overallComp != null ? overallComp : parent;
			_composite = new ConnectionsComposite(c, SWT.NONE, _connections, _message);
			_composite.pack();
		}
		parent.pack();
		return parent;
	}

	public List<IACConnection> _connections = null;
	private Map<IEditorPart, List<IACConnection>> _editors = null;
	
	/**
	 * @return Returns the _editors.
	 */
	public Map<IEditorPart, List<IACConnection>> getEditors() {
		return _editors;
	}
	/**
	 * @param _editors The _editors to set.
	 */
	public void setEditors(Map<IEditorPart, List<IACConnection>> _editors) {
		this._editors = _editors;
	}

	public void setConnectionsList(List<IACConnection> connections) {
		_connections = connections;
	}

	
	/**
	 * @return Returns the _result.
	 */
	public int getResult() {
		return _result;
	}
	/**
	 * @param result The _result to set.
	 */
	public void setResult(int result) {
		this._result = result;
	}
	
	/**
	 * Only a ConnectionsCompositeForMultiSave gives a saved-editor map; for any other composite,
	 * or before createCustomArea has run, this returns null.
	 */
	public Map<IEditorPart,Boolean> getSavedEditors(){
		if(_composite instanceof ConnectionsCompositeForMultiSave){
			return ((ConnectionsCompositeForMultiSave)_composite).getSavedEditors();
		}
		return null;
	}
	/**
	 * JFace gives each button an id equal to its label index, so getButton(i) reaches the i-th
	 * label; the _numOfButtons checks skip buttons that were never created.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		
		getButton(0).addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {}
			
			public void widgetSelected(SelectionEvent e) {
				setResult(0);
			}
		});
		if(_numOfButtons > 1) {
			getButton(1).addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {}
			
				// The second button's code depends on the dialog size: with three buttons it is
				// the middle choice (1), and with two it is the last (2), so the last button
				// always reports 2.
				public void widgetSelected(SelectionEvent e) {
					if(_numOfButtons==3)
						setResult(1);
					if(_numOfButtons==2)
						setResult(2);
				}
			});
		}
		if(_numOfButtons > 2) {
			getButton(2).addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {}
			
				public void widgetSelected(SelectionEvent e) {
					setResult(2);
				}
			});
		}
		
		
	}
}
