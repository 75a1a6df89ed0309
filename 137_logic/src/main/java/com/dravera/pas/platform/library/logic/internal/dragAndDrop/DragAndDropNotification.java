package com.dravera.pas.platform.library.logic.internal.dragAndDrop;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.logic.IExtensionIDs;
import com.dravera.pas.platform.library.logic.dragAndDrop.IDragAndDropNotification;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * 
 * Implementation calling classes previously implemented to add elements to library.
 * 
 *
 */
public class DragAndDropNotification {
	/**
	 * Stays null when the element is null, lacks the dragAndDropNotificationClass attribute, or
	 * its class cannot be created or cast. In those cases performDropOnSystemLibrary reports
	 * false.
	 */
	private IDragAndDropNotification _notificationClass = null;
	/**
	 * Constructor.
	 * 
	 * @param pElem The configuration element defined by the developers.
	 */
	public DragAndDropNotification(IConfigurationElement pElem){
		if (pElem != null){
			String contributionClass = pElem.getAttribute(IExtensionIDs.LIBRARY_CONTRIBUTORS_EXTENSION_POINT_DAndD_CLASS);
			if (contributionClass != null){
				// A contributed class that does not implement IDragAndDropNotification fails the
				// cast here. The error is logged and the contribution is ignored instead of
				// stopping the manager.
				try{
					Object notify = pElem.createExecutableExtension(IExtensionIDs.LIBRARY_CONTRIBUTORS_EXTENSION_POINT_DAndD_CLASS);
					_notificationClass = (IDragAndDropNotification)notify;
				} catch (ClassCastException ex){
					ExceptionLogger.logException(ex);
					ex.printStackTrace();
				} catch (CoreException coreExcep){
					ExceptionLogger.logException(coreExcep);
					coreExcep.printStackTrace();
				}
			}
		}
	}
	/**
	 * Notification on drag and drop to the library.
	 * 
	 * @param elements The <code>List</code> of droped objects.
	 * @return <code>true</code> if library if modified else <code>false</code>.
	 */
	public boolean performDropOnSystemLibrary(List elements) {
		boolean successful = false;
		if (_notificationClass != null){
			successful = _notificationClass.performDropOnSystemLibrary(elements);
		}
		return successful;
	}

}
