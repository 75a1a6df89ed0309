/*
 * Builds a merger block type from library struct data, with one connection-point input per struct
 * element and one output named OUT that carries the whole struct. It plugs into DynamicTypeFactory
 * by overriding its hooks for the default type name, the block constant type, the icons and the
 * struct lookup. It also supplies createTypeFromLibrary, which assembles the block.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.resources.IProject;

public class LibraryMergerTypeFactory extends DynamicTypeFactory {
  private static final String DEFAULT_OUTPUT_NAME = "OUT"; //$NON-NLS-1$

  public LibraryMergerTypeFactory(IProject project) {
    super(project);
  }

  protected String getStructFromType(String libraryTypeName) {
    // Struct lookup for a library type name is delegated to the merger variant in StructUtils.
    return StructUtils.getStructFromMergerType(libraryTypeName);
  }

  protected String getDefaultTypeName() {
    return "FS_O_DO_MERGER"; //$NON-NLS-1$
  }

  protected String getBlockConstantType() {
    return "IO_DatatypeMerger"; //$NON-NLS-1$
  }

  protected String getDefaultLargeIcon() {
    return "icons/wizban/newPalette_IO_DataTypeMerger_24.png"; //$NON-NLS-1$
  }

  protected String getDefaultSmallIcon() {
    return "icons/wizban/newPalette_IO_DataTypeMerger_16.png"; //$NON-NLS-1$
  }

  @Override
  protected DynamicBlockType createTypeFromLibrary(String name,
      R1LibraryType libraryData) {
    DynamicBlockType blockType = PmultiFactory.eINSTANCE.createDynamicBlockType();
    blockType.setName(name);
    setCommonBlockProperties(blockType);
    for (R1LibraryTypeElement input : libraryData.getElements()) {
      // Each input's safety is derived from its own data type, while the block and its output use
      // the struct's safety.
      Safetytype safety = calculateSafety(input.getDataType());
      // The library's type string is turned into a datatype and back, so the interface carries the
      // string form that DatatypeUtilities produces.
      String dataType = DatatypeUtilities.getStringForDatatype(DatatypeUtilities.getDatatypeForString(input.getDataType()));
      // getName(false) drops the brackets of array sub-elements, so an element named [2] gives an
      // input named 2.
      addInterface(blockType.getInputParams(), safety, false, true, 
          input.getName(false), dataType, InterfaceCategory.CONNECTION_POINTS);
    }
    addInterface(blockType.getOutputParams(), libraryData.getStructSafety(), false, true, 
        DEFAULT_OUTPUT_NAME, libraryData.getStructName(), InterfaceCategory.CONNECTION_POINTS);
    // These type parameters record the constant block kind, the struct name and the new type's own
    // name.
    addAttribute(blockType.getTypeParameters(), "name", //$NON-NLS-1$
        getBlockConstantType());
    addAttribute(blockType.getTypeParameters(), "IODataType", libraryData.getStructName()); //$NON-NLS-1$
    addAttribute(blockType.getTypeParameters(), "IODataTypeFunctionName", name); //$NON-NLS-1$
    blockType.setSafetyType(libraryData.getStructSafety());
    return blockType;
  }

}
