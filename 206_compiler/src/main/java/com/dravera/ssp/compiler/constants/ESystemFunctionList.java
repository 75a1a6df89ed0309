/*
 * Maps each runtime system function constant to a qualified function name string, two flags and an
 * ordered parameter-type signature made of ETypeData values. The constructor fills the signature
 * from its trailing varargs, so an entry given no types ends up with an empty list. Every getter
 * returns values fixed at class loading. The one exception is the list that getSignature hands
 * out.
 */
package com.dravera.ssp.compiler.constants;

import java.util.ArrayList;
import java.util.List;

public enum ESystemFunctionList
{
    UNDEFINED("", false,false),

	/**
	 * These entries pass only a name and two false flags, so their signatures stay empty. In the
	 * shown entries, every one with canOsCall false has no types.
	 */
	X_RPL_SYSTEMFUNCTIONS_U32ERROR("ssp.platform.sw_domain::rpl.systemfunctions.u32error", false,false),
   	X_RPL_TASKFUNCTIONS_VEXECUTEPOU("ssp.platform.sw_domain::rpl.systemfunctions.executepou", false,false),
    X_RPL_SYSTEMFUNCTIONS_U32GETMSTICKCOUNT("ssp.platform.sw_domain::rpl.systemfunctions.u32getmstickcount", false,false),

    /**
     * This entry, U32MEMCOPY, U32SETSTATEOFDIAGNOSTICITEM and U32MEMCOMPARE are the only ones with
     * both flags true. For example, this entry's signature becomes [PTR, UDINT, PTR, UDINT,
     * USINT].
     */
    X_RPL_SYSTEMFUNCTIONS_U32MEMSET("ssp.platform.sw_domain::rpl.systemfunctions.u32memset", true,true,
            ETypeData.PTR,ETypeData.UDINT,ETypeData.PTR,ETypeData.UDINT,ETypeData.USINT),
    X_RPL_SYSTEMFUNCTIONS_U32MEMCOPY("ssp.platform.sw_domain::rpl.systemfunctions.u32memcopy", true,true,
            ETypeData.PTR,ETypeData.UDINT,ETypeData.PTR,ETypeData.PTR,ETypeData.UDINT),
    X_RPL_SYSTEMFUNCTIONS_U32SETSTATEOFDIAGNOSTICITEM("ssp.platform.sw_domain::rpl.systemfunctions.u32setstateofdiagnosticitem", true,true,
            ETypeData.PTR,ETypeData.UDINT,ETypeData.PTR,ETypeData.BOOL),

    /**
     * Six types, so getSignature().size() is 6 here, the longest in the list.
     */
    X_RPL_SYSTEMFUNCTIONS_U32MEMCOMPARE("ssp.platform.sw_domain::rpl.systemfunctions.u32memcompare", true,true,
            ETypeData.PTR,ETypeData.UDINT,ETypeData.UDINT,ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),

    /**
     * Built without types, so MUL64, DIV64 and MOD64 have empty signatures and both flags false.
     */
    X_RPL_SYSTEMFUNCTIONS_U32MUL64("ssp.platform.sw_domain::rpl.systemfunctions.u32mul64", false,false),
    X_RPL_SYSTEMFUNCTIONS_U32DIV64("ssp.platform.sw_domain::rpl.systemfunctions.u32div64", false,false),
    X_RPL_SYSTEMFUNCTIONS_U32MOD64("ssp.platform.sw_domain::rpl.systemfunctions.u32mod64", false,false),

    /**
     * Every math entry from here through U32POW64 has canOsCall true and codePoint false. The 32
     * and 64 variants share the same three-PTR signature.
     */
    X_RPL_SYSTEMFUNCTIONS_U32SIN32("ssp.platform.sw_domain::rpl.systemfunctions.u32sin32", true,false,
            ETypeData.PTR, ETypeData.PTR, ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32SIN64("ssp.platform.sw_domain::rpl.systemfunctions.u32sin64", true,false,
            ETypeData.PTR, ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32COS32("ssp.platform.sw_domain::rpl.systemfunctions.u32cos32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32COS64("ssp.platform.sw_domain::rpl.systemfunctions.u32cos64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32TAN32("ssp.platform.sw_domain::rpl.systemfunctions.u32tan32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32TAN64("ssp.platform.sw_domain::rpl.systemfunctions.u32tan64", true,false,
            ETypeData.PTR,ETypeData.PTR, ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32ASIN32("ssp.platform.sw_domain::rpl.systemfunctions.u32asin32", true,false,
            ETypeData.PTR, ETypeData.PTR, ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32ASIN64("ssp.platform.sw_domain::rpl.systemfunctions.u32asin64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32ACOS32("ssp.platform.sw_domain::rpl.systemfunctions.u32acos32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32ACOS64("ssp.platform.sw_domain::rpl.systemfunctions.u32acos64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32ATAN32("ssp.platform.sw_domain::rpl.systemfunctions.u32atan32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32ATAN64("ssp.platform.sw_domain::rpl.systemfunctions.u32atan64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32SQRT32("ssp.platform.sw_domain::rpl.systemfunctions.u32sqrt32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32SQRT64("ssp.platform.sw_domain::rpl.systemfunctions.u32sqrt64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32LN32("ssp.platform.sw_domain::rpl.systemfunctions.u32ln32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32LN64("ssp.platform.sw_domain::rpl.systemfunctions.u32ln64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32LOG32("ssp.platform.sw_domain::rpl.systemfunctions.u32log32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32LOG64("ssp.platform.sw_domain::rpl.systemfunctions.u32log64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32EXP32("ssp.platform.sw_domain::rpl.systemfunctions.u32exp32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32EXP64("ssp.platform.sw_domain::rpl.systemfunctions.u32exp64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    /**
     * The POW entries carry a fourth PTR, so their signature size is 4 where the other math
     * entries have 3.
     */
    X_RPL_SYSTEMFUNCTIONS_U32POW32("ssp.platform.sw_domain::rpl.systemfunctions.u32pow32", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    X_RPL_SYSTEMFUNCTIONS_U32POW64("ssp.platform.sw_domain::rpl.systemfunctions.u32pow64", true,false,
            ETypeData.PTR,ETypeData.PTR,ETypeData.PTR,ETypeData.PTR),
    
    /**
     * Its string keeps mixed case, unlike the all-lowercase names above. It has no types and both
     * flags false.
     */
    X_RPL_SYSTEMFUNCTIONS_U32GETFSCRC("ssp.platform.sw_domain::rpl.systemfunctions.u32GetFSCRC", false,false),

    /**
     * Its name string lacks the "::"-qualified form that the other non-empty names use.
     */
    X_RPL_SYSTEMFUNCTIONS_U32DUMMY("X_RPL_SYSTEMFUNCTIONS_u32Dummy",false,false);
    
    /**
     * Assigned only in the constructor and no setter exists, so each constant keeps these values.
     */
    private String functionname;
    private boolean canOsCall;
    private boolean codePoint;
    /**
     * Created empty for every constant and filled by the constructor. Entries without types keep
     * it empty, never null.
     */
    private final List<ETypeData> signature = new ArrayList<ETypeData>();
    

    /**
     * Types are appended in argument order, so signature index 0 is the first type written in the
     * constant.
     */
    ESystemFunctionList(String functionname,boolean canOsCall, boolean codePoint, ETypeData... types)
    {
        this.functionname = functionname ;
        this.canOsCall = canOsCall;
        this.codePoint = codePoint;
        for (ETypeData type:types)
        {
            this.signature.add(type);
        }
    }

    public String getFunctionname()
    {
        return functionname;
    }

    /**
     * Returns the constant's own list, not a copy. All callers share it, and a change made through
     * it is seen everywhere.
     */
    public List<ETypeData> getSignature()
    {
        return signature;
    }
    
    /**
     * In the shown entries this is true exactly for those with a non-empty signature.
     */
    public boolean canOsCalL()
    {
        return canOsCall;
    }

    /**
     * True only for the four entries built with both flags true. It is false for the math entries.
     */
    public boolean hasCodePoint()
    {
        return codePoint;
    }
	
}
