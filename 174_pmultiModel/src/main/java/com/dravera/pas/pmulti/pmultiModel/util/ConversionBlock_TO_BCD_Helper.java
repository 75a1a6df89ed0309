package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * This class provides operations for updating the name of a {@link ConversionBlock}.
 */
public class ConversionBlock_TO_BCD_Helper implements ConversionBlockHelper {

  private ConversionBlock_TO_BCD_Helper() {
  };

  /**
   * Eagerly created shared instance; the class has no state, and the private constructor keeps
   * this the only one.
   */
  private static ConversionBlock_TO_BCD_Helper INSTANCE = new ConversionBlock_TO_BCD_Helper();

  public static ConversionBlock_TO_BCD_Helper getInstance() {
    return INSTANCE;
  }

  /**
   * Get all input data types that are allowed for the given <code>outputDataType</code> and the
   * Block TO_BCD of type "Conversion".
   */
  @Override
  public List<String> getInputDataTypes(String outputDataType) {
    // Each call returns a new list. A null or unlisted output type gives an empty list.
    List<String> dataTypes = new LinkedList<>();
    if (outputDataType == null) {
      return dataTypes;
    }

    // FIXME CODESMELL
    switch (outputDataType) {
      // This table is the inverse of getOutputDataTypes: an input is listed here exactly when this
      // output is listed under that input there. Keep both tables in step when adding a type.
      case "BYTE":
        dataTypes.add("USINT");
        break;
      case "WORD":
        dataTypes.add("UINT");
        dataTypes.add("USINT");
        break;
      case "DWORD":
        dataTypes.add("UDINT");
        dataTypes.add("UINT");
        dataTypes.add("USINT");
        break;
      case "LWORD":
        dataTypes.add("UDINT");
        dataTypes.add("UINT");
        dataTypes.add("USINT");
        dataTypes.add("ULINT");
        break;
    }

    return dataTypes;
  }

  /**
   * Get all output data types that are allowed for the given <code>inputDataType</code> and the
   * Block TO_BCD of type "Conversion".
   */
  @Override
  public List<String> getOutputDataTypes(String inputDataType) {
    List<String> dataTypes = new LinkedList<>();
    if (inputDataType == null) {
      return dataTypes;
    }

    // FIXME CODESMELL
    switch (inputDataType) {
      case "UINT":
        dataTypes.add("WORD");
        dataTypes.add("DWORD");
        dataTypes.add("LWORD");
        break;
      case "UDINT":
        dataTypes.add("DWORD");
        dataTypes.add("LWORD");
        break;
      case "ULINT":
        dataTypes.add("LWORD");
        break;
      case "USINT":
        dataTypes.add("BYTE");
        dataTypes.add("WORD");
        dataTypes.add("DWORD");
        dataTypes.add("LWORD");
        break;
    }

    return dataTypes;
  }

  /**
   * Update the name of the given <code>block</code>
   * 
   */
  @Override
  public void updateName(AbstractBlock block) {
    // The name is taken from the block's function name, not from its interface types as the TO
    // helper does.
    MultiModelUtils.updateBlockName(block, BlockHelper.getFunctionName(block));
  }

}
