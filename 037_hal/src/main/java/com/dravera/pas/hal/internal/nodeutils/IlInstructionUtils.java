package com.dravera.pas.hal.internal.nodeutils;

import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import org.apache.log4j.Logger;

/**
 * Util class for PIlInstruction Operations
 */
public class IlInstructionUtils
{
    protected static final Logger logger = Logger.getLogger(IlInstructionUtils.class);

    /***
     * Returns the IlOperation from an IlStatement, regardless of whether its ALabelled or just an AIl
     * @param ilInstruction - the item of interest
     * @return - the instruction's operation
     */
    public static PIlOperation getIlOperation(PIlInstruction ilInstruction)
    {
        PIlOperation p = null;
        // Labelled and plain instructions both carry an operation; any other subtype is logged and
        // rethrown as ClassCastException.
        if (ilInstruction instanceof ALabelledIlInstruction)
            p = ((ALabelledIlInstruction) ilInstruction).getIlOperation();
        else if (ilInstruction instanceof AIlInstruction)
            p = ((AIlInstruction) ilInstruction).getIlOperation();
        else
        {
            // A null instruction reaches this branch and throws NullPointerException while the
            // message is built.
            String s = "Expected class derived from PIlInstruction to be either AIlInstruction or ALabelledIlInstruction. Not "
                    + ilInstruction.getClass().getCanonicalName();
            logger.error(s);
            throw new ClassCastException(s);
        }
        return p;
    }
}
