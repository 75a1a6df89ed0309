/*
 * Emits the machine code for one error system function call into a shared IMCode and records a
 * SystemFunctionEntry for that call. The code point, error code and error reaction code are read
 * from the provider's model and passed to MCodeUtils, which builds the words. The entry's offset
 * is fixed first; then the words and the entry are appended to the same IMCode.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

public class ErrorSystemFunctionHandler implements IErrorSystemFunctionHandler
{
  /**
   * Code object shared with the caller; createCode changes its binary and its system function
   * list.
   */
  private IMCode mCode;

  public ErrorSystemFunctionHandler(IMCode aCode)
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
    // The offset is the word count before appending. With 40 words already present it is 40, the
    // index of the first new word, so this step must come before addAll.
    aSystemFunctionEntry.setOffset(mCode.getBinaryCode().size());

    IMCodeBinary someCodes = MCodeUtils.getErrorFunctionCall(
        (int) aErrorSystemFunction.getCodePoint(),
        aErrorSystemFunction.getErrorCode().getErrorCode(),
        aErrorSystemFunction.getErrorReaction().getErrorReactionCode(), aSystemFunctionEntry);

    mCode.getBinaryCode().addAll(someCodes.getBinaryCode());

    // The entry is registered only after its words are in the binary, so its offset points at code
    // that exists.
    mCode.getSystemFunctionList().add(aSystemFunctionEntry);
  }
}
