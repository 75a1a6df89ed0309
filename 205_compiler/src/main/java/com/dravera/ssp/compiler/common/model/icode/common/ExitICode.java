package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * Intermediate code instruction marking an exit.
 * @see com.dravera.ssp.compiler.common.model.icode.IICode,
 * @see com.dravera.ssp.compiler.common.model.icode.AICode,
 */
public class ExitICode extends AICode{


    private static final long serialVersionUID = 8161038513593271077L;

    /**
     * Size of the stack.
     */
    private long stackSize;

    /**
     * Creates a new {@link ExitICode}.
     */
    public ExitICode(){
        this.icodeType = EICodeTypes.EXIT;
        // The code point starts at -1 instead of the base default and stays there until
        // setCodePoint is called again.
        this.setCodePoint(-1);
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
    @Override
    public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
        // The visitor chooses its exit handling from this call.
        visitor.visitExitICode(this);
    }

	/**
	 * Gets stackSize.
	 *
	 * @return Value of stackSize.
	 */
	public long getStackSize() {
		// stackSize starts at 0. It is not part of the parameter list, because this class does not
		// override addParameters.
		return stackSize;
	}

	/**
	 * Sets stackSize.
	 *
	 * @param stackSize New value of stackSize.
	 */
	public void setStackSize(final long stackSize) {
		this.stackSize = stackSize;
	}


}
