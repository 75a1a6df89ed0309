/*
 * Models an unconditional JMP instruction whose target is kept as a label name plus an optional
 * link to the LabelICode object itself. The name is serialized as a "label" parameter placed after
 * the base class's parameters and restored from one in setParameter. The linked object is not
 * serialized and must be set again through setLabelICode.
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
 * Implementation of an unconditional jump
 *
 */
public class JmpICode extends AICode {

  private static final long serialVersionUID = 4877706140395513936L;
  /**
   * Empty rather than null so that label.getClass().getName() in addParameters yields
   * java.lang.String without a null check.
   */
  private String label = "";
  private LabelICode labelICode = null;

  public JmpICode() {
    this.icodeType = EICodeTypes.JMP;

  }

  @Override
  public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
    imcv.visitJmpICode(this);
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public LabelICode getLabelICode() {
    return labelICode;
  }

  public void setLabelICode(LabelICode labelICode) {
    this.labelICode = labelICode;
  }

  @Override
  public void addParameters(List<IILParameter> parameters) {
    super.addParameters(parameters);
    // The base class adds its parameters first, so the list size here is the next free index; with
    // two base parameters the label gets index 2.
    int pcounter = parameters.size();
    parameters.add(new Parameter(label, label.getClass().getName(), pcounter++, "label"));
  }

  @Override
  public void setParameter(IILParameter iILParameter) {
    // The base class sees every parameter first; only the one named "label" is taken here.
    super.setParameter(iILParameter);
    if (iILParameter.get_name().equals("label")) {
      this.label = iILParameter.get_value();
    }
  }

}
