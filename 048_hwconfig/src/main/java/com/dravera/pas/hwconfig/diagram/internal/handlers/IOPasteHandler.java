/*
 * Pastes the clipboard IO point written by the one-selection copy handler onto every IO point
 * selected in the project view, treating a selected structure as its containing IO point. execute
 * reads the four clipboard entries and builds one recording command per target, each delegating to
 * a paste provider adapted from the target. It runs them together as one compound command and then
 * saves. isEnabled decides from device ids whether the clipboard source suits at least one target:
 * identical ids, fixed groups of interchangeable ids, or an extended case checked per signal
 * position in doKFEICase. Every clipboard getter depends on the list keeping exactly four entries
 * in copy order.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.IHwconfigConstants.KFEI_INPUT_INDEX;
import com.dravera.pas.hwconfig.IHwconfigConstants.KFEI_OUTPUT_INDEX;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.providers.HwconfigIOPointPasteProviderFactory;
import com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;

public class IOPasteHandler extends AbstractHandler {

  /**
   * Entry count of the clipboard list: copied point, index, device id and product class, at
   * positions 0 to 3.
   */
  private static final int CLIP_SIZE = 4;

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {

    IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
    Assert.isNotNull(selection);
    // Unlike the copy side, any number of elements may be selected, and each of them is a paste
    // target.
    Assert.isTrue(selection.size() >= 1);
    TreeSelection treeSelection = (TreeSelection) selection;

    // get underlying EMF object
    EObject eobject = getDomainObject(selection.getFirstElement());
    // Only the first element's type decides whether anything happens; that element also selects
    // the editing domain and the resource saved below.
    if (eobject != null) {
      // first: get the clipboard object and its index
      IOPoint clipboardIopoint = (IOPoint) getClipboardIOPoint();
      int index = getClipboardIOPointIndex();
      int parentId = getClipboardIOPointParentId();
      String productClass = getClipboardIOPointProductClass();

      // now  for all the items selected we have to perform a "replace"
      // paste to several destinations is a normal operation  and a implicit way of multi edit
      CompoundCommand compoundCommand = new CompoundCommand("PASTE");
      Iterator iterator = treeSelection.iterator();
      while (iterator.hasNext()) {
        // we get elements from iop and struct
        Object next = iterator.next();
        // get iop and sub struct avoid other to be included
        IOPoint targetIOpoint;
        if (HwconfigPackage.eINSTANCE.getIOPoint().isInstance(next)) {
            targetIOpoint = (IOPoint) next;
        }
        else
          if (HwconfigPackage.eINSTANCE.getStructure().isInstance(next)) {
            Structure targetStruct = (Structure)next;
          targetIOpoint = (IOPoint) targetStruct.eContainer();
        } else
          continue; // the element is not from type of interest

        // The comparison is by reference, so only a target that is the very clipboard object is
        // skipped; a point selected together with its own structure is appended twice.
        if (targetIOpoint != clipboardIopoint) { //avoid deep copy in case iop or struct in same tree
          compoundCommand.append(replaceProperties(targetIOpoint, clipboardIopoint, index, parentId, productClass));
        }
      }

      // now execute the command
      if (!compoundCommand.getCommandList().isEmpty()) {
        // get the right transactional editing domain
        TransactionalEditingDomain editingDomain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(
            eobject);
        // Executing on the command stack makes all replacements one undoable step; nothing runs
        // when no selected element was an IO point or structure.
        editingDomain.getCommandStack().execute(compoundCommand);
        // Saving happens only after every replacement in the compound command has run.
        HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(eobject, true);

      }

      return null;
    }

    return null;

  }

  /**
   * @param obj
   * @return the object as EObject, or null if it is none
   */
  private EObject getDomainObject(Object obj) {
    // Returns null for anything that is not an EMF object, which makes both execute and isEnabled
    // do nothing for it.
    EObject retVal = null;
    if (EcorePackage.eINSTANCE.getEObject().isInstance(obj)) {
      retVal = (EObject) obj;
    } else {
      retVal = null;
    }
    return retVal;
  }

  /**
   * @param ioPoint -the target object
   * @param clipboardIoPoint
   * @param index
   * @param parentId
   * @param productClass
   * @return the command replacing the properties of the target
   */
  private Command replaceProperties(final IOPoint ioPoint, final IOPoint clipboardIoPoint, final int index, final int parentId, final String productClass) {
    // Command
    RecordingCommand command = new RecordingCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(ioPoint)) {

      // Runs only when the compound command executes, so the provider is looked up for each target
      // at that time. The provider receives the target module's product class together with the
      // clipboard's point, index, device id and product class.
      protected void doExecute() {
        // each supported aggregate type has its correspondant provider
        HwconfigIOPointPasteProviderFactory iopointPasteProviderFactory = new HwconfigIOPointPasteProviderFactory();
        IIOPasteProvider pasteProvider = (IIOPasteProvider) iopointPasteProviderFactory
          .getAdapter(ioPoint, IIOPasteProvider.class);

        if (pasteProvider != null) {
          // we get the productClass issued from the selected module
          String selectedModuleProductClass = HwconfigModelUtils.getModule(ioPoint).getProductClass();          
          pasteProvider.replace(selectedModuleProductClass , clipboardIoPoint, index, parentId, productClass);
        } else {
          // A target without a provider is logged and left unchanged, while the other commands in
          // the compound command still run.
          HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
              "Could not adapt " + ioPoint.getClass().getName() + " to a " + "IOPasteProvider");
        }

      }

    };

    return command;
  }

  /**
   * @return the clipboard iopoint
   */
  private EObject getClipboardIOPoint() {
    // Unlike the other getters, this one also checks that the project manager exists; a first
    // entry that is not an EObject falls through to the logged exception.
    Object retVal = null;
    if (PlatformLogicPlugin.getProjectManager() != null
        && !PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty()
        && PlatformLogicPlugin.getProjectManager().getClipboard().size() == CLIP_SIZE) {
      Collection<?> clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();
      Object[] array = clipBoardCollection.toArray();
      Assert.isNotNull(array[0]);
      retVal = array[0];
      if (retVal instanceof EObject) {
        return (EObject) retVal;
      }
    }
    HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
        "Clipboard in error, expected a device config iopoint but got null");
    throw new RuntimeException("Clipboard in error, expected a device config iopoint but got null");
  }

  /**
   * @return the clipboard  parentid
   */
  private int getClipboardIOPointParentId() {
    Object retVal = null;
    if (PlatformLogicPlugin.getProjectManager().getClipboard() != null
        && !PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty()
        && PlatformLogicPlugin.getProjectManager().getClipboard().size() == CLIP_SIZE) {
      Collection<?> clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();
      Object[] array = clipBoardCollection.toArray();
      // The device id sits at position 2. isEnabled checks the same layout before calling this, so
      // enablement never reaches the throw below.
      Assert.isNotNull(array[2]);
      retVal = array[2];
      if (retVal instanceof Integer) {
        return (Integer) retVal;
      }
    }
    HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
        "Clipboard in error, expected a device config iopoint but got null");
    throw new RuntimeException("Clipboard in error, expected a device config iopoint but got null");
  }
  
  /**
   * @return the clipboard index. It is hard coded as the format of the list is pre-known
   */
  private int getClipboardIOPointIndex() {
    Object retVal = null;
    if (PlatformLogicPlugin.getProjectManager().getClipboard() != null
      && !PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty()
      && PlatformLogicPlugin.getProjectManager().getClipboard().size() == CLIP_SIZE) {
      Collection<?> clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();
      Object[] array = clipBoardCollection.toArray();
      // Position 1 holds the index from the source module's inputs or outputs list, or -1 if the
      // copied point was in neither.
      Assert.isNotNull(array[1]);
      retVal = array[1];
      if (retVal instanceof Integer) {
        return (Integer) retVal;
      }
    }
      HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
      "Clipboard in error, expected a device config iopoint but got null");
      throw new RuntimeException("Clipboard in error, expected a device config iopoint but got null");
  }
  
  
  /**
   * @return the clipboard  product class
   */
   private String getClipboardIOPointProductClass() {
     Object retVal = null;
    if (PlatformLogicPlugin.getProjectManager().getClipboard() != null
        && !PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty()
        && PlatformLogicPlugin.getProjectManager().getClipboard().size() == CLIP_SIZE) {
      Collection<?> clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();
      Object[] array = clipBoardCollection.toArray();
      // Position 3 holds the source module's product class.
      Assert.isNotNull(array[3]);
      retVal = array[3];
      if (retVal instanceof String) {
        return (String) retVal;
      }
    }
    HwconfigDiagramEditorPlugin.getInstance().getLogger().error(
        "Clipboard in error, expected a device config iopoint but got null");
    throw new RuntimeException("Clipboard in error, expected a device config iopoint but got null");
  }
  
  /**
   * @see org.eclipse.core.commands.AbstractHandler#isEnabled
   */
  public boolean isEnabled() {
    
    IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
    Assert.isNotNull(selection);
    Assert.isTrue(selection.size() >= 1);
    TreeSelection treeSelection = (TreeSelection) selection;

    // get underlying EMF object
    EObject eobject = getDomainObject(selection.getFirstElement());
    if (eobject != null) {        
        
        // A clipboard without the four-entry layout (device id third) disables the paste.
        Collection<?> clipboard = PlatformLogicPlugin.getProjectManager() == null ? null
            : PlatformLogicPlugin.getProjectManager().getClipboard();
        // This mirrors the checks in getClipboardIOPointParentId, so an unusable clipboard
        // disables the command instead of throwing while enablement is evaluated.
        if (clipboard == null || clipboard.size() != CLIP_SIZE || !(clipboard.toArray()[2] instanceof Integer)) {
            return false;
        }
        int sourceParentId = getClipboardIOPointParentId();
        // Most cases either return true at the first compatible target or move on to the next
        // element; false results when none matches, except in the 0xF22/0xF23 group, which returns
        // at once.
        Iterator iterator = treeSelection.iterator();
        while (iterator.hasNext()) {

            // we get elements from iop and struct
            Object next = iterator.next();
            // get iop and sub struct avoid other to be included
            IOPoint targetIOpoint = null;
            if (HwconfigPackage.eINSTANCE.getIOPoint().isInstance(next)) {

                targetIOpoint = (IOPoint) next;

            }
            else
                if (HwconfigPackage.eINSTANCE.getStructure().isInstance(next)) {
                    Structure targetStruct = (Structure)next;
                    targetIOpoint = (IOPoint) targetStruct.eContainer();
                    

                } else
                    continue;

            Module targetSelectedModule = HwconfigModelUtils.getModule(targetIOpoint);
            
            int targetParentId = targetSelectedModule.getMetaData().getDeviceId();
            
            //consider the case of KeyFlex Extended Input and output            
            if( (targetParentId == 0xF20 || targetParentId == 0xF24) 
                    && (sourceParentId == 0xF20 || sourceParentId == 0xF24) ) { // we are on case of extended keyflex
                
             if (doKFEICase(targetIOpoint, targetSelectedModule)) {
                 return true;
             }
             continue;
                
            }

            // Equal ids allow the paste for any module type.
            if ( targetParentId == sourceParentId ) { // common coderule
                return true;
            } 
            else  {
                // Ids in the same group accept each other. Example: target 0x500 with source 0x501
                // returns true, while target 0x500 with source 0x300 breaks out of the switch and
                // the loop tries the next element.
                switch ( targetParentId ) {
                case 0x510:
                case 0x500:
                case 0x501:
                    if( sourceParentId == 0x510 || sourceParentId == 0x500 || sourceParentId == 0x501)  {
                        return  true;
                    }
                    break;
                case 0x310:
                case 0x300:
                    if( sourceParentId == 0x310 || sourceParentId == 0x300)  {
                        return true;
                    }
                    break;
                case 0xB10:
                case 0xB00:
                    if( sourceParentId == 0xB10 || sourceParentId == 0xB00)  {
                        return true;
                    }
                    break;
                case 0xF22:
                case 0xF23:
                    if( sourceParentId == 0xF22 || sourceParentId == 0xF23) {
                        // The answer for this group is returned directly: true only if the target
                        // is not internal, and a false here ends the check without looking at the
                        // remaining elements.
                        return  ! targetIOpoint.isInternal(); // no internal signal  
                    }
                    break;
                default:
                    if(targetParentId == sourceParentId) {
                        return true;
                    }
                    else {
                        continue;
                    }
                    
                }// end switch
            }    

        } // end iterator
    }
    
    return false;
    
  }

    /**
     * @param targetIOpoint
     * @param targetSelectedModule
     * @return whether the clipboard iopoint can be pasted to the target of an extended keyflex module
     */
    private boolean doKFEICase(IOPoint targetIOpoint, Module targetSelectedModule) {
        // The target position comes from the module's own output or input list, the same kind of
        // index the copy handler stores. Both positions are then used as ordinals of the KFEI
        // enums, so each must lie within that enum's values. A source point of the other kind,
        // such as an input pasted onto an output, never matches.
        if(HwconfigPackage.eINSTANCE.getOutput().isInstance(targetIOpoint))  { //here the get is done from the model itself
                                                                                //to have the exact order as user imaginable
                Output targetOutput = (Output)targetIOpoint;
                IOModule targetIOModule = (IOModule)targetSelectedModule;
                int targetIndex = targetIOModule.getOutputs().indexOf(targetOutput);
                IOPoint srcIOPoint = (IOPoint)getClipboardIOPoint();
                int srcIndex = getClipboardIOPointIndex();
                if(HwconfigPackage.eINSTANCE.getOutput().isInstance(srcIOPoint))  {
                    // Indices are converted by ordinal, and the allowed pairs below are decided on
                    // the resulting enum constants rather than on the raw numbers.
                    KFEI_OUTPUT_INDEX target = KFEI_OUTPUT_INDEX.values()[targetIndex];
                    KFEI_OUTPUT_INDEX src = KFEI_OUTPUT_INDEX.values()[srcIndex];
                    if(target == KFEI_OUTPUT_INDEX.O0 && src == KFEI_OUTPUT_INDEX.O0) {
                        //O0 only to O0
                        return true;
                    }
                    else if((target == KFEI_OUTPUT_INDEX.O1 || target == KFEI_OUTPUT_INDEX.O2) &&
                            (src == KFEI_OUTPUT_INDEX.O1 || src == KFEI_OUTPUT_INDEX.O2)) {
                        //O1 and O2 are interchangeable
                        return true;
                    }
                    
                }
                
            }
        else if(HwconfigPackage.eINSTANCE.getInput().isInstance(targetIOpoint))  {

            Input targetOutput = (Input)targetIOpoint;
            IOModule targetIOModule = (IOModule)targetSelectedModule;
            int targetIndex = targetIOModule.getInputs().indexOf(targetOutput);
            IOPoint srcIOPoint = (IOPoint)getClipboardIOPoint();
            int srcIndex = getClipboardIOPointIndex();
            if(HwconfigPackage.eINSTANCE.getInput().isInstance(srcIOPoint))  {
                // Inputs also accept a source at the same position, in addition to the SSRM and
                // SSM1 pair.
                KFEI_INPUT_INDEX target = KFEI_INPUT_INDEX.values()[targetIndex];
                KFEI_INPUT_INDEX src = KFEI_INPUT_INDEX.values()[srcIndex];
                if(target == src) {
                    return true;
                }
                else if((target == KFEI_INPUT_INDEX.SSRM || target == KFEI_INPUT_INDEX.SSM1) &&
                        (src == KFEI_INPUT_INDEX.SSRM || src == KFEI_INPUT_INDEX.SSM1)) {
                    //SSRM and SSM1 are interchangeable
                    return true;
                }
                
            }
            

        }
        // Any other target kind, a mismatch of kind between source and target, or a position pair
        // outside the rules above yields false.
        return false;
    }
  
  

}
