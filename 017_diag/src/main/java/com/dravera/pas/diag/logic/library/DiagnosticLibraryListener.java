/*
 * Keeps a project's diagnostics in step with its project library. An added element gets
 * diagnostics for its resolved interface, and a replaced element has its diagnostics rebuilt from
 * the old and new versions. A change to a referenced library deletes diagnostics whose POU is
 * missing, or that have no instances and sit on a library POU. Add and replace events from any
 * other library are ignored. Parser, SAX and IO failures are printed to standard error and not
 * rethrown.
 */
package com.dravera.pas.diag.logic.library;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.resources.IProject;
import org.xml.sax.SAXException;

public class DiagnosticLibraryListener extends ILibraryManagementListener.Stub {

	/**
	 * The project whose library events this listener handles, fixed at construction.
	 */
	private final IPasProject pasProject;

	public DiagnosticLibraryListener(IPasProject pasProject) {
		this.pasProject = pasProject;
	}

	/**
	 * create the diagnostics
	 * 
	 * @param pasProject
	 * @param element
	 */

	private void createDiagnostics(IPasProject pasProject, LibraryElement element) {
		// The element's logical address is resolved to an interface. When none is found, no
		// diagnostics are created.
		IMInterface pou = LinkResolverService.getInstance().resolve(pasProject, new Link(element.getLogicalAddress())).getInterface();

		if (pou != null) {
			try {
				LibraryXMLParser parser = new LibraryXMLParser();
				// If no diagnostics are connected to the interface yet, they are built fresh from
				// the element. Otherwise they are rebuilt through recreateDiagnosticsFromR1 for
				// the project.
				if (DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(pou).isEmpty()) {
					parser.createDiagnosticsFromLibraryElement(element, pou, false);
				} else {
					parser.recreateDiagnosticsFromR1(element, pasProject);
				}
			} catch (ParserConfigurationException e) {
				System.err.println("Unable to create diagnostics for " + element.getLogicalAddress());
				e.printStackTrace();
			} catch (SAXException e) {
				System.err.println("Unable to create diagnostics for " + element.getLogicalAddress());
				e.printStackTrace();
			} catch (IOException e) {
				System.err.println("Unable to create diagnostics for " + element.getLogicalAddress());
				e.printStackTrace();
			}
		}
	}

	@Override
	public void elementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion) {
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
		// This is a reference comparison, so only the exact library object held for this project
		// triggers the rebuild.
		if (library == projectLibrary) {

			try {
				LibraryXMLParser parser = new LibraryXMLParser();
				parser.recreateDiagnostics(oldVersion, newVersion, pasProject);
			} catch (ParserConfigurationException e) {
				System.err.println("Unable to update diagnostics for " + newVersion.getLogicalAddress());
				e.printStackTrace();
			} catch (SAXException e) {
				System.err.println("Unable to create diagnostics for " + newVersion.getLogicalAddress());
				e.printStackTrace();
			} catch (IOException e) {
				System.err.println("Unable to create diagnostics for " + newVersion.getLogicalAddress());
				e.printStackTrace();
			}
		}
	}

	@Override
	public void elementAdded(Library library, LibraryElement element) {
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
		if (library == projectLibrary) {
			createDiagnostics(pasProject, element);
		}
	}

	/**
	 * Handles the Library change events for dropping a diagnostic from a library
	 */
	public void projectReferencedLibraryChanged(IProject project, Library library) {
		// Uses the project passed in, not the project this listener was built with.
		Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);

		// A cache from POU link to whether that POU is in a library, so a POU shared by several
		// diagnostics is resolved only once.
		Map<Link, Boolean> pouInLibrary = new HashMap<Link, Boolean>();

		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(projectLib);
		List<DiagnosticItem> diags = aspect.getDiagnosticItems();
		// Items are collected first and deleted after the loop, so the aspect's list is not
		// changed while it is being iterated.
		List<DiagnosticItem> diagsToDelete = new ArrayList<DiagnosticItem>();
		for (DiagnosticItem diag : diags) {

			if (!pouInLibrary.containsKey(diag.getPouLogicalAddress())) {

				IMInterface pou = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diag);

				if (pou != null && pou.getLink() != null) {
					pouInLibrary.put(pou.getLink(), pou.isInLibrary());
				}
			}

			boolean hasNoInstances = DiagnosticTreeInstanceUtils.getInstance().getAllDiagnosticInstancesForDiagnostic(diag, false).isEmpty();
			// Example: a diagnostic whose POU could not be resolved has no cache entry. The lookup
			// then returns null, Boolean.TRUE.equals is false, and the diagnostic is kept unless
			// its POU address is null.
			if (diag.getPouLogicalAddress() == null || (hasNoInstances && Boolean.TRUE.equals(pouInLibrary.get(diag.getPouLogicalAddress())))) {
				diagsToDelete.add(diag);
			}
		}

		for (DiagnosticItem diag : diagsToDelete) {
			new DeleteTreeItems(diag);
		}
		// Saved once, after all deletions.
		DiagPersistenceUtils.saveDiagnosticsAspect(projectLib);
	}
}
