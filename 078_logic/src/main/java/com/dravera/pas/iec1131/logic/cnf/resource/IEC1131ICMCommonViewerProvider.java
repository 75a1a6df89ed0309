package com.dravera.pas.iec1131.logic.cnf.resource;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

/**
 * The common viewer provider for extending the mapping views with the IEC 1131 logic
 * This allows adding in ICMCommonViewerFilters
 */
public class IEC1131ICMCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider
{
   
   /**
    * Constructor
    */
   public IEC1131ICMCommonViewerProvider()
   {
      super();
   }
   
   
   /**
    * Tests to see if the operation is supported (true for ICM common viewer operations)
    * @param operation the operation
    * @return true if the operation is an {@link AbstractICMCommonViewerOperation}
    */
   public boolean provides(IOperation operation)
   {
      // Only AbstractICMCommonViewerOperation instances are supported; every other operation,
      // including null, gets false.
      if (operation instanceof AbstractICMCommonViewerOperation)
         return true;
      return false;
   }

   /**
    * {@inheritDoc}
    */
   public List<ICMMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType, String side)
   {
      // A new list is built per call. Mapping types not matched below get an empty list, meaning
      // no filtering.
      List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();

      switch (mappingType)
      {
      case IO_MODBUS:
      {
         filters.add(new RemoveIEC1131ViewerFilter());
         break;
      }
      case VAR_MODBUS:
      {
         // Side is compared case-insensitively. A null side throws a NullPointerException in every
         // case that checks it.
         if (side.equalsIgnoreCase("RHS"))
         {
            filters.add(new RemoveIEC1131ViewerFilter());
         }
         else
         {
            // Any side other than RHS must be LHS. Assert.isTrue throws an
            // AssertionFailedException otherwise.
            Assert.isTrue(side.equalsIgnoreCase("LHS"));
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }
         break;
      }
      case IO_PROFIBUS:
      {
         filters.add(new RemoveIEC1131ViewerFilter());
         break;
      }
      case VAR_PROFIBUS:
      {
         if (side.equalsIgnoreCase("RHS"))
         {
            filters.add(new RemoveIEC1131ViewerFilter());
         }
         else
         {
            Assert.isTrue(side.equalsIgnoreCase("LHS"));
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }
         break;
      }
      case VAR_IO:
      {
         if (side.equalsIgnoreCase("RHS"))
         {
            filters.add(new RemoveIEC1131ViewerFilter());
         }
         else
         {
            // Unlike the other VAR cases, any non-RHS side, unchecked, gets the LHS filters.
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }
         break;
      }
      case IO_IO:
         filters.add(new RemoveIEC1131ViewerFilter());
         break;
      case AGREE:
         // The three AGREE checks are independent. A side matching none of TOP, BOTTOM or AGREERHS
         // gets an empty list.
         if (side.equalsIgnoreCase("TOP"))
         {
            // in this case we want the standard items, do not remove the IEC1131 Code though
            filters.add(new OutputViewerFilter());
            filters.add(new StandardViewerFilter());
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }
         if (side.equalsIgnoreCase("BOTTOM"))
         {
            // in this case we want the safe items, do not remove the IEC1131 Code though
            filters.add(new OutputViewerFilter());
            filters.add(new SafeViewerFilter());
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }
         if (side.equalsIgnoreCase("AGREERHS"))
         {
            // in this case on the RHS, we do not want to provide IEC 1131 Code
            filters.add(new RemoveIEC1131ViewerFilter());
         }

         break;
      case VAR_VAR:

         if (side.equalsIgnoreCase("RHS"))
         {
            filters.add(new InputViewerFilter());
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }else
         {
            Assert.isTrue(side.equalsIgnoreCase("LHS"));
            filters.add(new OutputViewerFilter());
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }
         break;
      case VAR_ETHIP:
         if (side.equalsIgnoreCase("RHS"))
         {
            filters.add(new RemoveIEC1131ViewerFilter());
         }
         else
         {
            Assert.isTrue(side.equalsIgnoreCase("LHS"));
            filters.add(new LocatedVarUnderGlobalOnlyViewerFilter());
            filters.add(new NonExtensionUnderPOUOnlyViewerFilter());
         }
         break;
      case IO_ETHIP:
         filters.add(new RemoveIEC1131ViewerFilter());
         break;
      default:
         break;
      }

      return filters;
   }

   /**
    * Filter out the IEC 1131 Items
    */
   private class RemoveIEC1131ViewerFilter extends ICMMappingCommonViewerFilter
   {
      /**
       * Returning false hides the element. The EObject test comes first, so the device service is
       * only consulted for EObjects.
       */
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         
         // connect items
         if (EcorePackage.eINSTANCE.getEObject().isInstance(element)
                  && PASServicePlugin.getPASService(ISSPDeviceService.class).isAdaptableToSSPDevice(element))
            return false;
         
         // program / fb instances
         if (ProgPackage.eINSTANCE.getPOUContainer().isInstance(element))
            return false;
                     
         return true;
      }
   }
   
   /**
    * Filter that only shows the input items of the IEC 1131 aspect
    */
   private class InputViewerFilter extends ICMMappingCommonViewerFilter
   {
      /**
       * Interfaces of aspect 4 are filtered only when the parent is a TreePath. Every other
       * element passes.
       */
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         
         // filter here for inputs
         if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element))
         {
            // aspect id 4 is the IEC 1131 aspect
            if (((ICMInterface)element).getAspectID() != 4)
            {
               return true;
            }
            
            // if we are looking at our filter targets, only choose the ones that are allowed input 
            if (parentElement instanceof TreePath)
            {
               ICMInterface icmInterface = ((ICMInterface)element);
               
               return icmInterface.isInput();
            }
         }
         
         return true;
      }
   }
   
   
   /**
    * Filter that only shows the SAFE items (on the execution side also the SAFEANDSTANDARD items)
    */
   private class SafeViewerFilter extends ICMMappingCommonViewerFilter
   {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         
         // filter safe items here
         if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element))
         {
            // aspect id 4 is the IEC 1131 aspect
            if (((ICMInterface)element).getAspectID() != 4)
            {
               return true;
            }
            
            // if we are looking at our filter targets, only choose the ones that are allowed Safe
            if (parentElement instanceof TreePath)
            {
               ICMInterface icmInterface = ((ICMInterface)element);
               
               // On the execution side SAFEANDSTANDARD also passes. On any other interface type
               // only SAFE passes.
               if (icmInterface.getIMInterfaceType() == IMInterfaceType.IM_EXECUTION)
               {
                  // if this is on the execution side, let SAFE and SAFEANDSTANDARD through
                  if (((ICMInterface)element).getSafetytype() == Safetytype.SAFE  ||
                        ((ICMInterface)element).getSafetytype() == Safetytype.SAFEANDSTANDARD)
                     return true;
                  else
                     return false;
               }
               else 
               {
                  // if this is on another domain, besides execution from above, only show the SAFE safety type
                  if (((ICMInterface)element).getSafetytype() == Safetytype.SAFE)
                     return true;
                  else
                     return false;
               }
            }
         }
         
         return true;
      }
   }
   
   
   /**
    * Filter that only shows the STANDARD items
    */
   private class StandardViewerFilter extends ICMMappingCommonViewerFilter
   {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         
         // filter here for standard items
         if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element))
         {
            // aspect id 4 is the IEC 1131 aspect
            if (((ICMInterface)element).getAspectID() != 4)
            {
               return true;
            }
            
            // if we are looking at our filter targets, only choose the standard ones 
            if (parentElement instanceof TreePath)
            {
               ICMInterface icmInterface = ((ICMInterface)element);
               
               // Only exactly STANDARD passes, so SAFEANDSTANDARD is hidden here.
               if (icmInterface.getSafetytype() == Safetytype.STANDARD)
                  return true;
               else
                  return false;
            }
         }
         
         return true;
      }
   }
   
   
   /**
    * Filter to remove the non-output and non-BOOL locations
    * 
    */
   private class OutputViewerFilter extends ICMMappingCommonViewerFilter
   {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element))
         {
            // aspect id 4 is the IEC 1131 aspect
            if (((ICMInterface)element).getAspectID() != 4)
               return true;
            
            
            // if we are looking at our filter targets, only choose the ones that are allowed output 
            if (parentElement instanceof TreePath)
            {
               ICMInterface icmInterface = ((ICMInterface)element);
               
               // The comparison is exact and case-sensitive. Writing "BOOL".equals keeps a null
               // datatype string from throwing, and such an item is hidden.
               String safeBool = DatatypeUtilities.getStringForDatatype(((ICMInterface)element).getDatatype());
               
               // Both conditions are required: an output of any other datatype, or a BOOL that is
               // not an output, is hidden.
               if (icmInterface.isOutput() && "BOOL".equals(safeBool))
                  return true;
               else
                  return false;
            }
         }
         
         return true;
      }
      
   }
   
   
   
   
   /**
    * Filter that only shows global variables that are located
    */
   private class LocatedVarUnderGlobalOnlyViewerFilter extends ICMMappingCommonViewerFilter
   {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         // This filter ignores the aspect ID. Any interface directly under a GlobalVarNodeWrapper
         // is checked, and only located POUMarkers survive.
         if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element))
         {
            // if we are looking at our filter targets
            if (parentElement instanceof TreePath)
            {
               TreePath path = (TreePath) parentElement;
               
               // Only the last path segment is tested, so interfaces deeper below a global
               // variables node are not affected.
               if (path.getLastSegment() instanceof GlobalVarNodeWrapper)
               {
                  ICMInterface icmInterface = ((ICMInterface)element);
                  
                  if (icmInterface.getContainedDomainObject() instanceof POUMarker)
                  {
                     POUMarker marker = (POUMarker) icmInterface.getContainedDomainObject();
                     if (marker.isLocated())
                     {
                        return true;
                     }
                  }
                  // return false for everything that isnt a located marker
                  return false;
               }
            }
         }
         
         return true;
      }
   }
   
   
   /**
    * Filter that only shows located {@link POUMarker}s under a runtime program that are not contained in the global variables
    */
   private class NonExtensionUnderPOUOnlyViewerFilter extends ICMMappingCommonViewerFilter
   {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element))
         {
            // if we are looking at our filter targets
            if (parentElement instanceof TreePath)
            {
               TreePath path = (TreePath) parentElement;
               // Only interfaces directly under a RuntimeProgram are checked. All other positions
               // pass unchanged.
               if (path.getLastSegment() instanceof RuntimeProgram)
               {
                  ICMInterface icmInterface = ((ICMInterface)element);
                  
                  if (icmInterface.getContainedDomainObject() instanceof POUMarker)
                  {
                     POUMarker marker = (POUMarker) icmInterface.getContainedDomainObject();
                     // A marker with no container is hidden, as is one contained in the global
                     // variables, even when located.
                     if (marker.isLocated() && marker.eContainer() != null && ! (marker.eContainer() instanceof GlobalVariables))
                     {
                        return true;
                     }
                  }
                  // return false for everything that isnt a located marker outside the global variables
                  return false;
               }
            }
         }

         return true;
      }
   }
}
