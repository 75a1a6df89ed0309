/*
 * Builds a splitter block type from library struct data, the mirror of the merger: one input named
 * IN carries the whole struct, and there is one connection-point output per struct element. Like
 * the merger, it plugs into DynamicTypeFactory through hooks for the default type name, the block
 * constant type, the icons and the struct lookup.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.resources.IProject;

public class LibrarySplitterTypeFactory extends DynamicTypeFactory {
  
  private static final String DEFAULT_INPUT_NAME = "IN";
  
  public LibrarySplitterTypeFactory(IProject project) {
    super(project);
  }

  @Override
  protected String getBlockConstantType() {
    return "IO_DatatypeSplitter";
  }

  @Override
  protected String getDefaultLargeIcon() {
    return "icons/wizban/newPalette_IO_DataTypeSplitter_24.png";
  }

  @Override
  protected String getDefaultSmallIcon() {
    return "icons/wizban/newPalette_IO_DataTypeSplitter_16.png";
  }

  @Override
  protected String getDefaultTypeName() {
    return "FS_I_ABS_SSI_SPLITTER";
  }

  @Override
  protected String getStructFromType(String libraryTypeName) {
    // Uses the splitter variant of the StructUtils lookup.
    return StructUtils.getStructFromSplitterType(libraryTypeName);
  }

  @Override
  protected DynamicBlockType createTypeFromLibrary(String name, R1LibraryType libraryData) {
    DynamicBlockType blockType = PmultiFactory.eINSTANCE.createDynamicBlockType();
    blockType.setName(name);
    setCommonBlockProperties(blockType);
    // The single input takes the struct's safety, and the struct name as its type.
    addInterface(blockType.getInputParams(), libraryData.getStructSafety(), false, true, 
        DEFAULT_INPUT_NAME, libraryData.getStructName(), InterfaceCategory.CONNECTION_POINTS);
    for (R1LibraryTypeElement output : libraryData.getElements()) {
      // Output safety is computed per element from that element's data type.
      Safetytype safety = calculateSafety(output.getDataType());
      String dataType = DatatypeUtilities.getStringForDatatype(DatatypeUtilities.getDatatypeForString(output.getDataType()));
      // Brackets are stripped for array sub-elements, so an element named [0] becomes output 0.
      addInterface(blockType.getOutputParams(), safety, false, true, 
          output.getName(false), dataType, InterfaceCategory.CONNECTION_POINTS);
    }
    // These are the same three type parameters as the merger sets, with the splitter constant
    // type.
    addAttribute(blockType.getTypeParameters(), "name",
        getBlockConstantType());
    addAttribute(blockType.getTypeParameters(), "IODataType", libraryData.getStructName());
    addAttribute(blockType.getTypeParameters(), "IODataTypeFunctionName", name);
    // Block safety follows the struct, not the individual outputs.
    blockType.setSafetyType(libraryData.getStructSafety());
    return blockType;
  }
}
