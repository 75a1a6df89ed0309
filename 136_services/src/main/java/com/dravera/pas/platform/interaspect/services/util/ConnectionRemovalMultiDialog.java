package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

/**
 * Dialog class that is used in the creation of a dialog listing
 * multiple editors to be saved and the option to cancel the deletion
 *
 */
public class ConnectionRemovalMultiDialog extends TitleAreaDialog implements IIAMServicesDialog
{
	private Image _titleImage;

	/**
	 * Set from the label count. It decides which result button index 1 produces.
	 */
	private int _numOfButtons = 0;
	private String[] _buttonLabels;
	/**
	 * Stays -1 until a listened button is pressed, so closing the dialog another way returns -1.
	 */
	private int _result = -1;

	private String _title;
	private String _message;
	private Composite _composite = null;

	private String _note = null;

	public ConnectionRemovalMultiDialog(Shell parentShell,
			String title, Image image, int dialogImageType,
			String[] dialogButtonLabels, int defaultIndex,
			boolean toggleState, String message, String note)
	{
		super(parentShell);

		_title = title;
		_titleImage = image;
		_message = message;
		_note  = note;

		// dialogButtonLabels must not be null; each label makes one button.
		_numOfButtons = dialogButtonLabels.length;
		_buttonLabels = dialogButtonLabels;
	}

	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);

		newShell.setText(_title);
		newShell.setImage(_titleImage);
	}

	protected Control createDialogArea(Composite parent)
	{
		_composite = (Composite) super.createDialogArea(parent);
		// setEditors must be called before the dialog area is created, because the composite is
		// built from _editors here.
		_composite = new ConnectionsCompositeForMultiSave(parent, SWT.NONE, _editors, _note);
		setMessage(_message, IMessageProvider.NONE);
		_composite.pack();
		return _composite;
	}

	public List<IACConnection> _connections = null;
	private Map<IEditorPart, List<IACConnection>> _editors = null;

	/**
	 * Returns the editors associated with a given set of connections.
	 * @return the editors that should be saved before continuing the process.
	 */
	public Map<IEditorPart, List<IACConnection>> getEditors() {
		return _editors;
	}

	/**
	 * This allows the editors associated with a given set of connections to be set.
	 * @param editors the editors that should be saved before continuing the process.
	 */
	public void setEditors(Map<IEditorPart, List<IACConnection>> editors) {
		_editors = editors;
	}

	/**
	 * This allows the connections associated with this dialog to be set.
	 * @param connections the connections that should be saved before continuing the process.
	 */
	public void setConnectionsList(List<IACConnection> connections)
	{
		_connections = connections;
	}

	public int getResult()
	{
		return _result;
	}

	public void setResult(int result)
	{
		_result = result;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.util.IIAMServicesDialog#getSavedEditors()
	 */
	public Map<IEditorPart, Boolean> getSavedEditors() {

		// Returns null until the dialog area has been created.
		if(_composite instanceof ConnectionsCompositeForMultiSave){

			return ((ConnectionsCompositeForMultiSave)_composite).getSavedEditors();

		}else{

			return null;

		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// One button per label; the ids double as result codes, and the dialog takes 0 as OK and
		// 1 as Cancel.
		for (int i = 0; i < _numOfButtons; i++)
		{
			createButton(parent, i, _buttonLabels[i], i == 0);
		}

		getButton(0).addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) 
			{
				setResult(0);
			}
		});

		getButton(1).addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) 
			{
				// With three buttons, index 1 gives result 1. With two, it gives 2, so 2 always
				// means the last button.
				if(_numOfButtons == 3)
				{
					setResult(1);
				}

				if(_numOfButtons == 2){
					setResult(2);
				}
			}
		});

		if(_numOfButtons > 2)
		{
			// The third button maps to result 2 and, having no dialog id, closes the dialog itself.
			getButton(2).addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {}

				public void widgetSelected(SelectionEvent e) 
				{
					setResult(2);
					cancelPressed();
				}
			});
		}
	}
}
