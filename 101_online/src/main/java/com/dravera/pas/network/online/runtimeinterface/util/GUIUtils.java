package com.dravera.pas.network.online.runtimeinterface.util;

import com.dravera.pas.network.online.networkmanager.NetworkManagerOnlineEditor;
import com.dravera.pas.network.online.networkmanager.table.detailpart.NetworkOnlineDetailsPage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ViewUtils;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;

/**
 * Updates the online network table and the device details page.
 * 
 */
public class GUIUtils 
{
	/*************************************************************************
	 * Attributes
	 *************************************************************************/

	/**
	 * Table control instance of the NET4pas Online Editor.
	 */
	private static Control _tableControl;

	/**
	 * Table viewer instance of the NET4pas Online Editor.
	 */
	private static TableViewer _tableViewer;

	/**
	 * Master details page instance of the NET4pas Online Editor.
	 */
	private static NetworkOnlineDetailsPage _detailsPage;


	/*************************************************************************
	 * Public Methods
	 *************************************************************************/

	/**
	 * Refreshes the network online table.
	 */
	public static void refreshNetworkOnlineTable() 
	{
		// Any failure here is logged and swallowed, so a refresh never throws to the caller.
		try 
		{
			IEditorPart nwmEditor = ViewUtils.getEditorByInstanceOf(NetworkManagerOnlineEditor.class);
			// When no online editor is open, the fields keep the controls found on an earlier
			// call, and the refresh below still acts on those.
			if(nwmEditor != null) 
			{
				NetworkManagerOnlineEditor nwOnlineEditor = (NetworkManagerOnlineEditor)nwmEditor;
				_tableViewer = nwOnlineEditor.getTableViewer();
				_tableControl = _tableViewer.getControl();
				_detailsPage = nwOnlineEditor.getOnlineComposite().getMasterDetailsBlock().getDetailsPage();
			}

			// Nothing is refreshed until the editor has been found at least once.
			if(_tableControl != null && _detailsPage != null && _tableViewer != null) 
			{
				// The table is redrawn first, then the details page and the viewer refresh.
				_tableControl.redraw(); 
				_detailsPage.refresh();
				_tableViewer.refresh();
			}

		} 
		catch (Exception ex) 
		{
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(GUIUtils.class).error(ex.getMessage(),ex);
		}
	}
}
