/*
 * A title-area dialog that asks whether to save editors before connections are removed, showing
 * them in a ConnectionsCompositeForSaveAll and recording the chosen button in its own result
 * field. setEditors has to be called before the dialog opens, because createDialogArea hands the
 * editor map to the composite then. The button layout comes from how many labels are passed: two
 * give Yes and Cancel, three give Yes, No and Cancel. Whichever layout is used, Yes records 0, No
 * records 1 and Cancel records 2, and getResult stays -1 until a button is pressed.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.internal.Messages;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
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

public class ConnectionRemovalSaveAllDialog extends TitleAreaDialog implements IIAMServicesDialog
{
    private int _numOfButtons   = 0;
    private int _result         = -1;
    private String _title = "";  //$NON-NLS-1$
    private Image _titleImage = null;
    private String _message    = "";  //$NON-NLS-1$
    private Composite _composite = null;
    private String _note = null;

    
    /**
     * Only the number of button labels is kept; the labels shown come from Messages and
     * IDialogConstants. The label array must not be null.
     */
    public ConnectionRemovalSaveAllDialog(Shell parentShell, String title, Image image, int dialogImageType, String[] dialogButtonLabels, int defaultIndex,boolean toggleState, String message, String note)
    {
        super(parentShell);
        _title = title; 
        _titleImage = image;
        _message = message;
        _note = note;
        _numOfButtons = dialogButtonLabels.length;
    }



    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(_title);
        newShell.setImage(_titleImage);
    }



    @Override
    protected Control createDialogArea(Composite parent)
    {
        // The composite built on parent, not the one from the superclass, becomes the dialog area
        // and is what getSavedEditors later reads.
        _composite = (Composite) super.createDialogArea(parent);
        _composite = new ConnectionsCompositeForSaveAll(parent, SWT.NULL, _editors, _note);
        this.setMessage(_message, IMessageProvider.NONE);  

        _composite.pack();
        return _composite;
    }

    public List<IACConnection> _connections = null;

    /**
     * Maps each editor to its connections; passed to the composite when the dialog area is
     * created.
     */
    private Map<IEditorPart,List<IACConnection>> _editors = null;


    @Override
    public Map<IEditorPart, List<IACConnection>> getEditors()
    {
        return _editors;
    }

    @Override
    public void setEditors(Map<IEditorPart, List<IACConnection>> _editors)
    {
        this._editors = _editors;
    }


    @Override
    public void setConnectionsList(List<IACConnection> connections)
    {
        _connections = connections;
    }
    
    @Override
    public int getResult()
    {
        return _result;
    }
    
    public void setResult(int result)
    {
        this._result = result;
    }



    @Override
    public Map<IEditorPart, Boolean> getSavedEditors()
    {
        
        // Null until createDialogArea has built the composite.
        if(_composite instanceof ConnectionsCompositeForSaveAll)
            return ((ConnectionsCompositeForSaveAll)_composite).getSavedEditors();
        return null;
    }
    
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        if (_numOfButtons == 2)
        {
            createButton(parent, 0, Messages.SaveResourceDialog_BUTTON_Yes, false);
            createButton(parent, 1, IDialogConstants.CANCEL_LABEL, true);
        }
        else if (_numOfButtons == 3)
        {
            createButton(parent, 0, Messages.SaveResourceDialog_BUTTON_Yes, false);
            createButton(parent, 1, Messages.SaveResourceDialog_BUTTON_No, false);
            createButton(parent, 2, IDialogConstants.CANCEL_LABEL, true);
        }
        // These listeners are added next to the dialog's own button handling and only record the
        // choice in _result; getResult reports that value, not the dialog's return code.
        getButton(0).addSelectionListener(new SelectionListener()
        {
            
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                setResult(0);
            }
            
            @Override
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }
        });
        getButton(1).addSelectionListener(new SelectionListener()
        {
            
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // Button 1 is No in the three-button layout and Cancel in the two-button one, so
                // it either records 1, or records 2 and closes.
                if (_numOfButtons == 3)
                    setResult(1);
                if (_numOfButtons == 2)
                {
                    setResult(2);
                    cancelPressed();
                }
            }
            
            @Override
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }
        });
        if (_numOfButtons > 2)
        {
            getButton(2).addSelectionListener(new SelectionListener()
            {
                
                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // The result is set before cancelPressed closes the dialog, so it is in place
                    // when open returns.
                    setResult(2);
                    cancelPressed();
                }
                
                @Override
                public void widgetDefaultSelected(SelectionEvent e)
                {
                }
            });
        }
    }

    

}
