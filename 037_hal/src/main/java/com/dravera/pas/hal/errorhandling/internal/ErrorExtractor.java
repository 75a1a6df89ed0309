/*
 * Turns the errors that an ErrorCollector finds in a syntax tree into a HalErrorListGUI for
 * display. Each public method clears the collector, applies it to the stored tree, then walks the
 * map of text errors key by key and skips suppressed entries. For each error it looks up a message
 * under "MSG_" plus the error code, fills in the error's parameters with NLS.bind and wraps the
 * result in a HalTextErrorGUI. The list built last is kept in a field and returned.
 */
package com.dravera.pas.hal.errorhandling.internal;

import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.i18nresources.HALMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

public class ErrorExtractor
{
  /**
   * The tree is fixed at construction, and every call visits it again.
   */
  private final Node _ast;
  /**
   * Shared by both public methods, so it is cleared at the start of each one before it visits the
   * tree.
   */
  private ErrorCollector _errorCollector;
  private HalErrorListGUI _halErrorGUI = null;

  public ErrorExtractor(Node ast)
  {
    _ast = ast;
    _errorCollector = new ErrorCollector();
  }

  public ErrorExtractor(Node ast, boolean isParseTree)
  {
    _ast = ast;
    // The flag is passed straight to the collector; this class does not read it itself.
    _errorCollector = new ErrorCollector(isParseTree);
  }

  public HalErrorListGUI getErrors()
  {
    // Without this reset, entries gathered by an earlier call on this instance could be reported
    // again.
    _errorCollector.clear();
    _ast.apply(_errorCollector);

    HashMap<String, ArrayList<TextError>> errors = _errorCollector.getTextErrors();
    ArrayList<HalErrorGUI> halErrors = new ArrayList<>();

    // A null map gives an empty list here, not null.
    if (errors != null)
    {
      Set<String> keys = errors.keySet();
      Iterator<String> keyValues = keys.iterator();
      while (keyValues.hasNext())
      {
        String key = keyValues.next();
        ArrayList<TextError> errorsForKey = errors.get(key);
        for (TextError error : errorsForKey)
        {
          if (error.isSuppressed() == false)
          {
            // For an error code string C the key looked up is "MSG_C".
            String msg = HALMessages.getString("MSG_" + error.getErrorCode());
            if (error.getParams() != null)
            {
              // NLS.bind replaces the placeholders {0}, {1} and so on with the parameters in list
              // order.
              msg = NLS.bind(msg, error.getParams().toArray());
            }
            // Errors that carry a position id are located by that id; all others are located by
            // their plain position.
            if (error instanceof IdableTextError)
            {
              // Enum.valueOf throws IllegalArgumentException if the code string names no
              // ErrorCodes constant.
              halErrors.add(new HalTextErrorGUI(ErrorCodes.valueOf(ErrorCodes.class, error.getErrorCode()), msg, ((IdableTextError) error).getPositionID(), error.getParams()));
            }
            else
            {
              halErrors.add(new HalTextErrorGUI(ErrorCodes.valueOf(ErrorCodes.class, error.getErrorCode()), msg, error.getPosition(), error.getParams()));
            }
          }
        }
      }
    }

    // Unlike getErrorsOnlyNoWarnings, this method returns an empty list rather than null when
    // nothing is found.
    _halErrorGUI = new HalErrorListGUI(halErrors);
    return _halErrorGUI;
  }

  /**
   * Collects all errors except warnings.
   *
   * @return Errors without warnings
   */
  public HalErrorListGUI getErrorsOnlyNoWarnings()
  {
    _errorCollector.clear();
    _ast.apply(_errorCollector);

    HashMap<String, ArrayList<TextError>> errors = _errorCollector.getTextErrors();
    ArrayList<HalErrorGUI> halErrors = new ArrayList<>();

    if (errors != null)
    {
      Set<String> keys = errors.keySet();
      Iterator<String> keyValues = keys.iterator();
      while (keyValues.hasNext())
      {
        String key = keyValues.next();
        ArrayList<TextError> errorsForKey = errors.get(key);
        for (TextError error : errorsForKey)
        {
          if (error.isSuppressed() == false)
          {
            String msg = "";
            // Only codes whose severity is ERROR pass this check. The message is built only after
            // the check, so filtered entries never reach the message lookup.
            if (ErrorCodes.valueOf(ErrorCodes.class, error.getErrorCode()).getSeverity() == Severity.ERROR)
            {
              msg = HALMessages.getString("MSG_" + error.getErrorCode());
              if (error.getParams() != null)
              {
                msg = NLS.bind(msg, error.getParams().toArray());
              }
              if (error instanceof IdableTextError)
              {
                halErrors.add(new HalTextErrorGUI(ErrorCodes.valueOf(ErrorCodes.class, error.getErrorCode()), msg, ((IdableTextError) error).getPositionID(), error.getParams()));
              }
              else
              {
                halErrors.add(new HalTextErrorGUI(ErrorCodes.valueOf(ErrorCodes.class, error.getErrorCode()), msg, error.getPosition(), error.getParams()));
              }
            }
          }
        }
      }
    }
    // Without errors null is returned, which the callers read as no errors; a list from an
    // earlier call on this instance is not returned again.
    if (halErrors.size() > 0)
    {
      _halErrorGUI = new HalErrorListGUI(halErrors);
    }
    else
    {
      _halErrorGUI = null;
    }
    return _halErrorGUI;
  }
}
