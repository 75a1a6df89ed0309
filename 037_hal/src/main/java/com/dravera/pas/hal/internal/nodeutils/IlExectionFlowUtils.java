package com.dravera.pas.hal.internal.nodeutils;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.apache.log4j.Logger;

/***
 * Utility Class for IlExecutionFlow Functions.
 */
public class IlExectionFlowUtils
{
    protected static final Logger logger = Logger.getLogger(IlExectionFlowUtils.class);

    /***
     * Clears the temp storage of the given operation
     * @param ilOperation - the item of interest
     */
    public static void clearTempStorage(PIlOperation ilOperation)
    {
        // A null operation, or one with no execution flow info or temp storage, is left unchanged.
        if (ilOperation != null && ilOperation.getExecutionFlowInfo(false) != null && ilOperation.getExecutionFlowInfo().getTempStorage() != null)
        {
            ilOperation.getExecutionFlowInfo().setTempStorage(null);
        }

    }

    /***
     * Clears the temp storage of the given instruction list
     * @param ilInstructionList - the item of interest
     */
    public static void clearTempStorage(AIlInstructionList ilInstructionList)
    {
        // The start and end operations are cleared as well as the instructions; the instruction
        // list itself may be null.
        clearTempStorage(ilInstructionList.getStartOp());
        clearTempStorage(ilInstructionList.getEndOp());
        LinkedList<PIlInstruction> instructions = ilInstructionList.getIlInstruction();

        if (instructions != null)
        {
            for (PIlInstruction instruction : instructions)
            {
                // Throws ClassCastException for instruction types other than labelled and
                // unlabelled.
                PIlOperation ilOperation = IlInstructionUtils.getIlOperation(instruction);
                clearTempStorage(ilOperation);
            }
        }
    }

    /***
     * Clears the temp storage of the given op list
     * @param ilOperationList - the item of interest
     */
    public static void clearTempStorage(AIlOperationList ilOperationList)
    {
        // The start and end operations are cleared too; a null operation list is skipped.
        clearTempStorage(ilOperationList.getStartOp());
        clearTempStorage(ilOperationList.getEndOp());

        LinkedList<PIlOperation> ilOperations = ilOperationList.getIlOperation();
        if (ilOperations != null)
        {
            for (PIlOperation ilOperation : ilOperations)
                clearTempStorage(ilOperation);
        }
    }

    /**
     * Returns true if the given il operation has accumulator type(s)
     * @param ilOperation - the item of interest
     * @return - true if the type(s) exist. Otherwise false.
     */
    public static boolean hasAccumulatorTypes(PIlOperation ilOperation)
    {
        // A null operation or missing execution flow info counts as having no accumulator types.
        if (ilOperation != null && ilOperation.getExecutionFlowInfo() != null && ilOperation.getExecutionFlowInfo().getAccumTypeCount() > 0)
            return true;
        else
            return false;
    }

    /**
     * Returns true if the given il operation has exactly one accumulator type
     * @param ilOperation - the item of interest
     * @return - true exactly one accum type exists. Otherwise false.
     */
    public static boolean hasOneAccumulatorType(PIlOperation ilOperation)
    {
        // Two or more types return false, the same as none.
        if (ilOperation != null && ilOperation.getExecutionFlowInfo() != null && ilOperation.getExecutionFlowInfo().getAccumTypeCount() == 1)
            return true;
        else
            return false;
    }

    /**
     * Returns the number of types in the accumulator for the given IL Operation.
     * @param ilOperation - the item of interest
     * @return - the number of accumulator types
     */
    public static int getAccumulatorTypeCount(PIlOperation ilOperation)
    {
        // Stays 0 for a null operation or missing execution flow info.
        int noOfTypes = 0;
        if (ilOperation != null && ilOperation.getExecutionFlowInfo() != null)
            noOfTypes = ilOperation.getExecutionFlowInfo().getAccumTypeCount();

        return noOfTypes;
    }

    /**
     * Returns the accumulator type of the given IL.Operation, or null if the operation has no execution flow info.
     * @param ilOperation - the item of interest
     * @return - the accum type
     */
    public static IType getAccumulatorType(PIlOperation ilOperation)
    {
        // A null return can also mean the info holds no accumulator type, so callers cannot tell
        // the two apart.
        if (ilOperation != null && ilOperation.getExecutionFlowInfo() != null)
            return ilOperation.getExecutionFlowInfo().getAccumType();
        else
            return null;
    }

    /**
     * Returns the type(s) in the accumulator for the given IL Operation.
     * @param ilOperation - the item of interest
     * @return - the set of accumulator types
     */
    public static Set<IType> getAccumulatorTypeList(PIlOperation ilOperation)
    {
        // A new empty set is returned instead of null so callers can iterate without a check;
        // changes to it are kept nowhere.
        if (ilOperation != null && ilOperation.getExecutionFlowInfo() != null)
            return ilOperation.getExecutionFlowInfo().getAccumTypeList();
        else
            return new HashSet<>();
    }

}
