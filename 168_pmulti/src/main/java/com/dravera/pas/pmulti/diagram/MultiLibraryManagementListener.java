package com.dravera.pas.pmulti.diagram;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.LibraryBlockInstancesUpdateCommand;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * library management listener. Updates multi related blocks when library
 * elements are added, replaced or removed.
 */
public class MultiLibraryManagementListener implements ILibraryManagementListener{

	private IPasProject _project;
	
	/**
	 * constructor
	 */
	public MultiLibraryManagementListener(IPasProject project){
		super();
		_project = project;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void elementAdded(Library library, LibraryElement element) {
		// If a new Library Block has been added, the referenced block instances in
		// all Page Objects of the current library shall be updated.
		Library referencedLib = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(_project.getEclipseProject());
			// Identity check: only additions to this project's referenced library update block
			// instances. No old version exists, so null is passed.
			if (library == referencedLib) {
				updateLibraryBlocksInMultiProgram(null, element);
		}
   	
		// Update blocks in project
		Library projectlib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(_project.getEclipseProject());
		// Additions to the project library only refresh version labels on existing blocks of that
		// type.
		if  (library == projectlib) {
			updateBlockVersionInMultiPrograms(element);
		}
		PmultiGUIUtil.refreshPalette();
		// The property sheet is refreshed later on the UI thread, and only while a tab is
		// selected.
		final TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
		if (activePropertySheet != null){
			//refresh the property sheet asynchronously in the UI thread
			 Display.getDefault().asyncExec(new Runnable() {
			    public void run() {
			    	//refresh the property sheet only if a tab is selected
			    	if(activePropertySheet != null &&  activePropertySheet.getCurrentTab() != null){
			    		activePropertySheet.refresh();
			    	}
			    }
			 });
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public void elementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion) {
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(_project.getEclipseProject());
		if (library == projectLibrary) {
			// If the element in this Library has been replaced, all block instances in 
			// Page Objects for this block type shall be updated with the block version.
			updateLibraryBlocksInMultiProgram(oldVersion, newVersion);
		}
		PmultiGUIUtil.refreshPalette();
}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean initElementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion) {
		// Update is done when it is really applied
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void elementRemoved(Library library, LibraryElement element) {
		
		// project Library is modified. Mark the block type as dirty.
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(_project.getEclipseProject());
		if (library == projectLibrary){
			// Removal only marks the type dirty by element name. No block instances are changed
			// here.
			TypesController.getInstance(_project.getEclipseProject()).dirtyLibraryBlockType(element.getElementName());
		}
		PmultiGUIUtil.refreshPalette();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void libraryAdded(Library library) {
		// void
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void libraryRemoved(Library library) {
		// void
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void projectReferencedLibraryChanged(IProject project, Library library) {
		// void
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void projectLibraryCreated(IProject project, Library library) {
		// void
	}

	/**
	 * Updates all blocks in Multi programs which are instances of the library
	 * element that was changed.
	 */
	private void updateLibraryBlocksInMultiProgram(LibraryElement oldVersion, LibraryElement newVersion){
		try {
			// The command runs directly with a NullProgressMonitor. Any failure is logged and
			// rethrown as a RuntimeException, so the library management caller sees it.
			LibraryBlockInstancesUpdateCommand cmd = new LibraryBlockInstancesUpdateCommand(_project.getModel(), 
					oldVersion, 
					newVersion);
					cmd.execute(new NullProgressMonitor(), null);
		}
		 catch (ExecutionException e) {
			 ExceptionLogger.logException(e);
			 throw new RuntimeException(e);
		}
		 catch (RuntimeException e) {
			 ExceptionLogger.logException(e);
			 throw new RuntimeException(e);
		}
	}
	
	/**
	 * Update the blockversion in Multi programs which are instances of the
	 * library element that was changed.
	 * 
	 * @param element	library element containing the updated block version
	 */
	private void updateBlockVersionInMultiPrograms(LibraryElement element) {
		// update block versions
		TypesController typeInst = TypesController.getInstance(_project.getModel());
		// this notification currently works on element names, but if ID is used in the future,
		// all instances of this type needs to be searched!
		String elemName = element.getElementName();
		// A set collects each affected page once. For example, three outdated blocks spread over
		// two pages cause two saves.
		Set<Page> pages =  new HashSet<Page>();
		for (AbstractBlock block: typeInst.getAbstractBlocksForType(elemName)) {
			// Blocks with no type, or whose type has no version, are skipped. The comparison
			// ignores case, so "V1.0" and "v1.0" count as equal and are not updated.
			if ((block.getType()!=null)
				&& (block.getType().getVersionNumber()!=null)
				&& !block.getType().getVersionNumber().equalsIgnoreCase(block.getVersionLabel())) {
				block.setVersionLabel(block.getType().getVersionNumber());
				pages.add(block.getPage());
			}
		}
		pages.forEach( MultiModelUtils::savePage );
	}
}
