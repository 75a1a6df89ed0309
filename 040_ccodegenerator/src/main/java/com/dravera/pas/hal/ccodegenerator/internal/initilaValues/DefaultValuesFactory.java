package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;

public class DefaultValuesFactory
{
    private static DefaultValueRecognizer recognizer = new DefaultValueRecognizer();
    
    public static Node getDefaultValueFor(IType type)
    {
        type.recogniseType(recognizer);
        Node result = recognizer.getDefaultValueLiteral();
        // The recognizer is shared by every call, so it is reset after reading to start each type
        // fresh.
        recognizer.reset();
        return result;
    }
}
