/*
 * Collects the diagnostics tied to POUs, found from an interface model element, from a Link, or by
 * library POU name within a project, and maintains them. Links can be updated under a parent link,
 * library diagnostics can be created or deleted, and all of a project's diagnostics can be
 * exported to or imported from a file path. Export and import may throw IOException, and import
 * reports its outcome as an Eclipse IStatus.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public interface IDiagnosticDataService {
   Collection<Link> collectVaribalesWithDiagnosticsForPOU(IMInterface pou);

   Collection<IMInterface> collectDiagnosticsForPOU(IMInterface pou);

   Collection<IMInterface> collectDiagnosticsForLibraryPOU(List<String> pouNames, IPasProject project);

   Collection<IMInterface> collectTransientDiagnosticsForLibraryPOU(String pouName);

   Collection<IMInterface> collectDiagnosticsForPOU(Link link, IMInterface pou);

   Collection<IMInterface> collectDiagnosticsForPOU(Link link, IPasProject project);

   void updateLinks(List<Link> links, Link parentLink, IPasProject project);

   Collection<PBaseObject> collectConfiguredLibraryDiagInstancesForPOU(Link link, IPasProject project);

   void deleteDiagnosticsForLibraryPOU(Link link, IPasProject project);

   void exportAllDiagnostics(IPasProject project, String filePath) throws IOException;

   IStatus importDiagnostics(IPasProject project, String filePath) throws IOException;

   void createDiagnosticForLibraryElement(IPasProject project, String elementName);
}
