/*
 * Defines a LABEL instruction that marks a jump target by name. The name is written after the base
 * parameters as a "label" parameter and restored from one with the same name.
 */
package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;

import java.util.List;

/**
 * Implementation of a label
 */
public class LabelICode extends AICode {

  private static final long serialVersionUID = -1273024326226073299L;
  /**
   * Starts as the empty string, so addParameters can call label.getClass() even if setLabel is
   * never called.
   */
  private String label = "";

  public LabelICode() {
    this.icodeType = EICodeTypes.LABEL;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  @Override
  public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
    imcv.visitLabelICode(this);
  }

  @Override
  public void addParameters(List<IILParameter> parameters) {
    super.addParameters(parameters);
    // The label's index follows the base parameters; with four already in the list it becomes
    // index 4.
    int pcounter = parameters.size();
    parameters.add(new Parameter(label, label.getClass().getName(), pcounter++, "label"));
  }

  @Override
  public void setParameter(IILParameter iILParameter) {
    super.setParameter(iILParameter);
    // Other parameter names fall through, leaving the label unchanged.
    if (iILParameter.get_name().equals("label")) {
      this.label = iILParameter.get_value();
    }
  }
}
