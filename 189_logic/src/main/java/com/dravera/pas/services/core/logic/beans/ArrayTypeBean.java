/*
 * Describes an array type as an element type bean plus one flat list of range strings, built from
 * an interface array data type or from a given element type and ranges. Every constructor calls
 * the single-argument base constructor with null, so the base TYPESIEC61131 value is null and the
 * service type starts INVALID.
 */
package com.dravera.pas.services.core.logic.beans;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrayTypeBean extends VariableTypeBean
{
    VariableTypeBean arrayType;
    List<String> ranges;
    
    public ArrayTypeBean(IfaceDataTypeArray dataType)
    {
        super(null);
        ranges = new ArrayList<String>();
        arrayType = variableTypeFactory(dataType.getArrayType());
        if (dataType.getArraySize().size() > 0)
        {
            for (int i = 0; i < dataType.getArraySize().size(); i++)
            {
                String arraySize = dataType.getArraySize().get(i);
                String[] arrayIndices;
                // A dimension such as "[0..9]" loses its brackets and splits into "0" and "9";
                // other text splits on spaces, so "10" gives "10". Tokens of all dimensions go
                // into one list, so [0..9][1..3] yields 0, 9, 1, 3.
                if (arraySize.contains(".."))
                {
                    String sizeWithoutBrackets = arraySize.replace("[", "").replace("]", "");
                    arrayIndices = sizeWithoutBrackets.split("\\.\\.");
                }
                else
                {
                    arrayIndices = arraySize.split(" ");
                }
                for (String currToken : arrayIndices)
                {
                    ranges.add(currToken);
                }
            }
        }
    }
    
    public ArrayTypeBean(VariableTypeBean type, List<String> listOfRanges)
    {
        super(null);
        arrayType = type;
        ranges = new ArrayList<String>();
        // The ranges are copied into a new list, so later changes to listOfRanges do not reach
        // this bean.
        ranges.addAll(listOfRanges);
    }
    
    public ArrayTypeBean(VariableTypeBean type, String range)
    {
        this(type, Collections.singletonList(range));
    }
    
    public VariableTypeBean getArrayType()
    {
        return arrayType;
    }
    
    public List<String> getRanges()
    {
        return ranges;
    }
}
