/*
 * Builds references-view data from the current workbench selection: a selected module or IO point
 * becomes a title, a project and a flat list of variables. The selection comes from the active
 * part, and diagram edit parts are resolved to their model objects. When the references view
 * itself is active, the selection is swapped for the object with the same id, found by walking up
 * from the domain objects of the project's hwconfig ICM interfaces. Each structure is listed,
 * followed by its process image's control, pii, pio and status variables.
 */
package com.dravera.pas.hwconfig.ui.internal.crossreference.extension.impl;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.impl.ProcessImageImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.references.extension.IReferenceProvider;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.provider.ReferencesTreeLabelProvider;
import com.dravera.pas.platform.gui.references.view.ReferencesView;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class ReferenceProvider implements IReferenceProvider
{

  @Override
  public List<String> getFilterClassNames()
  {
    // The name is taken from the implementation class, not from the ProcessImage interface.
    List<String> classNames = new ArrayList<String>();
    
    //We do not want to see ProcessImage in the View
    classNames.add(ProcessImageImpl.class.getName());
    
    return classNames;
  }

  @Override
  public ReferencesInfo getReferencesInfo(ExecutionEvent menuEvent)
  {
    // Without a running workbench there is no active part to read a selection from.
    if(!PlatformUI.isWorkbenchRunning())
    {
      return null;
    }
    
    // Reads the selection of whichever part is active when the command runs, and that part may be
    // the references view itself.
    IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();

    // A part with no selection provider has no selection, so no info is built.
    if(part.getSite().getSelectionProvider() == null)
    {
      return null;
    }
    
    
    ISelection selection = part.getSite().getSelectionProvider().getSelection();
    Object selectedObject = null;
    
    // ITreeSelection is also an IStructuredSelection, so it must be tested first, and its first
    // element is taken as is, with no edit-part resolution.
    if (selection instanceof ITreeSelection)
    {
      ITreeSelection tselection = (ITreeSelection) selection;
      selectedObject = tselection.getFirstElement();
    }
    else
    {
      if(selection instanceof IStructuredSelection)
      {
        IStructuredSelection sselection = (IStructuredSelection) selection;
        selectedObject = sselection.getFirstElement();
        // In a GMF diagram the selected element is an edit part, and resolveSemanticElement gives
        // the model object behind it.
        if(selectedObject instanceof IGraphicalEditPart)
        {
          selectedObject = ((IGraphicalEditPart)selectedObject).resolveSemanticElement();
        }
        else
        {
          // Any other first element of a non-tree structured selection, such as a plain model
          // object, is dropped with a warning, so nothing is shown.
          PlatformCorePlugin.getLogger(ReferenceProvider.class).warn("Could not determine selection - "+selectedObject);
          selectedObject = null;
        }
        
      }
    }
    
    // Only modules and IO points, checked by EClass, produce info; null, an empty selection or any
    // other type returns null.
    if(selectedObject != null && (HwconfigPackage.eINSTANCE.getModule().isInstance(selectedObject) || HwconfigPackage.eINSTANCE.getIOPoint().isInstance(selectedObject)))
    {
      // The cast relies on both model types being PBaseObjects.
      PBaseObject pBObject = (PBaseObject) selectedObject;
        
      Project p = null;
      // The exact class is compared, so a subclass of ReferencesView takes the other branch; in
      // the view, the shown object is replaced by its ICM-reachable twin, and a missing twin
      // returns null.
      if(part.getClass() == ReferencesView.class)
      {
        p = ((ReferencesView)part).getProject();
        
        if (HwconfigPackage.eINSTANCE.getModule().isInstance(selectedObject))
        {
          Module selectedModule = (Module) selectedObject;
          Map<String, Module> modules = getModulesFromICM(p);
          Module module = modules.get(selectedModule.getId());
          if (module == null)
          {
            return null;
          }
          else
          {
            pBObject = module;
          }
        }
        else
        {
          Assert.isTrue(HwconfigPackage.eINSTANCE.getIOPoint().isInstance(selectedObject));
          IOPoint selectedPoint = (IOPoint) selectedObject;
          Map<String, IOPoint> ioModules = getIOPointsFromICM(p);
          IOPoint ioPoint = ioModules.get(selectedPoint.getId());
          if (ioPoint == null)
          {
            return null;
          }
          else
          {
            pBObject = ioPoint;
          }
        }
        
      }
      else
      {
        // Outside the references view the selected object is used as it is, together with its own
        // project.
        p = pBObject.getProject();
      }
      
      ReferencesTreeLabelProvider labelProvider = new ReferencesTreeLabelProvider();
      String title = labelProvider.getText(pBObject);
      
      // The test looks at the selection while pBObject is used; the swap above looked up the same
      // kind, so both have the same type.
      if(HwconfigPackage.eINSTANCE.getModule().isInstance(selectedObject))
      {
        List<HwconfigIMVariable> variableList = new ArrayList<HwconfigIMVariable>();
        Module module = (Module) pBObject;
        
        EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
        // Example: two IO points, each with one structure whose process image holds 1 control, 2
        // pii, 0 pio and 1 status variable, give 2 × (1 + 1 + 2 + 0 + 1) = 10 entries.
        List<HwconfigIMVariable> ioPointVariables = getVariablesList(ioPoints);
        variableList.addAll(ioPointVariables);

        return new ReferencesInfo(title, variableList, p);
      }
      else if (pBObject instanceof IOPoint)
      {
        IOPoint ioPoint = (IOPoint) pBObject;
        
        return new ReferencesInfo(title, getVariablesList(ioPoint), p);
      }
      
    }
    else
    {
      return null;
    }
    
    return null;
  }
  
  /**
   * Flattens the variables of several IO points into one list, in IO point order, with the same
   * per-structure layout as the single-point overload.
   */
  private List<HwconfigIMVariable> getVariablesList(EList<IOPoint> ioPoints)
  {
    List<HwconfigIMVariable> newVariableList = new ArrayList<HwconfigIMVariable>();
    for(IOPoint ioPoint : ioPoints)
    {
      for(Structure varPoint : ioPoint.getStructures())
      {
        ProcessImage processImage = varPoint.getProcessImageAny();
        // Each structure comes before its process image's variables, in the fixed order control,
        // pii, pio, status.
        newVariableList.add(varPoint);
        newVariableList.addAll(processImage.getControl());
        newVariableList.addAll(processImage.getPii());
        newVariableList.addAll(processImage.getPio());
        newVariableList.addAll(processImage.getStatus());
      }
    }
    return newVariableList;
  }

  /**
   * Same per-structure layout as the list overload, for a single IO point.
   */
  private List<HwconfigIMVariable> getVariablesList(IOPoint ioPoint)
  {
    List<HwconfigIMVariable>  newVariableList = new ArrayList<HwconfigIMVariable> ();
    for(Structure varPoint : ioPoint.getStructures())
    {
      ProcessImage processImage = varPoint.getProcessImageAny();
      newVariableList.add(varPoint);
      newVariableList.addAll(processImage.getControl());
      newVariableList.addAll(processImage.getPii());
      newVariableList.addAll(processImage.getPio());
      newVariableList.addAll(processImage.getStatus());
    }
    return newVariableList;
  }

  
  
  /**
   * This method requests all ICMInterface from the current ICM for the
   * HwconfigAspect and searches for IOPoints. It iterates over all IOPoints to
   * find all their modules.
   * 
   * @param p
   *          the active project (to locate the model objects in the model tree)
   * @return Returns a map which maps the module's id to the module instance.
   */
  private Map<String, Module> getModulesFromICM(Project p)
  {
    Map<String, IOPoint> ioPointsMap = getIOPointsFromICM(p);

    Collection<IOPoint> collection = ioPointsMap.values();
    Map<String, Module> ioModulesMap = new HashMap<String, Module>();
    for (IOPoint ioPoint : collection)
    {   
      // A module with several IO points is put again under the same id, so it appears only once in
      // the map.
      addIOModuleToMap(ioPoint, ioModulesMap);
    }
    return ioModulesMap;
  }

  private Map<String, IOPoint> getIOPointsFromICM(Project p)
  {
    // Asks the project's interface-model services for the interfaces of the hwconfig aspect.
    IAMServicesController amservices = IAMServicesControllerImpl.getInstance(p);
    List<IMInterface> iMInterfaces = amservices.getInterfacesByAspectID(3);// 3 for Hwconfig
    Map<String, IOPoint> ioPointsMap = new HashMap<String, IOPoint>();
    for (IMInterface im : iMInterfaces)
    {
      // Interfaces that are not ICMInterface are skipped, and with the map keyed by IO point id, a
      // later hit with the same id replaces an earlier one.
      if (im instanceof ICMInterface)
      {
        ICMInterface icm = (ICMInterface) im;
        addIOPointToMap(icm, ioPointsMap);
      }
    }
    return ioPointsMap;
  }
  
  /**
   * Walks up through eContainer from the interface's domain object, checking that object first,
   * until it meets an IOPoint, which it stores under its id. Reaching a null container first
   * leaves the map unchanged and returns false. For example, a structure inside an IO point yields
   * that IO point.
   */
  private boolean addIOPointToMap(ICMInterface icm, Map<String, IOPoint> map)
  {
    boolean addedIOPoint = false;
    
    PBaseObject domainObject = (PBaseObject) icm.getContainedDomainObject();
    PBaseObject parent = null;
    
    while(domainObject != null)
    {
      if(domainObject instanceof IOPoint)
      {
        map.put(((IOPoint) domainObject).getId(), (IOPoint) domainObject);
        addedIOPoint = true;
        break;
      }
      else
      {
        parent = (PBaseObject) domainObject.eContainer();
        domainObject = (PBaseObject) parent;
      }
    }
    return addedIOPoint;
  }
  
  /**
   * Does the same upward walk, starting at the IO point itself, but matches Module by EClass, so
   * the nearest enclosing module is stored and true is returned.
   */
  private boolean addIOModuleToMap(IOPoint ioPoint, Map<String, Module> map)
  {
    boolean addedModule = false;
    
    PBaseObject domainObject = ioPoint;
    PBaseObject parent = null;
    
    while(domainObject != null)
    {
      if(HwconfigPackage.eINSTANCE.getModule().isInstance(domainObject))
      {
        map.put(((Module) domainObject).getId(), (Module) domainObject);
        addedModule = true;
        break;
      }
      else
      {
        parent = (PBaseObject) domainObject.eContainer();
        domainObject = parent;
      }
    }
    return addedModule;
  }


}
