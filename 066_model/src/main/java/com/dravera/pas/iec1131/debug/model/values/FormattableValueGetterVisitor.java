/*
 * Turns a visited value node into the formattable wrapper for its type. Each overridden visit
 * method runs the inherited visit, asks the shared FormattableValuesFactory for a new wrapper of
 * the matching kind, stores it in _value and then raises the inherited _stopVisiting flag. A
 * caller applies the visitor to a value and then reads the result through getFormattableValue. The
 * visitor keeps a single result slot that is never reset, so a node type with no override here
 * leaves it null, and reusing one instance keeps the wrapper from the last matching node.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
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
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.DepthFirstValuesVisitor;

/**
 * Values visitor to get cast-ed IValue objects to AFormattableValues.<br>
 * The specific type of AFormattableValue is returned by
 * {@link #getFormattableValue()}
 * 
 */
public class FormattableValueGetterVisitor extends DepthFirstValuesVisitor
{

  /** The value of the formattable value. */
  private AFormattableValue _value = null;

  /**
   * {@inheritDoc}
   * {@link BoolValue} has {@link BoolFormattableValue}.
   */
  @Override
  public void visitBoolValue(final BoolValue node_p)
  {
    // The inherited visit runs before the result is stored; every override in this class keeps the
    // same order: super call, assignment, flag.
    super.visitBoolValue(node_p);
    // getFactory lazily creates one shared factory on first use, but each create call returns a
    // new wrapper, so two visits never share a wrapper object.
    this._value =
        FormattableValuesFactory.getFactory()
        .createBoolFormattableValue(node_p);
    // Set only after _value holds the wrapper, so the flag is raised with the result already
    // stored.
    this._stopVisiting = true;
  }

  /**
   * {@inheritDoc}
   * {@link ByteValue} has {@link ByteFormattableValue}.
   */
  @Override
  public void visitByteValue(final ByteValue node_p)
  {
    super.visitByteValue(node_p);
    // The byte wrapper has its own factory method; it is not routed through the word or integer
    // wrappers.
    this._value =
        FormattableValuesFactory.getFactory()
        .createByteFormattableValue(node_p);
    this._stopVisiting = true;
  }
  /**
   * {@inheritDoc}
   * {@link IntValue} has {@link IntFormattableValue}.
   */
  @Override
  public void visitIntValue(final IntValue node_p)
  {
    // INT is wrapped by IntFormattableValue, which pads binary output to 16 digits, hex to 4 and
    // octal to 6.
    super.visitIntValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  /**
   * Getter for the created formattable value. The created
   * AFormattableValue depends on the kind of IValue on which this visitor
   * is applied.
   * @return The generated AFormattableValue
   */
  public AFormattableValue getFormattableValue()
  {
    // Returns null until a matching visit method has run, for example when the visited node's type
    // has no override in this class.
    return (this._value);
  }

  /**
   * {@inheritDoc}
   * {@link LWordValue} has {@link LWordFormattableValue}
   */
  @Override
  public void visitLWordValue(final LWordValue node_p)
  {
    super.visitLWordValue(node_p);
    // The 64-bit word type gets LWordFormattableValue rather than the DWORD wrapper below.
    this._value =
        FormattableValuesFactory.getFactory()
        .createLWordFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitDWordValue(final DWordValue node_p)
  {
    super.visitDWordValue(node_p);
    // The DWORD wrapper reads the value as bits; when no bits are present, its BIN and DEC output
    // is "?".
    this._value =
        FormattableValuesFactory.getFactory()
        .createDWordFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitWordValue(final WordValue node_p)
  {
    super.visitWordValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createWordFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitSIntValue(final SIntValue node_p)
  {
    super.visitSIntValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createSIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitDIntValue(final DIntValue node_p)
  {
    // DINT is formatted as a signed 32-bit int: -1 gives hex ffffffff padded to 8 digits, while
    // DEC gives -1.
    super.visitDIntValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createDIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitLIntValue(final LIntValue node_p)
  {
    super.visitLIntValue(node_p);
    // LINT and ULINT are kept apart, each with its own wrapper, so signed and unsigned 64-bit
    // values are not mixed.
    this._value =
        FormattableValuesFactory.getFactory()
        .createLIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitULIntValue(final ULIntValue node_p)
  {
    super.visitULIntValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createULIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitUSIntValue(final USIntValue node_p)
  {
    super.visitUSIntValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createUSIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitUIntValue(final UIntValue node_p)
  {
    super.visitUIntValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createUIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitUDIntValue(final UDIntValue node_p)
  {
    super.visitUDIntValue(node_p);
    // UDINT has its own wrapper, separate from the signed DINT one above.
    this._value =
        FormattableValuesFactory.getFactory()
        .createUDIntFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitRealValue(final RealValue node_p)
  {
    super.visitRealValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createRealFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitLRealValue(final LRealValue node_p)
  {
    super.visitLRealValue(node_p);
    // LREAL and REAL each map to their own wrapper.
    this._value =
        FormattableValuesFactory.getFactory()
        .createLRealFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitTimeValue(final TimeValue node_p)
  {
    super.visitTimeValue(node_p);
    // TIME values go to TimeFormattableValue, separate from the date and time-of-day wrappers
    // below.
    this._value =
        FormattableValuesFactory.getFactory()
        .createTimeFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitDateTimeValue(final DateTimeValue node_p)
  {
    super.visitDateTimeValue(node_p);
    // The wrapper prints DT#YYYY-MM-DD-HH:MM:SS.ffffff, padding seconds to two digits and the
    // fraction to six.
    this._value =
        FormattableValuesFactory.getFactory()
        .createDateTimeFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitDateValue(final DateValue node_p)
  {
    super.visitDateValue(node_p);
    // The DATE wrapper prints D#YYYY-MM-DD; month 3, day 7 of year 2024 becomes D#2024-03-07.
    this._value =
        FormattableValuesFactory.getFactory()
        .createDateFormattableValue(node_p);
    this._stopVisiting = true;
  }

  @Override
  public void visitTimeOfDayValue(final TimeOfDayValue node_p)
  {
    super.visitTimeOfDayValue(node_p);
    this._value =
        FormattableValuesFactory.getFactory()
        .createTimeOfDayFormattableValue(node_p);
    // This is the last override; any other value type leaves _value unchanged.
    this._stopVisiting = true;
  }


}
