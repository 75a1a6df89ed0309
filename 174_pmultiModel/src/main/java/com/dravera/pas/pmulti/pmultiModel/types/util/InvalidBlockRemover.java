/*
 * Scans every page of the active project's multi program, including the pages wrapped by component
 * block types. On each page it removes function blocks whose type is null, and it removes input
 * parameter points that match no parameter interface or whose value fails datatype validation.
 * removeInvalidBlocks runs the whole scan in one transactional command on the project's editing
 * domain, removeBlocks handles one page, and removePapErrors handles one block. Each level
 * collects what to delete first and deletes it afterwards. The returned page list can hold the
 * same page several times, once per change.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ParameterTypeValueValidation;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * This class contains static functions to iterate over all function blocks of a
 * project and remove all blocks that now are invalid, as well as invalid
 * parameter values.
 */
public class InvalidBlockRemover {

  /**
   * Turns on both block removal and parameter-point cleanup.
   */
  public static List<Page> removeInvalidBlocks() {
    return removeInvalidBlocks(true, true);
  }

  private static List<Page> removeInvalidBlocks(final boolean removeBlocks, final boolean removePapValues) {
    Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
    final PasMultiProgram multiProgram = project.getChild(PasMultiProgram.class);
    final List<Page> dirtyPages = new ArrayList<Page>();
    // The model changes run inside this command so they happen in a write transaction of the
    // project's editing domain. dirtyPages is filled inside the command and read after execute
    // returns.
    AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
        MultiModelUtils.getTransactionalEditingDomain(project), "", Collections.EMPTY_LIST) { //$NON-NLS-1$

      @Override
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
          throws ExecutionException {

        for (PageDefinition pageDef : multiProgram.getProgramsContainer().getPageDefinitions()) {
          Page page = pageDef.getPage();
          // Pages for which checkProtection returns true are left untouched.
          if (!MultiModelUtils.checkProtection(page)) {
            dirtyPages.addAll(removeBlocks(page, removeBlocks, removePapValues));
          }
        }
        for (PBaseObject pbo : multiProgram.getComponentBlockTypesContainer().getChildren()) {
          if (pbo instanceof ComponentBlockType) {
            ComponentBlockType cbt = (ComponentBlockType) pbo;
            Page page = cbt.getWrappedObject().getPage();
            if (!MultiModelUtils.checkProtection(page)) {
              dirtyPages.addAll(removeBlocks(page, removeBlocks, removePapValues));
            }
          }
        }
        return null;
      }
    };
    try {
      // If execution fails, the exception is only logged, and the pages collected up to that point
      // are still returned.
      atc.execute(null, null);
    } catch (ExecutionException e) {
      ExceptionLogger.logException(e);
    }
    return dirtyPages;
  }

  public static List<Page> removeBlocks(Page page, final boolean removeBlocks, final boolean removePapValues) {
    List<Page> dirtyPages = new ArrayList<>();
    // Null-type blocks are gathered here and removed after the loop, so the page's block list is
    // not changed while it is being iterated.
    List<AbstractBlock> blocksToRemove = new ArrayList<>();
    for (AbstractBlock ab : page.getFunctionBlocks()) {
      if (ab.getType() == null && removeBlocks) {
        blocksToRemove.add(ab);
      }
      // A block with a null type fails both instanceof checks, so it is only ever removed and
      // never checked for parameter values.
      if (removePapValues
          && (ab.getType() instanceof CBType || ab.getType() instanceof GenericBlockType)) {
        if (removePapErrors(page, ab)) {
          dirtyPages.add(page);
        }
      }
    }
    for (AbstractBlock ab : blocksToRemove) {
      page.removeBlock(ab);
      // The page is added once per removed block, so two invalid blocks put it in the list twice.
      dirtyPages.add(page);
    }
    return dirtyPages;
  }

  public static boolean removePapErrors(Page page, AbstractBlock ab) {
    boolean pageEdited = false;
    // Points to delete are collected and removed after the scan, so the list being iterated stays
    // unchanged.
    List<ParameterPoint> ppsToDelete = new ArrayList<>();
    for (ParameterPoint pp : ab.getInputParameterPoints()) {
      boolean found = false;
      for (InputInterface in : ab.getInputInterfaces()) {
        // A point matches an interface by case-insensitive name, and only interfaces of category
        // PARAMETERS count.
        if (in.getName().equalsIgnoreCase(pp.getName())
            && in.getCategory() == InterfaceCategory.PARAMETERS) {
          found = true;
          String errorText = null;
          // A matched point with a null or empty value is kept without validation.
          if (pp.getValue() != null && !pp.getValue().isEmpty()) {
            String type = in.getType();
            AIfaceDataType blockDataType = in.getDatatype();
            // For a user-defined array type, the value is checked against the element type, taken
            // from the first contained type.
            if (DatatypeUtilities.isDDTOfTypeArray(blockDataType)) {
              IfaceDataTypeUserDefined ddtArrayDataType = (IfaceDataTypeUserDefined) blockDataType;
              type = StructUtils.getTypeString(ddtArrayDataType.getContainedTypes().get(0));
            } else if (DatatypeUtilities.isElementryType(type)) {
              // When the type name contains SAFE, its first four characters are dropped, so
              // SAFEINT is validated as INT.
              if (type.toUpperCase().indexOf("SAFE") != -1) {
                type = type.substring("SAFE".length());
              }
            }
            // The value is first converted by the formatter for the resolved type, and the
            // converted text is what gets validated; a non-null error text means the value is
            // invalid.
            String castValue = MultiModelUtils.getFormatter(type).convert(pp.getValue());
            ParameterTypeValueValidation validation = new ParameterTypeValueValidation(
                type, castValue);
            errorText = validation.checkValueEnteredWithDatatype();
            if (errorText != null) {
              pageEdited = true;
              // Clearing found sends the point to deletion even though a matching interface
              // exists.
              found = false;
            }
          }
          // A top-level match ends the search over interfaces for this point.
          break;
        }
        // Sub-interfaces are only searched when the top-level interface did not match, and there
        // the point is compared with each sub-interface's parameter name.
        if (in.getSubInterfaces().size() > 0) {
          for (BlockInterface sub : in.getSubInterfaces()) {
            if (sub.getParameterName().equalsIgnoreCase(pp.getName())
                && sub.getCategory() == InterfaceCategory.PARAMETERS) {
              found = true;
              String errorText = null;
              if (pp.getValue() != null && !pp.getValue().isEmpty()) {
                String type = sub.getType();
                if (type.toUpperCase().indexOf("SAFE") != -1) {
                  type = type.substring("SAFE".length());
                }
                String castValue = MultiModelUtils.getFormatter(type).convert(pp.getValue());
                ParameterTypeValueValidation validation = new ParameterTypeValueValidation(
                    type, castValue);
                errorText = validation.checkValueEnteredWithDatatype();
                if (errorText != null) {
                  pageEdited = true;
                  found = false;
                }
              }
              // This break leaves only the sub-interface loop, so later input interfaces are still
              // checked for this point.
              break;
            }
          }
        }
      }
      // A point with no match and a point whose value failed validation are both deleted.
      if (!found) {
        ppsToDelete.add(pp);
      }
    }
    for (ParameterPoint pp : ppsToDelete) {
      ab.getInputParameterPoints().remove(pp);
      pageEdited = true;
    }
    return pageEdited;
  }
}
