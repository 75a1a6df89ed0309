/*
 * Routes parser messages with an optional source position: the debug variants log at debug level
 * through log4j, and every error variant ends by throwing InternalCompilerException, so no caller
 * continues past it.
 */
package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend2.ast.Token;

import org.apache.log4j.Logger;

@Deprecated
public class Report
{
  private static final Logger logger = Logger.getLogger(Report.class);

  private static String formatPosition(final int line, final int column, final String text)
  {
    return String.format("[%1$04d:%2$03d] ", line, column) + text;
  }

  public static void debug(final String text)
  {
    logger.debug(text);
  }

  public static void debug(final int line, final int column, final String msg)
  {
    debug(formatPosition(line, column, msg));
  }

  public static void debug(final Token token, final String msg)
  {
    debug(token.getLineNo(), token.getColumn(), msg);
  }

  public static void error(final String msg)
  {
    throw new InternalCompilerException(msg);
  }

  public static void error(final int line, final int column, final String msg)
  {
    error(formatPosition(line, column, msg));
  }

  public static void error(final Token token, final String msg)
  {
    error(token.getLineNo(), token.getColumn(), msg);
  }
}
