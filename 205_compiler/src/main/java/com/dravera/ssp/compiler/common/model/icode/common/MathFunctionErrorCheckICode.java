/*
 * Defines a MATH_FUNC_ERROR_CHECK instruction that carries its own error model and hands it out
 * through IErrorSystemFunctionProvider. The model is built once in the constructor with the
 * U32ERROR system function, UNDEFINED_ERROR as code, STOP as reaction and the current code point.
 * Serialization adds the reaction and code as enum constant names after the base parameters.
 * setParameter turns those names, and a "codePoint" value, back into updates on the same model
 * object.
 */
package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.List;

public class MathFunctionErrorCheckICode extends AICode implements IErrorSystemFunctionProvider {

  private static final long serialVersionUID = -3127775815399487157L;

  /**
   * Final, so the model object is never replaced; getErrorSystemFunction returns this same
   * instance, and setParameter changes it in place.
   */
  private final IErrorSystemFunctionModel errorSystemFunctionModel;

  public MathFunctionErrorCheckICode() {
    super();
    this.icodeType = EICodeTypes.MATH_FUNC_ERROR_CHECK;

    // getCodePoint() is read after super(), so the model starts with whatever code point the base
    // constructor left; a later "codePoint" parameter overwrites it.
    errorSystemFunctionModel = new ErrorSystemFunctionModel(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
        ESystemErrorCodeList.UNDEFINED_ERROR, EErrorReaction.STOP, getCodePoint());
  }

  @Override
  public void acceptMCodeVisitor(IMCodeVisitor imcv) throws InternalCompilerBackendException {
    imcv.visitMathFunctionErrorCheckICode(this);
  }

  @Override
  public IErrorSystemFunctionModel getErrorSystemFunction() {
    return this.errorSystemFunctionModel;
  }

  @Override
  protected void addParameters(List<IILParameter> parameters) {
    super.addParameters(parameters);
    // With n base parameters, errorReaction takes index n and errorCode takes n+1.
    int pcounter = parameters.size();
    // name() writes the exact enum constant name, which is what valueOf in setParameter expects
    // when reading it back.
    parameters.add(new Parameter(errorSystemFunctionModel.getErrorReaction().name(), String.class.getName(), pcounter++,
        "errorReaction"));
    parameters.add(new Parameter(errorSystemFunctionModel.getErrorCode().name(), String.class.getName(), pcounter++,
        "errorCode"));
  }

  @Override
  protected void setParameter(IILParameter iILParameter) {
    // Each parameter goes to the base class first; the three branches here then copy the names
    // this class knows into the model.
    super.setParameter(iILParameter);
    if (iILParameter.get_name().equals("errorReaction")) {
      // Enum valueOf needs an exact constant name; any other string throws
      // IllegalArgumentException.
      errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(iILParameter.get_value()));
    } else if (iILParameter.get_name().equals("errorCode")) {
      errorSystemFunctionModel.setErrorCode(ESystemErrorCodeList.valueOf(iILParameter.get_value()));
    } else if (iILParameter.get_name().equals("codePoint")) {
      // The value must be a decimal long, or Long.parseLong throws NumberFormatException.
      errorSystemFunctionModel.setCodePoint(Long.parseLong(iILParameter.get_value()));
    }
  }
}
