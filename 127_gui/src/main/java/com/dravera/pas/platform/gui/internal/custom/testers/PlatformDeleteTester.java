package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * Platform Delete Tester
 *
 */
public class PlatformDeleteTester extends PropertyTester {
	
	private static Logger logger = null;
	
	/**
	 * Logger
	 * @return Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformDeleteTester.class);
		}
		return logger;
	}

	/**
	 * Test method
	 * @param receiver Receiver
	 * @param property Property
	 * @param args Arguments
	 * @param expectedValue Expected value
	 * @return True if the selection can be deleted
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		
		IStructuredSelection selection = (IStructuredSelection) receiver;
		
		// Dynamic label for the Delete Standard Menu Entry (depending what can be deleted)
		// the workbench's command service: the expression is also evaluated with no active part
		ICommandService service = PlatformUI.getWorkbench().getService(ICommandService.class);
		 // The label of the shared delete command is redefined on every evaluation, before the
		 // selection is checked. So it is reset even when the test returns false.
		 final Command deleteCommand = service.getCommand("org.eclipse.ui.edit.delete"); 
		 Category deleteCommandCategory = null;
			// If the category cannot be read, null is passed and the command is still redefined.
			try {
				deleteCommandCategory = deleteCommand.getCategory();
			} catch (NotDefinedException e) {
				ExceptionLogger.logException(e); 
				e.printStackTrace();
			}
	   deleteCommand.define(
	        PASMessages.Delete_MENU, 
	        null,
	        deleteCommandCategory);

		// no selection
		if (selection == null || selection.size() < 1) {
			return false;
		}
		
		List<PObject> listOfPObjects = new ArrayList<PObject>();
		// Only the first element decides whether the selection is treated as a project selection.
		Object firstElement = selection.getFirstElement();
		
		// Project -> project itself can be deleted
		if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(firstElement)) {
			// A project can only be deleted when it is the sole selected element, and its metadata
			// must allow deletion.
			if (selection.size() == 1) {
				PasProject pasProject = (PasProject) firstElement;
				if (MetaDataReader.INSTANCE.canBeDeleted(pasProject.getObjectType())){
					return true;
				}
			}
			return false;
		}
		
		EClass pObjectEClass = FrameworkPackage.eINSTANCE.getPObject();
		for (Object element : selection.toArray()) {
			if (pObjectEClass.isInstance(element)) {
				listOfPObjects.add((PObject) element);				
			} 
			else {
				IAdapterManager man = Platform.getAdapterManager();
				// A non-PObject element counts only if its PBaseObject adapter is a PObject, as
				// the delete handler adapts it. Any other element disables delete for the whole
				// selection.
				Object adapter = man.getAdapter(element, PBaseObject.class);
				if (adapter != null && pObjectEClass.isInstance(adapter)) {
					listOfPObjects.add((PObject) adapter);
				}
				else {
					return false;
				}
			}
		}

		// Every object must pass. The first failing object disables delete.
		for (PObject pObject : listOfPObjects) {
			// PObject has to be in active project
			if (!PlatformUIPlugin.getProjectManager().isObjectInActiveProject(pObject)) {
				return false;
			}
			// Check the object type
			String type = pObject.getObjectType();
			if (type == null) {
				return false;
			} else {
				// The object can be deleted
				if (MetaDataReader.INSTANCE.canBeDeleted(type)) {
					continue;
				} else {
					// The object cannot be deleted, but the object can be a "folder" and contain children
					if (MetaDataReader.INSTANCE.isStructuralFolder(type)) {
						// A structural folder switches the label to "Delete Contents" before its
						// children are checked. The label stays switched even when false is
						// returned.
						deleteCommand.define(
						        "Delete Contents", 
						        null,
						        deleteCommandCategory);
						// A folder with children passes, and the objects after it are still
						// checked.
						if (pObject.getChildren().size() > 0) {
							continue;
						}
					}
					return false;
				}
			}
		}
		return true;
	}
}
