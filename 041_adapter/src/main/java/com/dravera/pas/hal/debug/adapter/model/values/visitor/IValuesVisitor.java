/*
 * Declares the typed callbacks of the value model, with one visit method for each concrete value
 * type. Extending Switch lets any implementation be passed to IVisitable.apply, as
 * DepthFirstValuesVisitor does when it calls apply(this) on each child of a container.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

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
import com.dravera.pas.hal.debug.adapter.model.values.UndefinedValue;
import com.dravera.pas.hal.debug.adapter.model.values.WStringValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;

/**
 * Adding a value type means adding a method here. ValuesVisitor is concrete and implements every
 * method, so it must gain the new one too before a subclass can rely on it.
 */
public interface IValuesVisitor extends Switch {
	
    void visitTimeValue(TimeValue node_p);

    void visitDateValue(DateValue node_p);

    void visitTimeOfDayValue(TimeOfDayValue node_p);

    void visitDateTimeValue(DateTimeValue node_p);

    void visitBoolValue(BoolValue node_p);

    void visitSIntValue(SIntValue node_p);

    void visitUSIntValue(USIntValue node_p);

    void visitByteValue(ByteValue node_p);

    void visitStringValue(StringValue node_p);

    /**
     * DepthFirstValuesVisitor declares no in/out hooks for this type, so during a depth-first walk
     * an undefined value never reaches defaultIn or defaultOut.
     */
    void visitUndefinedValue(UndefinedValue node_p);

    void visitIntValue(IntValue node_p);

    void visitUIntValue(UIntValue node_p);

    void visitWordValue(WordValue node_p);

    void visitWStringValue(WStringValue node_p);

    void visitDIntValue(DIntValue node_p);

    void visitUDIntValue(UDIntValue node_p);

    void visitRealValue(RealValue node_p);

    void visitDWordValue(DWordValue node_p);

    void visitLIntValue(LIntValue node_p);

    void visitULIntValue(ULIntValue node_p);

    void visitLRealValue(LRealValue node_p);

    void visitLWordValue(LWordValue node_p);

    /**
     * Of the nodes declared here, this is the only one that carries child values. The base
     * ValuesVisitor ignores those children, while DepthFirstValuesVisitor applies itself to each
     * of them.
     */
    void visitContainerValue(ContainerValue node_p);


}
