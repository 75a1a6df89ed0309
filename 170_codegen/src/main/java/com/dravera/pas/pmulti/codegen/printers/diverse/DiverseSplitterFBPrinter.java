/*
 * Builds the IL source for an internal splitter function block, mirroring the merger: the block
 * name is mapped to a struct name, and the struct's elements are fetched from the library adapter.
 * The VAR part declares a single IN of the struct type and one output per element. The code part
 * then copies each IN field into its output with an LD/ST pair. The result is null when the
 * library has no data for the struct.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.PouSourcesWrapper;
import com.dravera.pas.pmulti.pmultiModel.types.util.R1LibraryType;
import com.dravera.pas.pmulti.pmultiModel.types.util.R1LibraryTypeAdapter;
import com.dravera.pas.pmulti.pmultiModel.types.util.R1LibraryTypeElement;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.ssp.compiler.constants.EDocumentType;

/**
 * generate the internal splitter functions. 
 */
public class DiverseSplitterFBPrinter
{
  
  /**
   * @param name - predefined function name
   */
  public static PouSourcesWrapper getPOUCode(String name) {
    return derivePOUSource(name);
  }

  /**
   * derive the FB impl from the type name
   * @param blockName
   * @return the POU sources, or null if no library type is found
   */
  private static PouSourcesWrapper derivePOUSource(String blockName) {
    String structName = StructUtils.getStructFromSplitterType(blockName);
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
    // the BlockTypeId is the function name e.g. "PSS_SPLITTER_AABB". we need the typeInfo for the StructName i.e. PProt_MapAABB
    builder.append("FUNCTION_BLOCK ").append("pss").append(StructUtils.getSplitterForStructType(typeInfo.getStructName())).append("\r\n");            
    
    builder.append("VAR_INPUT\r\n");
    // The whole struct arrives as one input, which the code section reads field by field.
    builder.append("IN:").append(typeInfo.getStructName()).append(";\r\n");
    builder.append("END_VAR\r\n");

    builder.append("VAR_OUTPUT\r\n");
    // Outputs are declared in element order using getName(false) and the element's data type;
    // these same names are the store targets in the code section.
    for (R1LibraryTypeElement  output:  typeInfo.getElements()) {
      builder.append(output.getName(false)).append(":").append(output.getDataType()).append(";\r\n");
    }
    
    builder.append("END_VAR\r\n");
    // An empty local VAR block is still emitted.
    builder.append("VAR\r\n");
    builder.append("END_VAR\r\n");
    return builder;
  }
  
  private static  StringBuilder derivePOUCodeSection(StringBuilder builder, R1LibraryType typeInfo) {
    for (R1LibraryTypeElement  element:  typeInfo.getElements()) {
          // Each element loads IN.<getName()> and stores it into the output named by
          // getName(false). The pairs are separated by a blank line.
          builder.append("\tLD\t");
          builder.append("IN.").append(element.getName());
          builder.append("\r\n");
          builder.append("\tST\t");
          builder.append(element.getName(false));
          builder.append("\r\n\r\n");           
    }
    
    
    // No line terminator follows END_FUNCTION_BLOCK here, unlike the merger, which ends it with
    // "\n".
    builder.append("\tEND_FUNCTION_BLOCK");     
    return builder;
  }
  
  
}
