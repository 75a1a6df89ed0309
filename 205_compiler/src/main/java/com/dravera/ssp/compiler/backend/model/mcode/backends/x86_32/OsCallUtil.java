/*
 * Numbers the parameters of an OS call with one static counter and derives stack sizes from a
 * signature's type list, counting every entry as 4 bytes regardless of its type. startOsCall
 * resets the counter to 1, so the first nextParameterIndex call returns 2, the index from which
 * getParameterOffsetInStack starts summing.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32;

import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.List;

/**
 *
 * Calculation of parameter index.
 *
 */
public class OsCallUtil {

    private static final long parameterSize = 4;
    private static final int firstParameterIndex = 2;
    /**
     * Shared by every caller, so one call's numbering must finish before startOsCall begins the
     * next.
     */
    private static int parameterIndex = 1;

    public static final long defaultSize = 8;

    public static long getSignatureSize(List<ETypeData> types) {
        long result = 0;
        for(int i=0;i<types.size();i++)
        {
            result += parameterSize;
        }
        return result;
    }

    public static void startOsCall()
    {
        parameterIndex = 1;
    }

    public static int nextParameterIndex()
    {
        return ++parameterIndex;
    }

    public static int getParameterIndex() {
        return parameterIndex;
    }

    /**
     * For index 4 with at least four types, sizes for indices 2 and 3 are summed, giving 8.
     */
    public static long getParameterOffsetInStack(long index, List<ETypeData> types) throws InternalCompilerBackendException {
        long offset = 0;
        for (long i = firstParameterIndex; i < index; i++)
        {
            offset += getParameterSize(i, types);
        }
        return offset;
    }

    public static long getParameterSize (long index, List<ETypeData> types) throws InternalCompilerBackendException {
        if(index >= types.size()) {
            throw new InternalCompilerBackendException("OsCallUtil: Error in signature of os call systemfunction!");
        } else {
        return parameterSize;
        }
    }


}
