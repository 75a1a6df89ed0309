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
 * Interface for classes implementing the visitor pattern.
 */
public interface ITacVisitor {
    
    /**
     * Reports whether this visitor has recorded a problem.
     */
    public boolean hasError();
    
    /**
     * Returns the visitor to its starting state so the same instance can walk another table. In
     * TacStandardVisitor, each Begin hook below runs before the node's operands are walked, and
     * the matching End hook runs after them.
     */
    public void reset();
    
    /**
     * Is called before an {@link AssignTacElement} has been visited.
     */  
    public void actOnAssignTacElementBegin(AssignTacElement node);
    /**
     * Is called after an {@link AssignTacElement} has been visited.
     */  
    public void actOnAssignTacElementEnd(AssignTacElement node);
    /**
     * Is called before a {@link BinaryExpressionTacElement} has been visited.
     */  
    public void actOnBinaryExpressionTacElementBegin(BinaryExpressionTacElement node);
    /**
     * Is called after a {@link BinaryExpressionTacElement} has been visited.
     */  
    public void actOnBinaryExpressionTacElementEnd(BinaryExpressionTacElement node);
    /**
     * Is called before a {@link BitShiftRotateTacElement} has been visited.
     */  
    public void actOnBitShiftRotateTacElementBegin(BitShiftRotateTacElement node);
    /**
     * Is called after a {@link BitShiftRotateTacElement} has been visited.
     */  
    public void actOnBitShiftRotateTacElementEnd(BitShiftRotateTacElement node);
    /**
     * Is called before a {@link CallFBTacElement} has been visited.
     */  
    public void actOnCallFBTacElementBegin(CallFBTacElement node);
    /**
     * Is called after a {@link CallFBTacElement} has been visited.
     */  
    public void actOnCallFBTacElementEnd(CallFBTacElement node);
    /**
     * Is called before a {@link CalRuntimeErrorTacElement} has been visited.
     */  
    public void actOnCalRuntimeErrorTacElementBegin(CalRuntimeErrorTacElement node);
    /**
     * Is called after a {@link CalRuntimeErrorTacElement} has been visited.
     */  
    public void actOnCalRuntimeErrorTacElementEnd(CalRuntimeErrorTacElement node);
    /**
     * Is called before a {@link CheckVarBoundsTacElement} has been visited.
     */  
    public void actOnCheckVarBoundsTacElementBegin(CheckVarBoundsTacElement node);
    /**
     * Is called after a {@link CheckVarBoundsTacElement} has been visited.
     */  
    public void actOnCheckVarBoundsTacElementEnd(CheckVarBoundsTacElement node);
    /**
     * Is called before a {@link CompareComplexTypeTacElement} has been visited.
     */  
    public void actOnCompareComplexTypeTacElementBegin(CompareComplexTypeTacElement node);
    /**
     * Is called after a {@link CompareComplexTypeTacElement} has been visited.
     */  
    public void actOnCompareComplexTypeTacElementEnd(CompareComplexTypeTacElement node);
    /**
     * Is called before a {@link ComplexLoadTacElement} has been visited.
     */  
    public void actOnComplexLoadTacElementBegin(ComplexLoadTacElement node);
    /**
     * Is called after a {@link ComplexLoadTacElement} has been visited.
     */  
    public void actOnComplexLoadTacElementEnd(ComplexLoadTacElement node);
    /**
     * Is called before a {@link ComplexParamAssignTacElement} has been visited.
     */  
    public void actOnComplexParamAssignTacElementBegin(ComplexParamAssignTacElement node);
    /**
     * Is called after a {@link ComplexParamAssignTacElement} has been visited.
     */  
    public void actOnComplexParamAssignTacElementEnd(ComplexParamAssignTacElement node);
    /**
     * Is called before a {@link ConversionExpressionTacElement} has been visited.
     */  
    public void actOnConversionExpressionTacElementBegin(ConversionExpressionTacElement node);
    /**
     * Is called after a {@link ConversionExpressionTacElement} has been visited.
     */  
    public void actOnConversionExpressionTacElementEnd(ConversionExpressionTacElement node);
    /**
     * Is called before a {@link CopyComplexTypeTac} has been visited.
     */  
    public void actOnCopyComplexTypeTacBegin(CopyComplexTypeTac node);
    /**
     * Is called after a {@link CopyComplexTypeTac} has been visited.
     */  
    public void actOnCopyComplexTypeTacEnd(CopyComplexTypeTac node);
    /**
     * Is called before an {@link IfTacElement} has been visited.
     */  
    public void actOnIfTacElementBegin(IfTacElement node);
    /**
     * Is called after an {@link IfTacElement} has been visited.
     */  
    public void actOnIfTacElementEnd(IfTacElement node);
    /**
     * Is called before an {@link IfNotTacElement} has been visited.
     */  
    public void actOnIfNotTacElementBegin(IfNotTacElement node);
    /**
     * Is called after an {@link IfNotTacElement} has been visited.
     */  
    public void actOnIfNotTacElementEnd(IfNotTacElement node);
    /**
     * Is called before an {@link InitializePouTac} has been visited.
     */  
    public void actOnInitializePouTacBegin(InitializePouTac node);
    /**
     * Is called after an {@link InitializePouTac} has been visited.
     */  
    public void actOnInitializePouTacEnd(InitializePouTac node);
    /**
     * Is called before a {@link JmpTacElement} has been visited.
     */  
    public void actOnJmpTacElementBegin(JmpTacElement node);
    /**
     * Is called after a {@link JmpTacElement} has been visited.
     */  
    public void actOnJmpTacElementEnd(JmpTacElement node);
    /**
     * Is called before a {@link LabelTacElement} has been visited.
     */  
    public void actOnLabelTacElementBegin(LabelTacElement node);
    /**
     * Is called after a {@link LabelTacElement} has been visited.
     */  
    public void actOnLabelTacElementEnd(LabelTacElement node);
    /**
     * Is called before a {@link MathFunctionTacElement} has been visited.
     */  
    public void actOnMathFunctionTacElementBegin(MathFunctionTacElement node);
    /**
     * Is called after a {@link MathFunctionTacElement} has been visited.
     */  
    public void actOnMathFunctionTacElementEnd(MathFunctionTacElement node);
    /**
     * Is called before a {@link ParameterAssignTacElement} has been visited.
     */  
    public void actOnParameterAssignmentTacElementBegin(ParameterAssignTacElement node);
    /**
     * Is called after a {@link ParameterAssignTacElement} has been visited.
     */  
    public void actOnParameterAssignmentTacElementEnd(ParameterAssignTacElement node);
    /**
     * Is called before a {@link StoreComplexAddressToTempTacElement} has been visited.
     */  
    public void actOnStoreComplexAddressToTempTacElementBegin(StoreComplexAddressToTempTacElement node);
    /**
     * Is called after a {@link StoreComplexAddressToTempTacElement} has been visited.
     */  
    public void actOnStoreComplexAddressToTempTacElementEnd(StoreComplexAddressToTempTacElement node);
    /**
     * Is called before a {@link TacOperand} has been visited.
     */  
    public void actOnTacOperandBegin(TacOperand node);
    /**
     * Is called after a {@link TacOperand} has been visited.
     */  
    public void actOnTacOperandEnd(TacOperand node);
    /**
     * Is called before a {@link TacTable} has been visited.
     */  
    public void actOnTacTableBegin(TacTable node);
    /**
     * Is called after a {@link TacTable} has been visited.
     */  
    public void actOnTacTableEnd(TacTable node);
    /**
     * Is called before an {@link UnaryExpressionTacElement} has been visited.
     */  
    public void actOnUnaryExpressionTacElementBegin(UnaryExpressionTacElement node);
    /**
     * Is called after an {@link UnaryExpressionTacElement} has been visited.
     */  
    public void actOnUnaryExpressionTacElementEnd(UnaryExpressionTacElement node);
    /**
     * Is called before a {@link TruncTacElement} has been visited.
     */  
    public void actOnTruncTacElementBegin(TruncTacElement node);
    /**
     * Is called after a {@link TruncTacElement} has been visited.
     */  
    public void actOnTruncTacElementEnd(TruncTacElement node);
}
