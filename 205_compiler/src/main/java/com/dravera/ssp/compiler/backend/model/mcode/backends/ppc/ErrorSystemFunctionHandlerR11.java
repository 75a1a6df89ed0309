/*
 * Emits the machine code for one error system function call into a shared IMCode and records a
 * SystemFunctionEntry for it. It differs from ErrorSystemFunctionHandler in one way: only the code
 * point and the error reaction code go to MCodeUtils.getErrorFunctionCallWithErrorCodeInR11, and
 * the error code itself is not passed. The entry's offset is set before the generated words and
 * the entry are appended.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

public class ErrorSystemFunctionHandlerR11 implements IErrorSystemFunctionHandler
{
  /**
   * Code object shared with the caller; each createCode call appends to it.
   */
  private IMCode mCode;

  public ErrorSystemFunctionHandlerR11(IMCode aCode)
  {
    mCode = aCode;
  }

  @Override
  public void createCode(final IErrorSystemFunctionProvider anErrorSystemFunctionProvider)
  {
    IErrorSystemFunctionModel aErrorSystemFunction = anErrorSystemFunctionProvider
        .getErrorSystemFunction();

    SystemFunctionEntry aSystemFunctionEntry = new SystemFunctionEntry(
        new SystemFunction(aErrorSystemFunction.getErrorSystemFunction()));
    // The offset is taken before appending. For example, 12 existing words give offset 12, the
    // first word of the new call.
    aSystemFunctionEntry.setOffset(mCode.getBinaryCode().size());

    IMCodeBinary someCodes = MCodeUtils.getErrorFunctionCallWithErrorCodeInR11(
        (int) aErrorSystemFunction.getCodePoint(),
        aErrorSystemFunction.getErrorReaction().getErrorReactionCode(), aSystemFunctionEntry);

    mCode.getBinaryCode().addAll(someCodes.getBinaryCode());

    mCode.getSystemFunctionList().add(aSystemFunctionEntry);
  }
}
