package com.dravera.pas.platform.library.logic.internal.dragAndDrop;

import com.dravera.pas.platform.library.logic.dragAndDrop.IDragAndDropNotification;
import com.dravera.pas.platform.library.logic.manager.ComponentLibraryElementManager;
import com.dravera.pas.platform.model.Component;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Implementation of IDragAndDropNotification.
 * 
 *
 */
public class PlatformLibraryDragAndDrop implements IDragAndDropNotification {

	/**
	 * Notification method when drop is performed on system library. If component saves the component to the system library. 
	 * 
	 * @param elementsToDrop The dropped objects.
	 * @return <code>true</code> if library is modified else <code>false</code>.
	 * 
	 */
	@Override
	public boolean performDropOnSystemLibrary(List elementsToDrop) {
		// Only Component entries are handled; other objects are skipped. Returns true if at least
		// one Component was passed on, and false for a null list or a list without any.
		boolean successful = false;
		if (elementsToDrop != null){
			Iterator elements = elementsToDrop.iterator();
			while (elements.hasNext()){
				Object next = elements.next();
				if (next instanceof Component){
					// A new manager is created per component, and each addToSystemLibrary call
					// schedules its own background job.
					ComponentLibraryElementManager compLibManager = new ComponentLibraryElementManager();
					compLibManager.addToSystemLibrary((Component)next);
					successful = true;
				}
			}
		}
		return successful;
	}

}
