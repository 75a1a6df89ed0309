/*
 * Wraps another TextError so it can be marked suppressed. The code is copied from the wrapped
 * error, while parameters, position and text are read from it on each call, and isSuppressed
 * answers true.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.Collection;

public class SuppressedTextError extends TextError
{
  private TextError suppressedError;

  public SuppressedTextError(TextError suppressed)
  {
    // A null argument fails here at the getCode call.
    super( suppressed.getCode() );
    this.suppressedError = suppressed;
  }

  public TextError getSuppressedError() {
    return this.suppressedError;
  }

  public Collection<String> getParams()
  {
    return this.suppressedError.getParams();
  }

  public TextPosition getPosition() {
    return this.suppressedError.getPosition();
  }

  public String toString() {
    if (this.suppressedError instanceof IdableTextError) {
      return ((IdableTextError)this.suppressedError).toString();
    }
    return this.suppressedError.toString();
  }

  public boolean isSuppressed()
  {
    return true;
  }
}
