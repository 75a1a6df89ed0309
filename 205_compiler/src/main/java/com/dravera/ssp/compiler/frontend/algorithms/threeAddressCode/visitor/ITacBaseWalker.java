package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BitShiftRotateTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CalRuntimeErrorTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CallFBTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CheckVarBoundsTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CompareComplexTypeTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexLoadTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexParamAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CopyComplexTypeTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfNotTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.InitializePouTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.JmpTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.MathFunctionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ParameterAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.StoreComplexAddressToTempTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TruncTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.UnaryExpressionTacElement;

/**
 * Interface of a visitor per language element.
 */
public interface ITacBaseWalker extends ITacWalker {
    
    /**
     * Base walker interface implementation on {@link BinaryExpressionTacElement}.
     */
    public void traverseBinaryExpressionTacElement(BinaryExpressionTacElement ir);
    /**
     * Base walker interface implementation on {@link BitShiftRotateTacElement}.
     */
    public void traverseBitShiftRotateTacElement(BitShiftRotateTacElement ir);
    /**
     * Base walker interface implementation on {@link CallFBTacElement}.
     */
    public void traverseCallFBTacElement(CallFBTacElement ir);
    /**
     * Base walker interface implementation on {@link CalRuntimeErrorTacElement}.
     */
    public void traverseCalRuntimeErrorTacElement(CalRuntimeErrorTacElement ir);
    /**
     * Base walker interface implementation on {@link CheckVarBoundsTacElement}.
     */
    public void traverseCheckVarBoundsTacElement(CheckVarBoundsTacElement ir);
    /**
     * Base walker interface implementation on {@link CompareComplexTypeTacElement}.
     */
    public void traverseCompareComplexTypeTacElement(CompareComplexTypeTacElement ir);
    /**
     * Base walker interface implementation on {@link ComplexLoadTacElement}.
     */
    public void traverseComplexLoadTacElement(ComplexLoadTacElement ir);
    /**
     * Base walker interface implementation on {@link ComplexParamAssignTacElement}.
     */
    public void traverseComplexParamAssignTacElement(ComplexParamAssignTacElement ir);
    /**
     * Base walker interface implementation on {@link ConversionExpressionTacElement}.
     */
    public void traverseConversionExpressionTacElement(ConversionExpressionTacElement ir);
    /**
     * Base walker interface implementation on {@link CopyComplexTypeTac}.
     */
    public void traverseCopyComplexTypeTac(CopyComplexTypeTac ir);
    /**
     * Base walker interface implementation on {@link IfTacElement}.
     */
    public void traverseIfTacElement(IfTacElement ir);
    /**
     * Base walker interface implementation on {@link IfNotTacElement}.
     */
    public void traverseIfNotTacElement(IfNotTacElement ir);
    /**
     * Base walker interface implementation on {@link InitializePouTac}.
     */
    public void traverseInitializePouTac(InitializePouTac ir);
    /**
     * Base walker interface implementation on {@link JmpTacElement}.
     */
    public void traverseJmpTacElement(JmpTacElement ir);
    /**
     * Base walker interface implementation on {@link LabelTacElement}.
     */
    public void traverseLabelTacElement(LabelTacElement ir);
    /**
     * Base walker interface implementation on {@link MathFunctionTacElement}.
     */
    public void traverseMathFunctionTacElement(MathFunctionTacElement ir);
    /**
     * Base walker interface implementation on {@link ParameterAssignTacElement}.
     */
    public void traverseParameterAssignmentTacElement(ParameterAssignTacElement ir);
    /**
     * Base walker interface implementation on {@link StoreComplexAddressToTempTacElement}.
     */
    public void traverseStoreComplexAddressToTempTacElement(StoreComplexAddressToTempTacElement ir);
    /**
     * Base walker interface implementation on {@link TacTable}.
     */
    public void traverseTacTable(TacTable ir);
    /**
     * Base walker interface implementation on {@link TacOperand}.
     */
    public void traverseTacOperand(TacOperand ir);
    /**
     * Base walker interface implementation on {@link UnaryExpressionTacElement}.
     */
    public void traverseUnaryExpressionTacElement(UnaryExpressionTacElement ir);
    /**
     * Base walker interface implementation on {@link AssignTacElement}.
     */
    public void traverseAssignTacElement(AssignTacElement ir);
    /**
     * Base walker interface implementation on {@link TruncTacElement}.
     */
    public void traverseTruncTacElement(TruncTacElement ir);
}
