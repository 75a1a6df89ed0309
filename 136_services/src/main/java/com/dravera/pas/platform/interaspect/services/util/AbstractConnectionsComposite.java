/*
 * Holds the column widths and header labels shared by SWT composites that list connections in
 * dialogs; subclasses build the widgets themselves.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.internal.Messages;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractConnectionsComposite extends Composite
{
	/**
	 * Column widths are in pixels; ConnectionsComposite uses only connTypeWidth and sets its two
	 * connected-data columns to 300 each.
	 */
	protected static final int connectedDataWidth = 200;
	protected static final int aspectWidth = 55;
	protected static final int connTypeWidth = 125;
	protected static final int checkboxWidth = 40;
	protected static final int editorWidth = 150;

	/**
	 * Header labels come from the localized Messages bundle and are fixed when the class loads.
	 */
	protected static final String EDITOR_COL_NAME = Messages.ResourceDeleteDialog_LABEL_Editor;
	protected static final String CONNECTED_DATA_1_COL_NAME = Messages.ResourceDeleteDialog_LABEL_ConnectedData1;
	protected static final String CONNECTED_DATA_2_COL_NAME = Messages.ResourceDeleteDialog_LABEL_ConnectedData2;

	protected static final String CONN_TYPE_COL_NAME = Messages.ResourceDeleteDialog_LABEL_ConnectionType;

	/**
	 * Composite class that is used in the creation of a dialog listing
	 * connections to be deleted.
	 *
	 */

	public AbstractConnectionsComposite(Composite parent, int style) {
		super(parent, style);
	}
}
