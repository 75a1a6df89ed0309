/*
 * Rebuilds IEC 1131 initial-value text from a parsed declaration tree by walking it depth first
 * and appending everything to one shared buffer. Each variable case method writes ':=' and then
 * visits the initial value, but only when one exists, so a variable without one adds nothing.
 * Literal and qualifier methods write token text with prefixes such as '16#', 'DT#' or 'time#'.
 * In/out method pairs wrap arrays in brackets and structs in parentheses. The shared first flag
 * decides whether a comma goes before each array or struct element. Callers apply the visitor to a
 * node and then read getInitString().
 */
package com.dravera.pas.hal.initialValues;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDays;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.PHours;
import com.dravera.pas.hal.iec1131parsers.node.PInterval;
import com.dravera.pas.hal.iec1131parsers.node.PMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.PMinutes;
import com.dravera.pas.hal.iec1131parsers.node.PSeconds;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Class, which traverses the variable node subtypes and generates the initial
 * value for the variable
 * 
 */
public class RegenInitValueVisitor extends DepthFirstAdapter {

  private static final String COLON = ":";
  private static final String DOT = ".";
  /**
   * HASH joins a type or base prefix to what follows, as in the 'INT#' that the qualifier methods
   * write.
   */
  private static final String HASH = "#";
  private static final String BOOL_TYPE_NAME = "BOOL";
  /**
   * These are protected so subclasses can write the same assignment sign and time prefixes. ASSIGN
   * comes before every initial value this class writes.
   */
  protected final static String ASSIGN = ":=";
  protected final static String TIME_PREFIX = "time#";
  protected final static String TOD_PREFIX = "tod#";
  private final static String OPEN_PAREN = "(";
  private final static String CLOSE_PAREN = ")";
  private final static String OPEN_BRACKET = "[";
  private final static String CLOSE_BRACKET = "]";
  /**
   * Collects the text for every node this instance visits. Nothing in this class clears it, so a
   * single instance gathers the output of every apply call made on it.
   */
  protected final StringBuffer output = new StringBuffer();

  public RegenInitValueVisitor() {
    super();
  }
  
  
  /**
   * Returns everything appended so far without resetting the buffer. toString returns the same
   * text.
   */
  public String getInitString(){
    return output.toString();
  }


  public String toString() {
    return output.toString();
  }

  /**
   * Comma flag shared by the array-element and struct-element methods. The element that finds it
   * true writes no leading comma and clears it, and each later element writes ',' first. Only
   * inAArrayStructElemInit sets it back to true, when a nested bracket list opens.
   */
  boolean first = true;

  /**
   * Opens the value with ':=[' only when the array spec carries an initial value. The element
   * methods write the items during the child walk, and outAArrayVariable closes the bracket under
   * the same test, so the pair stays balanced.
   */
  public void inAArrayVariable(AArrayVariable node) {
    if (node.getAnonType().getArraySpecInit().getInitialValue() != null) { // If there is no initial value, don't print
      output.append(ASSIGN);
      output.append(OPEN_BRACKET);
    }// The rest is done in the out routine
  }
  
  public void outAArrayVariable(AArrayVariable node) {
    if (node.getAnonType().getArraySpecInit().getInitialValue() != null) { // If there is no initial value, don't print
      output.append(CLOSE_BRACKET);
    }
  }

 
  /**
   * Overridden without calling super, so the subrange bounds below this node are never walked. As
   * a result they never appear in the initial-value text.
   */
  @Override
  public void caseASubrange(ASubrange node) {
    //For subranges, no initial value given with variable
  }
  
  /**
   * Writes the optional type qualifier first and then the base-2 value. For example, qualifier
   * text BYTE and value 1010 give 'BYTE#2#1010'.
   */
  public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
    if (node.getQualifier() != null) {
      node.getQualifier().apply(this);
    }
    output.append("2#");
    output.append(node.getValue().getText());
  }

  /**
   * Typed boolean form: value text TRUE gives 'BOOL#TRUE'. The bare true and false literal nodes
   * go through caseATvalueBoolLiteral and caseAFvalueBoolLiteral instead.
   */
  public void caseABoolLiteral(ABoolLiteral node) {
    output.append(RegenInitValueVisitor.BOOL_TYPE_NAME);
    output.append(HASH);
    output.append(node.getValue().getText());
  }

  /**
   * Every variable case method below follows this pattern. A null initial value writes nothing at
   * all. Otherwise ':=' is written before the value subtree is visited, so the assignment sign
   * always comes before the value text.
   */
  public void caseABoolVariable(ABoolVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * Each qualifier method writes its keyword text followed by '#'. The numeric literal methods
   * call the qualifier before writing the base prefix or digits.
   */
  public void caseAByteQualifier(AByteQualifier node) {
    output.append(node.getByte().getText() + HASH);
  }

  public void caseAByteVariable(AByteVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * Writes one item of an array initializer list, preceded by ',' unless the first flag marks it
   * as the first item. A repeat count wraps the constant, so repeat 3 and constant 0 give '3(0)'.
   */
  public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
    if (first) {
      first = false;
    } else {
      output.append(",");
    }
    boolean withRepeat = (node.getRepeat() != null);
    if (withRepeat) {
      output.append(node.getRepeat().getText() + OPEN_PAREN);
    }
    if (node.getConstant() != null) {
      node.getConstant().apply(this);
    }
    if (withRepeat) {
      output.append(CLOSE_PAREN);
    }
  }

  /**
   * Writes the prefix of an item whose value is a nested subtree. The comma and the repeat count
   * with '(' are written before the children are visited. outAArrayInitElemValue closes the
   * parenthesis afterwards under the same repeat test.
   */
  public void inAArrayInitElemValue(AArrayInitElemValue node) {
    boolean withRepeat = (node.getRepeat() != null);
    if (first) {
      first = false;
    } else {
      output.append(",");
    }
    if (withRepeat) {
      output.append(node.getRepeat());
      output.append(OPEN_PAREN);
    }
    super.inAArrayInitElemValue(node);
  }

  /**
   * Runs after the children, so the ')' lands after the whole nested value.
   */
  public void outAArrayInitElemValue(AArrayInitElemValue node) {
    boolean withRepeat = (node.getRepeat() != null);
    if (withRepeat)
      output.append(CLOSE_PAREN);
    super.outAArrayInitElemValue(node);
  }
  
  /**
   * Layout is 'DT#', then year-month-day from formatDateSpec, a '-', and the time of day as
   * hh:mm:ss.
   */
  public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
    // DT#2009-5-23-12:20:45.345
    output.append("DT#");
    
    PDateSpec dateSpec = node.getDateSpec();
    output.append(formatDateSpec(dateSpec));
    output.append("-");
    PDaytime daytime = node.getDaytime();
    // The hour, minute and second are read without null tests, so a DT literal must carry all
    // three.
    output.append(daytime.getHour().getHour().getText());
    output.append(COLON);
    output.append(daytime.getMinute().getMin().getText());
    output.append(COLON);
    output.append(daytime.getSecond().getSec().getText());
    // Only the seconds can carry a fraction here: 45 with fraction 345 becomes '45.345'.
    if (daytime.getSecond().getFractionalPart() != null) {
      output.append(DOT);
      output.append(daytime.getSecond().getFractionalPart().getText());
    }
  }

  public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * Builds year-month-day from the token texts in that order, even though the day is fetched
   * first. Texts are copied unpadded, so month 5 stays '5'.
   */
  private String formatDateSpec(PDateSpec dateSpec) {
    PDays pDays = dateSpec.getDay();
    TTkInteger monthToken = dateSpec.getMonth();
    TTkInteger yearToken = dateSpec.getYear();
    StringBuffer buffer = new StringBuffer();
    buffer.append(yearToken.getText());
    buffer.append("-");
    buffer.append(monthToken.getText());
    buffer.append("-");
    buffer.append(pDays.getDay().getText());
    return buffer.toString();
  }


  /**
   * Date-only literal: 'DATE#' followed by the same year-month-day text that forms the date part
   * of a DT literal.
   */
  public void caseADateTimeLiteral(ADateTimeLiteral node) {
    // DATE#2009-03-21
    output.append("DATE#");
    PDateSpec dateSpec = node.getDateSpec();
    output.append(formatDateSpec(dateSpec));
  }

  public void caseADateVariable(ADateVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * Writes the whole-day count with unit 'd' and leaves out any fractional part.
   * caseADurationTimeLiteral does not use this method; it formats days through
   * formatTokenWithUnit.
   */
  public void caseADays(ADays node) {
    output.append(node.getDay().getText() + "d");
  }

  public void caseADintQualifier(ADintQualifier node) {
    output.append(node.getDint().getText() + HASH);
  }

  public void caseADintVariable(ADintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * Keeps the inherited child walk, so any text here comes only from overridden methods reached
   * below this node.
   */
  public void caseADoubleByteCharacterString(ADoubleByteCharacterString node) {
    super.caseADoubleByteCharacterString(node);
  }

  /**
   * Joins the integer text, an optional '.' with the fraction text, and the unit suffix. For
   * example, 1, 23 and 's' give '1.23s', and a null fraction gives '1s'.
   */
  private String formatTokenWithUnit(Token intPart, Token fractPart, String unit) {
    StringBuffer buffer = new StringBuffer();
    buffer.append(intPart.getText());
    if (fractPart != null) {
      buffer.append(".");
      buffer.append(fractPart.getText());
    }
    buffer.append(unit);
    return buffer.toString();
  }

  /**
   * Writes 'time#', the sign text if present, and then each present part in the fixed order d, h,
   * m, s, ms, each through formatTokenWithUnit. Absent parts are skipped, so minutes 1 and
   * milliseconds 23 alone give 'time#1m23ms'.
   */
  public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
    // e.g. time#1m23ms, time#1.23s4ms
    output.append(TIME_PREFIX);
    PInterval interval = node.getDuration();
    if (interval.getSign() != null)
      output.append(interval.getSign().getText());
    PDays days = interval.getDays();
    if (days != null)
      output.append(formatTokenWithUnit(days.getDay(), days.getFractionalPart(), "d"));
    // The daytime part is dereferenced without a null test, so it must exist even when only days
    // or milliseconds are set.
    PDaytime dayTime = interval.getDaytime();
    
    PHours hours = dayTime.getHour();
    if (hours != null)
      output.append(formatTokenWithUnit(hours.getHour(), hours.getFractionalPart(), "h"));
    PMinutes minutes = dayTime.getMinute();
    if (minutes != null)
      output.append(formatTokenWithUnit(minutes.getMin(), minutes.getFractionalPart(), "m"));
    PSeconds seconds = dayTime.getSecond();
    if (seconds != null)
      output.append(formatTokenWithUnit(seconds.getSec(), seconds.getFractionalPart(), "s"));
    PMillisecs millisecs = interval.getMillisecs();
    if (millisecs != null)
      output.append(formatTokenWithUnit(millisecs.getMillisec(), millisecs.getFractionalPart(), "ms"));
  }

  public void caseADwordQualifier(ADwordQualifier node) {
    output.append(node.getDword().getText() + HASH);
  }

  public void caseADwordVariable(ADwordVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseAEnumeratedValue(AEnumeratedValue node) {
    super.caseAEnumeratedValue(node);
  }

  public void caseAEnumVariable(AEnumVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * The bare false literal is always written in lower case, whatever its token text.
   */
  public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
    output.append("false");
  }

  /**
   * Same layout as the binary case with base prefix '16#'. A qualifier with text DWORD and value
   * FF give 'DWORD#16#FF'.
   */
  public void caseAHexNumericLiteral(AHexNumericLiteral node) {
    if (node.getQualifier() != null) {
      node.getQualifier().apply(this);
    }
    output.append("16#");
    output.append(node.getValue().getText());
  }

  /**
   * Visits sign, days, daytime and milliseconds in that order and skips absent ones. A nested
   * interval is therefore written through caseADays, caseASeconds and the handlers of the other
   * parts, not through formatTokenWithUnit.
   */
  public void caseAInterval(AInterval node) {
    if (node.getSign() != null) {
      node.getSign().apply(this);
    }
    if (node.getDays() != null) {
      node.getDays().apply(this);
    }
    if (node.getDaytime() != null) {
      node.getDaytime().apply(this);
    }
    if (node.getMillisecs() != null) {
      node.getMillisecs().apply(this);
    }
  }

  public void caseAIntQualifier(AIntQualifier node) {
    output.append(node.getInt().getText() + HASH);
  }

  /**
   * Keeps the inherited walk. If an ASubrange child is reached, it writes nothing because
   * caseASubrange is empty.
   */
  public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node) {
    super.caseAIntSubrangeSpecInit(node);
  }

  public void caseAIntVariable(AIntVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseALintQualifier(ALintQualifier node) {
    output.append(node.getLint().getText() + HASH);
  }

  public void caseALintVariable(ALintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseALrealQualifier(ALrealQualifier node) {
    output.append(node.getLreal().getText() + HASH);
  }

  public void caseALrealVariable(ALrealVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseALwordQualifier(ALwordQualifier node) {
    output.append(node.getLword().getText() + HASH);
  }

  public void caseALwordVariable(ALwordVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * Preprocessed real literal tokens are copied as they are. They are reached through the
   * inherited walk that caseARealNumericLiteral falls back to.
   */
  public void caseANoqualRealPpToken(ANoqualRealPpToken node) {
    output.append(node.getTkRealLiteral().getText());
  }

  /**
   * Base-8 form: an optional qualifier, then '8#' and the digits, so value 17 alone gives '8#17'.
   */
  public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
    if (node.getQualifier() != null) {
      node.getQualifier().apply(this);
    }
    output.append("8#");
    output.append(node.getValue().getText());
  }

  public void caseAQualRealPpToken(AQualRealPpToken node) {
    output.append(node.getTkRealQualifiedLiteral().getText());
  }

  /**
   * When a preprocessor token is attached, the inherited walk reaches caseANoqualRealPpToken or
   * caseAQualRealPpToken. Otherwise the literal is rebuilt from its parts: the qualifier, '-' if
   * any sign node is present, the integral digits or '0', an optional fraction, and 'E' followed
   * by the visited exponent. For example, no integral part and fraction 25 give '0.25'.
   */
  public void caseARealNumericLiteral(ARealNumericLiteral node) {
    if (node.getRealLitForPp() != null) {
      super.caseARealNumericLiteral(node);
    } else {
      if (node.getQualifier() != null) {
        node.getQualifier().apply(this);
      }
      if (node.getSign() != null) {
        output.append("-");
      }
      if (node.getIntegral() != null) {
        output.append(node.getIntegral().getText());
      } else {
        output.append("0");
      }
      if (node.getFraction() != null) {
        output.append(".");
        output.append(node.getFraction().getText());
      }
      if (node.getExponent() != null) {
        output.append("E");
        node.getExponent().apply(this);
      }
    }
  }

  public void caseARealQualifier(ARealQualifier node) {
    output.append(node.getReal().getText() + HASH);
  }

  public void caseARealVariable(ARealVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * The safe variants run the same code as their plain counterparts, so a given type produces the
   * same text with or without the safe marker.
   */
  public void caseASafeBoolVariable(ASafeBoolVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeByteVariable(ASafeByteVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeDateVariable(ASafeDateVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeDintVariable(ASafeDintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeDwordVariable(ASafeDwordVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeIntVariable(ASafeIntVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeLintVariable(ASafeLintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeLrealVariable(ASafeLrealVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeLwordVariable(ASafeLwordVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeRealVariable(ASafeRealVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeSintVariable(ASafeSintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeTimeVariable(ASafeTimeVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeTodVariable(ASafeTodVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeUdintVariable(ASafeUdintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeUintVariable(ASafeUintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeUlintVariable(ASafeUlintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeUsintVariable(ASafeUsintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASafeWordVariable(ASafeWordVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * A missing whole-second part is written as '0' so that a lone fraction still reads as a number.
   * For example, fraction 5 alone gives '0.5s'.
   */
  public void caseASeconds(ASeconds node) {
    if (node.getSec() != null) {
      output.append(node.getSec().getText());
    } else {
      output.append("0");
    }
    if (node.getFractionalPart() != null) {
      output.append(DOT + node.getFractionalPart().getText());
    }
    output.append("s");
  }

  /**
   * Writes the qualifier, then '-' for any present sign node, then the digit text. Qualifier INT,
   * a sign and value 7 give 'INT#-7'.
   */
  public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
    if (node.getQualifier() != null) {
      node.getQualifier().apply(this);
    }
    if (node.getSign() != null) {
      output.append("-");
    }
    if (node.getValue() != null) {
      output.append(node.getValue().getText());
    }
  }

  public void caseASingleByteCharacterString(ASingleByteCharacterString node) {
    super.caseASingleByteCharacterString(node);
  }

  public void caseASintQualifier(ASintQualifier node) {
    output.append(node.getSint().getText() + HASH);
  }

  public void caseASintVariable(ASintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseAStringConstant(AStringConstant node) {
    super.caseAStringConstant(node);
  }

  public void caseAStringVariable(AStringVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseASubrangeVariable(ASubrangeVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * Requires hour, minute and second. If any is missing, a RuntimeException without a message is
   * thrown, and the text already written, including 'tod#', stays in the buffer.
   */
  public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
    // tod#21:56:37.235
    output.append(TOD_PREFIX);
    PDaytime daytime = node.getDaytime();
    PHours hours = daytime.getHour();
    PMinutes minutes = daytime.getMinute();
    PSeconds seconds = daytime.getSecond();
    if (hours == null || minutes == null || seconds == null) {
      throw new RuntimeException();
    }
    output.append(hours.getHour().getText());
    output.append(COLON);
    output.append(minutes.getMin().getText());
    output.append(COLON);
    output.append(seconds.getSec().getText());
    if (seconds != null) {
      if (seconds.getFractionalPart() != null) {
        output.append(DOT);
        output.append(seconds.getFractionalPart().getText());
      }
    }
  }

  public void caseATimeVariable(ATimeVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseATodVariable(ATodVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  /**
   * The bare true literal is always written in lower case as 'true'.
   */
  public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
    output.append("true");
  }

  public void caseAUdintQualifier(AUdintQualifier node) {
    output.append(node.getUdint().getText() + HASH);
  }

  public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node) {
    super.caseAUdintSubrangeSpecInit(node);
  }

  public void caseAUdintVariable(AUdintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseAUintQualifier(AUintQualifier node) {
    output.append(node.getUint().getText() + HASH);
  }

  public void caseAUintVariable(AUintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseAUlintQualifier(AUlintQualifier node) {
    output.append(node.getUlint().getText() + HASH);
  }

  /**
   * Keeps the inherited walk, like the INT and UDINT subrange inits above.
   */
  public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node) {
    super.caseAUlintSubrangeSpecInit(node);
  }

  public void caseAUlintVariable(AUlintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }


  /**
   * The initial-value subtree walked here can contain struct or array default assignments. These
   * get their parentheses, brackets and commas from the in/out methods at the end of this class.
   */
  public void caseAUserDefinedVariable(AUserDefinedVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseAUsintQualifier(AUsintQualifier node) {
    output.append(node.getUsint().getText() + HASH);
  }

  public void caseAUsintVariable(AUsintVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseAWideStringConstant(AWideStringConstant node) {
    super.caseAWideStringConstant(node);
  }

  public void caseAWideStringVariable(AWideStringVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  public void caseAWordQualifier(AWordQualifier node) {
    output.append(node.getWord().getText() + HASH);
  }

  public void caseAWordVariable(AWordVariable node) {
    if (node.getInitialValue() != null) {
      output.append(ASSIGN);
      node.getInitialValue().apply(this);
    }
  }

  // Struct and array default values
  public void inAStructDefaultAssignment(AStructDefaultAssignment node) {
    // Parentheses wrap the struct's element list, and each element writes its own name, ':=' and
    // comma, giving for example '(a:=1,b:=2)'.
    output.append(OPEN_PAREN);
    super.inAStructDefaultAssignment(node);

  }
  
  public void outAStructDefaultAssignment(AStructDefaultAssignment node) {
    // The ')' is written before super's hook so it closes exactly the list opened in
    // inAStructDefaultAssignment.
    output.append(CLOSE_PAREN);
    super.outAStructDefaultAssignment(node);

  }

  /**
   * Writes ',' unless this is the first element, then the element name and ':=' before the value
   * children are visited. Element x with value 5, coming second, adds ',x:=5'.
   */
  public void inALiteralStructElemInit(ALiteralStructElemInit node) {
    if (first) {
      first = false;
    } else {
      output.append(",");
    }
    output.append(node.getElement().getName().getText());
    output.append(ASSIGN);
    super.inALiteralStructElemInit(node);
  }
  
  public void outALiteralStructElemInit(ALiteralStructElemInit node) {
    super.outALiteralStructElemInit(node);
  }
  
  /**
   * Array-valued struct element: writes 'name:=[' and resets first so the first array item inside
   * gets no leading comma.
   */
  public void inAArrayStructElemInit(AArrayStructElemInit node) {
    if (first) {
      first = false;
    } else {
      output.append(",");
    }
    output.append(node.getElement().getName().getText());
    output.append(ASSIGN);
    output.append(OPEN_BRACKET);
    first = true; //each bracket opens a new list
    super.inAArrayStructElemInit(node);
  }
  
  /**
   * After the inner list, first is already false from its own items, so the next struct element
   * still gets its comma. For example, '(a:=[1,2],b:=3)'.
   */
  public void outAArrayStructElemInit(AArrayStructElemInit node) {
    output.append(CLOSE_BRACKET);
    super.outAArrayStructElemInit(node);

  }

  
  /**
   * appendOnce keeps a bracket from being doubled: when the output already ends with '[' (for
   * example right after inAArrayVariable wrote ':=['), no second one is added.
   */
  public void inAArrayDefaultAssignment(AArrayDefaultAssignment node) {
    super.inAArrayDefaultAssignment(node);
    appendOnce(OPEN_BRACKET);
  }

  /**
   * ']' is added only if the buffer does not already end with one, and this check runs after
   * super's hook.
   */
  public void outAArrayDefaultAssignment(AArrayDefaultAssignment node) {
    super.outAArrayDefaultAssignment(node);
    appendOnce(CLOSE_BRACKET);
  }

  /**
   * Converts the whole buffer to a String on each call just to test its tail, so each check costs
   * time in proportion to the output length.
   */
  private void appendOnce(String string) {
    if(!output.toString().endsWith(string)) {
      output.append(string);
    }
  }
  
}
