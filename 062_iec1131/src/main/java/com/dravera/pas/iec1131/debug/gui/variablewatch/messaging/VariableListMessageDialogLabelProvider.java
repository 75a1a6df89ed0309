/*
 * Supplies the text, icon and text color for each row of the message tree from a
 * DebugStatusInformation's severity, timestamp and message. Column 0 shows the timestamp, and
 * column 1 shows the message with a severity icon. The whole row is colored red, gold or green for
 * error, warning or info. The three colors belong to this provider and are freed in dispose.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation.MessageSeverity;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class VariableListMessageDialogLabelProvider implements ITableLabelProvider, ITableColorProvider {

    private Color _errorColor;
    private Color _warningColor;
    private Color _infoColor;

    /**
     * Constructor.
     */
	public VariableListMessageDialogLabelProvider() {
    	super();
    	// Display.getCurrent is only non-null on the UI thread, so the provider must be
    	// constructed there.
    	_errorColor =  new Color(Display.getCurrent(), 255, 0, 0);
    	_warningColor =  new Color(Display.getCurrent(), 255, 215, 0);
    	_infoColor = new Color(Display.getCurrent(), 34, 139, 34);
    }
    
	public void addListener(ILabelProviderListener listener) {
	}

	/**
	 * Frees the three colors created in the constructor; after this the provider must not paint
	 * again.
	 */
	public void dispose() {
		_errorColor.dispose();
		_warningColor.dispose();
		_infoColor.dispose();
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int column) {

		// Color the row according to the message severity
		MessageSeverity severity = ((DebugStatusInformation)element).getSeverity();
		
		// Severities outside these three fall through to null, which leaves the default text
		// color.
		switch(severity){

		case STATUS_INFO: {
			return _infoColor;
		}
		case STATUS_WARNING: {
			return _warningColor;
		}
		case STATUS_ERROR: {
			return _errorColor;
		}
		}		
		return null;
	}

	public Image getColumnImage(Object element, int columnIndex) {					
		// Only the message column gets an icon; the keys must already be registered in the
		// plugin's image registry or get returns null.
		if (columnIndex == 1) {
			MessageSeverity severity = ((DebugStatusInformation)element).getSeverity();
			
			switch(severity){

			case STATUS_INFO: {
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.info"); //$NON-NLS-1$
			}
			case STATUS_WARNING: {
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.warning"); //$NON-NLS-1$
			}
			case STATUS_ERROR: {
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.errorlog"); //$NON-NLS-1$
			}
			}
		}
		return null; // no icon for other columns
	}

	public String getColumnText(Object element, int columnIndex) {

		if (columnIndex == 0) {
			return ((DebugStatusInformation)element).getTimeStampString();
		}
		else if (columnIndex == 1) {
				String message = ((DebugStatusInformation)element).getMessage();
				
				// Multi-line messages are shown on a single line
				if(message.contains("\n")){
					message = message.replace("\n", ""); //$NON-NLS-1$ //$NON-NLS-2$
				} 
		    	return message;
		}
		return null; // no text for other columns
	}

	/**
	 * Used outside the column path, for example for whole-element labels, and returns an empty
	 * string for any other element type.
	 */
	public String getText(Object element) {
		if (element instanceof DebugStatusInformation) {
			DebugStatusInformation info = (DebugStatusInformation) element;
			return info.getMessage();
		}
		return "";
	}
}
