package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

public interface IIEC1131DataService {
   boolean is1131(IMInterface imInterface);

   /**
    * The IEC 61131 interfaces connected to the given interface that match the search object (an
    * IEC1131SearchObject of 136_services, which this part cannot name).
    */
   List<IMInterface> get1131InterfacesConnectedTo(IMInterface imInterface, Object searchObject);

   /**
    * The IEC 61131 interfaces of the project that match the search object (an IEC1131SearchObject
    * of 136_services); the list may be changed by the caller.
    */
   List<IMInterface> get1131Interfaces(Project project, Object searchObject);

   /**
    * The global variables the given unit or execution references that match the search object.
    */
   List<IMInterface> getGlobalVarsReferencedBy(IMInterface imInterface, Object searchObject);

   /**
    * All runtime programs (RTPs) of the project.
    */
   List<IMInterface> getAllRTPs(Project project);

   /**
    * The runtime program (RTP) instance of the given program type, or null.
    */
   IMInterface getRTPForProgram(IMExecutionType program);

   /**
    * Lookup by id yields a generic EObject, whereas lookup by name yields a typed IMInterface.
    * Callers of this method must cast.
    */
   EObject getPOUFromProjectUsingId(Project project, String id);

   IMInterface getPOUFromProjectUsingName(Project project, String name);

   List<IMInterface> getGlobalIMInterfaces(Project project);

   List<IMInterface> getLocatedGlobalIMInterfaces(Project project);

   List<IMInterface> getFlattenedLocatedLocalIMInterfaces(Project project);

   /**
    * With includeNested false, only the top-level located local interfaces are returned.
    */
   List<IMInterface> getLocatedLocalIMInterfaces(Project project, boolean includeNested);

   List<IMInterface> getProgramInterfaces(Project project, String resourceName);

   /**
    * The IEC 61131 interfaces declared in the given POU (interface names "&lt;pou&gt;.&lt;variable&gt;") that
    * match the search object.
    */
   List<IMInterface> getLocalVariablesForPOU(IMAbstractExecution pou, Object searchObject);

   /**
    * IllegalArgumentException is unchecked, so this throws clause documents the method but does
    * not force callers to catch it.
    */
   boolean isPOUOrDependencyUsingReadFsCrc(String pouName, Project project) throws IllegalArgumentException;

   IPlatformInstanceTreeNode getInstanceTreeForPou(String pouName, IPasProject project, boolean refresh);

   Collection<? extends IPlatformInstanceTreeNode> getGlobalItNodes(Project project, String resourceName);

   ViewerSorter getInstanceTreeSorter();

   List<ViewerFilter> getInstanceTreeFilters();

   /**
    * Returns a short, not an int or boolean. Keep callers in short-compatible arithmetic.
    */
   short getInfoOnUDPFunctionUsageForBuild(String resourceName, IPasProject project);

   /**
    * The map values are boxed Integers keyed by id. An id with no entry gives null from get.
    */
   Map<String, Integer> getProtectionStatusForIDs(Project project, Collection<String> ids);

   IPlatformInstanceTreeNode getPlatformInstanceTreeNode(IPlatformInstanceTreeNode root, Link link);

   IPlatformInstanceTreeNode getPlatfromInstanceTree(IPasProject project);
}
