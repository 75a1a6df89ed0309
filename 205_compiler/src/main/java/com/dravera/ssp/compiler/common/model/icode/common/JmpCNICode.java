/*
 * Represents a JMPCN instruction in the intermediate code, holding its target both as a label name
 * and as an optional link to a LabelICode object. Only the name goes through the parameter list:
 * addParameters appends it under "label" after the base class's own parameters, and setParameter
 * reads it back. acceptMCodeVisitor passes the instruction to visitJmpCNICode.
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
 * Implementation of a conditional negated jump
 */
public class JmpCNICode extends AICode {

  private static final long serialVersionUID = 2353886454171348345L;
  /**
   * Starts as the empty string, not null, because addParameters calls label.getClass(); a null
   * passed to setLabel would make that call throw.
   */
  private String label = "";
  /**
   * Never written to or read from the parameter list, so after a reload it stays null until
   * setLabelICode is called.
   */
  private LabelICode labelICode = null;

  public JmpCNICode() {
    this.icodeType = EICodeTypes.JMPCN;

  }

  @Override
  public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
    imcv.visitJmpCNICode(this);
  }

  public String getLabel() {
    return label;
  }

  public LabelICode getLabelICode() {
    return this.labelICode;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setLabelICode(LabelICode labelICode) {
    this.labelICode = labelICode;
  }

  @Override
  public void addParameters(List<IILParameter> parameters) {
    super.addParameters(parameters);
    // The index continues after the base parameters, so with three already present the label gets
    // index 3.
    int pcounter = parameters.size();
    parameters.add(new Parameter(label, label.getClass().getName(), pcounter++, "label"));
  }

  @Override
  public void setParameter(IILParameter iILParameter) {
    super.setParameter(iILParameter);
    if (iILParameter.get_name().equals("label")) {
      this.label = iILParameter.get_value();
    }
  }
}
