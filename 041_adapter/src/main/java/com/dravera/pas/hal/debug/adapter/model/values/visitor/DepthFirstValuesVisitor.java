package com.dravera.pas.hal.debug.adapter.model.values.visitor;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.ContainerValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WStringValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;

import java.util.List;

/**
 * Visitor that recourses in depth first manner through the values hierarchy
 * 
 *
 */
//SUPPRESS CHECKSTYLE *
public class DepthFirstValuesVisitor extends ValuesVisitor
{
	
	/**
	 * Once true, the container loop skips every remaining child at every nesting level. Hooks
	 * already entered still finish, and every open container still gets its out hook. Nothing in
	 * this class sets or clears it, so a reused instance stays stopped. The root node passed in is
	 * always entered, since only the container loop checks the flag.
	 */
	protected boolean _stopVisiting = false;

    /**
     * Default method for all nodes called before visiting
     */
    public void defaultIn(AValue node_p)
    {
    }

    /**
     * Default method for all nodes called after visiting
     */
    public void defaultOut(AValue node_p)
    {
    }


    /**
     * In Bool node
     * @param node_p
     */
    public void visitBoolValue(BoolValue node_p)
    {
        // Every leaf visit keeps this order: the base class's defaultVisit first, then the in
        // hook, then the out hook, with nothing in between. So defaultVisit always sees a node
        // before defaultIn does.
        super.visitBoolValue(node_p);
    	inBoolVariable(node_p);
        outBoolVariable(node_p);
    }

    /**
     * In Bool node
     * @param node_p
     */
    public void inBoolVariable(BoolValue node_p)
    {
        // Overriding a typed in method replaces this defaultIn call for that type unless the
        // override calls super.
        defaultIn(node_p);
    }

    /**
     * Out Bool node
     * @param node_p
     */
    public void outBoolVariable(BoolValue node_p)
    {
        // Overriding a typed out method replaces this defaultOut call for that type unless the
        // override calls super.
        defaultOut(node_p);
    }

    /**
     * In Byte node
     * @param node_p
     */
    public void visitByteValue(ByteValue node_p)
    {
        super.visitByteValue(node_p);
    	inByteVariable(node_p);
        outByteVariable(node_p);
    }

    /**
     * In Byte node
     * @param node_p
     */
    public void inByteVariable(ByteValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out Byte node
     * @param node_p
     */
    public void outByteVariable(ByteValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In Container node
     * @param node_p
     */
    public void visitContainerValue(ContainerValue node_p)
    {
        // defaultVisit runs before inContainerVariable, so it sees the container before any of its
        // children.
        super.visitContainerValue(node_p);
        inContainerVariable(node_p);
        // A null list is handled like an empty one: the in and out hooks each still run once, with
        // no children between them.
        List<AValue> variables = node_p.getVariables();
        if (variables != null)
        {
            // Children are visited in list order. Each element must be non-null, since apply is
            // called on it directly.
            for (AValue variable : variables)
            {
            	// The flag is checked before each child. Setting it inside a child's hooks skips
            	// that child's later siblings but not the child's own out hook.
            	if (!_stopVisiting)
            	{
                    // Passing this visitor down means a nested container's whole subtree is
                    // finished before the next sibling starts, which gives the depth-first order.
                    variable.apply(this);
            	}
            }
        }
        // This runs even if _stopVisiting was set among the children, so every inContainerVariable
        // is matched by an outContainerVariable.
        outContainerVariable(node_p);
    }

    /**
     * In Container node
     * @param node_p
     */
    public void inContainerVariable(ContainerValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out Container node
     * @param node_p
     */
    public void outContainerVariable(ContainerValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In DateTime node
     * @param node_p
     */
    public void visitDateTimeValue(DateTimeValue node_p)
    {
        super.visitDateTimeValue(node_p);
        inDateTimeVariable(node_p);
        outDateTimeVariable(node_p);
    }

    /**
     * In DateTime node
     * @param node_p
     */
    public void inDateTimeVariable(DateTimeValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out DateTime node
     * @param node_p
     */
    public void outDateTimeVariable(DateTimeValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In Date node
     * @param node_p
     */
    public void visitDateValue(DateValue node_p)
    {
        super.visitDateValue(node_p);
        inDateVariable(node_p);
        outDateVariable(node_p);
    }

    /**
     * In Date node
     * @param node_p
     */
    public void inDateVariable(DateValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out Date node
     * @param node_p
     */
    public void outDateVariable(DateValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In DInt node
     * @param node_p
     */
    public void visitDIntValue(DIntValue node_p)
    {
        super.visitDIntValue(node_p);
    	inDIntVariable(node_p);
        outDIntVariable(node_p);
    }

    /**
     * In DInt node
     * @param node_p
     */
    public void inDIntVariable(DIntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out DIn node
     * @param node_p
     */
    public void outDIntVariable(DIntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In DWord node
     * @param node_p
     */
    public void visitDWordValue(DWordValue node_p)
    {
        super.visitDWordValue(node_p);
    	inDWordVariable(node_p);
        outDWordVariable(node_p);
    }

    /**
     * In DWord node
     * @param node_p
     */
    public void inDWordVariable(DWordValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out DWord node
     * @param node_p
     */
    public void outDWordVariable(DWordValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In Int node
     * @param node_p
     */
    public void visitIntValue(IntValue node_p)
    {
        super.visitIntValue(node_p);
    	inIntVariable(node_p);
        outIntVariable(node_p);
    }

    /**
     * In Int node
     * @param node_p
     */
    public void inIntVariable(IntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out Int node
     * @param node_p
     */
    public void outIntVariable(IntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In LInt node
     * @param node_p
     */
    public void visitLIntValue(LIntValue node_p)
    {
        super.visitLIntValue(node_p);
    	inLIntVariable(node_p);
        outLIntVariable(node_p);
    }

    /**
     * In LInt node
     * @param node_p
     */
    public void inLIntVariable(LIntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out LInt node
     * @param node_p
     */
    public void outLIntVariable(LIntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In LReal node
     * @param node_p
     */
    public void visitLRealValue(LRealValue node_p)
    {
        super.visitLRealValue(node_p);
    	inLRealVariable(node_p);
        outLRealVariable(node_p);
    }

    /**
     * In LReal node
     * @param node_p
     */
    public void inLRealVariable(LRealValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out LReal node
     * @param node_p
     */
    public void outLRealVariable(LRealValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In LWord node
     * @param node_p
     */
    public void visitLWordValue(LWordValue node_p)
    {
        super.visitLWordValue(node_p);
        inLWordVariable(node_p);
        outLWordVariable(node_p);
    }

    /**
     * In LWord node
     * @param node_p
     */
    public void inLWordVariable(LWordValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out LWord node
     * @param node_p
     */
    public void outLWordVariable(LWordValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In Real node
     * @param node_p
     */
    public void visitRealValue(RealValue node_p)
    {
        super.visitRealValue(node_p);
        inRealVariable(node_p);
        outRealVariable(node_p);
    }

    /**
     * In Real node
     * @param node_p
     */
    public void inRealVariable(RealValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out Real node
     * @param node_p
     */
    public void outRealVariable(RealValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In SInt node
     * @param node_p
     */
    public void visitSIntValue(SIntValue node_p)
    {
        super.visitSIntValue(node_p);
        inSIntVariable(node_p);
        outSIntVariable(node_p);
    }

    /**
     * In SInt node
     * @param node_p
     */
    public void inSIntVariable(SIntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out SInt node
     * @param node_p
     */
    public void outSIntVariable(SIntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In String node
     * @param node_p
     */
    public void visitStringValue(StringValue node_p)
    {
        super.visitStringValue(node_p);
        inStringVariable(node_p);
        outStringVariable(node_p);
    }

    /**
     * In String node
     * @param node_p
     */
    public void inStringVariable(StringValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out String node
     * @param node_p
     */
    public void outStringVariable(StringValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In TimeOfDay node
     * @param node_p
     */
    public void visitTimeOfDayValue(TimeOfDayValue node_p)
    {
        super.visitTimeOfDayValue(node_p);
        inTimeOfDayVariable(node_p);
        outTimeOfDayVariable(node_p);
    }

    /**
     * In TimeOfDay node
     * @param node_p
     */
    public void inTimeOfDayVariable(TimeOfDayValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out TimeOfDay node
     * @param node_p
     */
    public void outTimeOfDayVariable(TimeOfDayValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In Time node
     * @param node_p
     */
    public void visitTimeValue(TimeValue node_p)
    {
        super.visitTimeValue(node_p);
        inTimeVariable(node_p);
        outTimeVariable(node_p);
    }

    /**
     * In Time node
     * @param node_p
     */
    public void inTimeVariable(TimeValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out Time node
     * @param node_p
     */
    public void outTimeVariable(TimeValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In UDInt node
     * @param node_p
     */
    public void visitUDIntValue(UDIntValue node_p)
    {
        super.visitUDIntValue(node_p);
    	inUDIntVariable(node_p);
        outUDIntVariable(node_p);
    }

    /**
     * In UDInt node
     * @param node_p
     */
    public void inUDIntVariable(UDIntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out UDInt node
     * @param node_p
     */
    public void outUDIntVariable(UDIntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In UInt node
     * @param node_p
     */
    public void visitUIntValue(UIntValue node_p)
    {
        super.visitUIntValue(node_p);
    	inUIntVariable(node_p);
        outUIntVariable(node_p);
    }

    /**
     * In UInt node
     * @param node_p
     */
    public void inUIntVariable(UIntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out UInt node
     * @param node_p
     */
    public void outUIntVariable(UIntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In ULInt node
     * @param node_p
     */
    public void visitULIntValue(ULIntValue node_p)
    {
        super.visitULIntValue(node_p);
    	inULIntVariable(node_p);
        outULIntVariable(node_p);
    }

    /**
     * In ULInt node
     * @param node_p
     */
    public void inULIntVariable(ULIntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out ULInt node
     * @param node_p
     */
    public void outULIntVariable(ULIntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In USInt node
     * @param node_p
     */
    public void visitUSIntValue(USIntValue node_p)
    {
        super.visitUSIntValue(node_p);
        inUSIntVariable(node_p);
        outUSIntVariable(node_p);
    }

    /**
     * In USInt node
     * @param node_p
     */
    public void inUSIntVariable(USIntValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out USInt node
     * @param node_p
     */
    public void outUSIntVariable(USIntValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In Word node
     * @param node_p
     */
    public void visitWordValue(WordValue node_p)
    {
        super.visitWordValue(node_p);
        inWordVariable(node_p);
        outWordVariable(node_p);
    }

    /**
     * In Word node
     * @param node_p
     */
    public void inWordVariable(WordValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out Word node
     * @param node_p
     */
    public void outWordVariable(WordValue node_p)
    {
        defaultOut(node_p);
    }

    /**
     * In WString node
     * @param node_p
     */
    public void visitWStringValue(WStringValue node_p)
    {
        super.visitWStringValue(node_p);
        inWStringVariable(node_p);
        outWStringVariable(node_p);
    }

    /**
     * In WString node
     * @param node_p
     */
    public void inWStringVariable(WStringValue node_p)
    {
        defaultIn(node_p);
    }

    /**
     * Out WString node
     * @param node_p
     */
    public void outWStringVariable(WStringValue node_p)
    {
        defaultOut(node_p);
    }

}
