/*
 * Builds the IL source for an internal merger function block from a library struct type. The block
 * name is mapped to a struct name, and the struct's elements are fetched from the library adapter.
 * From them a VAR part declares one input per element and a single OUT of the struct type, and a
 * code part copies each input into the matching OUT field with an LD/ST pair. The result is null
 * when the library has no data for the struct.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.PouSourcesWrapper;
import com.dravera.pas.pmulti.pmultiModel.types.util.R1LibraryType;
import com.dravera.pas.pmulti.pmultiModel.types.util.R1LibraryTypeAdapter;
import com.dravera.pas.pmulti.pmultiModel.types.util.R1LibraryTypeElement;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.ssp.compiler.constants.EDocumentType;

/**
 * generate the internal merger functions. 
 */
public class DiverseMergerFBPrinter
{
  
  /**
   * @param name - predefined function name, e.g. PSS_MERGE_AABB
   */
  public static PouSourcesWrapper getPOUCode(String name) {
    return derivePOUSource(name);
  }

  /**
   * @param blockName
   * @return the POU sources, or null if no library type is found
   */
  private static PouSourcesWrapper derivePOUSource(String blockName) {
    String structName = StructUtils.getStructFromMergerType (blockName);
    R1LibraryType typeInfo = R1LibraryTypeAdapter.getInstance().getLibraryData(structName);
    
    // Without library data no source can be built, so callers must handle null.
    if (typeInfo == null)
      return  null;
    
    // #{VAR}
    StringBuilder varBuilder = new StringBuilder();
    derivePOUVarSection(varBuilder,typeInfo);

    // #{CODE}
    StringBuilder codeBuilder = new StringBuilder();
    derivePOUCodeSection(codeBuilder,typeInfo);
    return new PouSourcesWrapper(blockName, EDocumentType.IL_DOCUMENT, varBuilder.toString(),codeBuilder.toString());
  }

  private static  StringBuilder derivePOUVarSection(StringBuilder builder, R1LibraryType typeInfo) {
    // the BlockTypeId is the function name e.g. "PSS_MERGE_AARR". we need the typeInfo for the StructName i.e. PProt_MapAARR
    builder.append("FUNCTION_BLOCK ").append("pss").append(StructUtils.getMergerForStructType(typeInfo.getStructName())).append("\r\n");            
    
    builder.append("VAR_INPUT\r\n");
    // Inputs are declared in the struct's element order, one per element, using the element's
    // getName(false) form and its data type.
    for (R1LibraryTypeElement  input:  typeInfo.getElements()) {
      builder.append(input.getName(false)).append(":").append(input.getDataType()).append(";\r\n");
    }
    builder.append("END_VAR\r\n");
    builder.append("VAR_OUTPUT\r\n");
    
    // The single output carries the whole struct, which the code section fills field by field.
    builder.append("OUT:").append(typeInfo.getStructName()).append(";\r\n");

    builder.append("END_VAR\r\n");
    // An empty local VAR block is still emitted.
    builder.append("VAR\r\n");
    builder.append("END_VAR\r\n");
    return builder;
  }
  
  private static  StringBuilder derivePOUCodeSection(StringBuilder builder, R1LibraryType typeInfo) {
    // For each element the input variable (getName(false)) is loaded and stored into the OUT field
    // named by getName(true), so the two name forms must match the VAR section and the struct's
    // field names respectively.
    for (R1LibraryTypeElement  element:  typeInfo.getElements()) {
          builder.append("\tLD").append("\t");
          builder.append(element.getName(false));
          builder.append("\r\n");
          builder.append("\tST").append("\t");
          builder.append("OUT.").append(element.getName(true));
          builder.append("\r\n");           
    }
    
    
    // Unlike the other lines, this one ends with "\n" rather than "\r\n".
    builder.append("\tEND_FUNCTION_BLOCK\n");     
    return builder;
  }
  
  
}
