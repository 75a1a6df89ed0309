/*
 * Pairs a register type with an optional three-address-code operand for one stack operation. The
 * register is set at construction and may be replaced later, while the operand stays null until
 * setOperand is called.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;

public class StackOperation {

    private ERegisterType register;
    private TacOperand operand;

    public StackOperation(final ERegisterType register) {

        this.register = register;
    }

    public ERegisterType getRegister() {

        return register;
    }

    public void setRegister(final ERegisterType register) {

        this.register = register;
    }

    public TacOperand getOperand() {

        return operand;
    }

    public void setOperand(TacOperand operand) {

        this.operand = operand;
    }
}
