package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

/**
 * This class provides operations for updating the name of a {@link ConversionBlock}.
 */
public class ConversionBlock_TO_Helper implements ConversionBlockHelper {

  private ConversionBlock_TO_Helper() {
  };

  private static ConversionBlock_TO_Helper INSTANCE = new ConversionBlock_TO_Helper();

  /**
   * Declared to return the interface type, unlike the other conversion helpers.
   */
  public static ConversionBlockHelper getInstance() {
    return INSTANCE;
  }

  /**
   * Get all input data types that are allowed for the given <code>outputDataType</code> and the TO
   * Block of type "Conversion".
   */
  @Override
  public List<String> getInputDataTypes(String outputDataType) {
    // The flag sets the direction: false lists inputs for a given output, and true lists outputs
    // for a given input.
    return TypeConversionHelper.getOptions(outputDataType, false);
  }

  /**
   * Get all output data types that are allowed for the given <code>inputDataType</code> and the TO
   * Block of type "Conversion".
   */
  @Override
  public List<String> getOutputDataTypes(String inputDataType) {
    return TypeConversionHelper.getOptions(inputDataType, true);
  }

  /**
   * Update the name of the given <code>block</code>
   * 
   */
  @Override
  public void updateName(AbstractBlock block) {
    // Requires at least one input and one output interface, because get(0) throws on an empty
    // list. Only the first of each is used.
    String input = block.getInputInterfaces().get(0).getType();
    String output = block.getOutputInterfaces().get(0).getType();

    // Generic types are shown as "*". For example, input UINT with an any-typed output gives
    // "UINT_TO_*".
    if (DatatypeUtilities.isAnyType(input))
      input = "*";
    if (DatatypeUtilities.isAnyType(output))
      output = "*";

    String newName = input + "_TO_" + output;
    MultiModelUtils.updateBlockName(block, newName);
  }

}
