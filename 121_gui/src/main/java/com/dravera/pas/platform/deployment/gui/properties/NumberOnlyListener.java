package com.dravera.pas.platform.deployment.gui.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * Helper class to only allow valid characters to be typed into a SWT Text field
 * Integer - just allows digits
 * Minus - Allows the user to type minus at the start
 * Decimal - allows numbers and decimal points
 * </p>
 */
public class NumberOnlyListener extends KeyAdapter {
	/**
	 * Created on first use by getLogger and shared by every instance.
	 */
	private static Logger _logger = null;
    private boolean _allowNegative;
    private boolean _allowDecimal; 
    private DecimalFormat _decimalFormat;
    /**
     * Limit on whole-number digits. A value of -1 disables the count in checkDigitCount. It stays
     * 0 when a constructor does not set it.
     */
    private int _maxWholeNos;
    /**
     * Only the five-argument constructor turns the digit limit on.
     */
    private boolean _checkForMaxDigits;

    /**
     * By default, positive numbers with a decimal point are accepted.
     */
    public NumberOnlyListener() {
        _allowNegative = false;
        _allowDecimal = true;
    }

    /**
     * @param allowDecimal if 0 then create int listener
     */
    public NumberOnlyListener(int allowDecimal) {
        // Any non-zero allowDecimal permits a decimal point.
        _allowNegative = false;
        if (allowDecimal == 0) {
            _allowDecimal = false;
        } else {
            _allowDecimal = true;
        }
    }

    public NumberOnlyListener(boolean allowNegatives) {
        _allowNegative = allowNegatives;
        _allowDecimal = true;
    }

    public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal) {
        _allowNegative = allowNegatives;
        _allowDecimal = allowDecimal;
    }

    public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal, DecimalFormat decimalFormat) {
        _allowNegative = allowNegatives;
        _allowDecimal = allowDecimal;
        _decimalFormat = decimalFormat;
    }    
 
 
    public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal, DecimalFormat decimalFormat,int maxWholeNos, boolean checkForMaxDigits) {
        _allowNegative = allowNegatives;
        _allowDecimal = allowDecimal;
        _decimalFormat = decimalFormat;
        _maxWholeNos = maxWholeNos;
        _checkForMaxDigits  = checkForMaxDigits ;
    }    

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        	        
        
        NumberFormat nf = NumberFormat.getNumberInstance();
        DecimalFormat df = (DecimalFormat) nf;

        // An explicit format overrides the default locale's decimal separator.
        if (_decimalFormat != null) {
            df = _decimalFormat;
        }        
        
        char localisedDecimalPoint = df.getDecimalFormatSymbols().getDecimalSeparator();
        Text t = (Text) keyEvent.widget;
        String contents = t.getText();
        		
		// The digit limit is checked only while no text is selected.
		if  (_checkForMaxDigits  == true) {
			if (contents.indexOf(localisedDecimalPoint) != -1) {
				if (t.getSelectionText().equals("")) {
					keyEvent.doit= checkDecimalDigitLimit(contents,
							localisedDecimalPoint, keyEvent, t);
				}
			} else if (contents.indexOf(localisedDecimalPoint) == -1
					&& t.getSelectionText().equals("")) {
				// The limit minus one is compared with the digits already present. With a limit of
				// 3, "12" (2 digits) lets a third digit through, but "123" (3 > 2) blocks a
				// fourth.
				keyEvent.doit= checkDigitCount(contents, localisedDecimalPoint,
						keyEvent, _maxWholeNos - 1);
			}
        }
       
        // stateMask must equal CTRL exactly, so only a plain Ctrl+V goes to the clipboard check.
        if ((keyEvent.stateMask == SWT.CTRL)
                && ((keyEvent.keyCode == 'v') || (keyEvent.keyCode == 'V'))) {
            checkPastedData(localisedDecimalPoint, keyEvent);
        }
        else {
            boolean ok = checkCharacter(keyEvent.character, keyEvent, localisedDecimalPoint, contents, false);            
            keyEvent.doit = ok;
        }
    }
    
	/**
	 * Checks whether the character may be entered into the text field
	 */
	private boolean checkCharacter(char character, KeyEvent keyEvent, char localisedDecimalPoint, String contents, boolean pasted) {
	    
	    // If decimal points are no allowed, set the decimal point to a character that is never typed, this will ensure
	    // only digits can be used.
	    if (!_allowDecimal) {
	        localisedDecimalPoint = '\uffff'; // no characters will match this value, so only integers will be allowed
	    }
	    // Is the character numeric, or a DEL, or Backspace ?
	    if (
	        (!Character.isDigit(character)) &&
	        (keyEvent.keyCode != 8) && (keyEvent.keyCode != 127) &&
	        (keyEvent.keyCode != SWT.ARROW_LEFT) && (keyEvent.keyCode != SWT.ARROW_RIGHT) &&
	        ((keyEvent.stateMask != SWT.CTRL) || (pasted)) && 
	        (character != localisedDecimalPoint)) {
	        // Not numeric. Negative ? Is it the first character typed, and the CTRL key is
	        // not pressed, and the '-' key is pressed.
	        if (_allowNegative) {
	            Text t = (Text) keyEvent.widget;	            
	            // 45 is the key code for '-'. A minus from either key is accepted only with the
	            // caret at position 0, and only if the text does not already start with one that stays.
	            if ((keyEvent.keyCode == SWT.KEYPAD_SUBTRACT) || (keyEvent.keyCode == 45)) {
    	            if (t.getCaretPosition() == 0 && (!contents.startsWith("-") || t.getSelectionCount() > 0)) {
                        // All good
                        return true;
	                }   		        	        
	            }
	        }
	        // Letters and other symbols end here. Backspace (8), Delete (127), the left and right
	        // arrows and Ctrl combinations were exempted above, but Ctrl does not exempt pasted
	        // characters.
	        return false;
	    } else {
	        // Is it a decimal point, and we already have one in there ?
	        // Prevents more than one decimal place.
	        if (character == localisedDecimalPoint && (contents.indexOf(localisedDecimalPoint) != -1)) {
	            return false;
	        }
	        // All good
	        return true;
	    }	    
		
	}
	
	/**
	 * A single invalid character vetoes the whole paste. This method never sets doit to true.
	 */
	public void checkPastedData(char localisedDecimalPoint, KeyEvent keyEvent) {
		// Is there anything in the clipboard
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable clipData = clipboard.getContents(clipboard);
        // An empty clipboard or non-text data leaves the key event unchanged.
        if (clipData != null) {
            // Is it string data e.g text
            if (clipData.isDataFlavorSupported(DataFlavor.stringFlavor)) {                
                try {
                    String pastedData = (String) clipData.getTransferData(DataFlavor.stringFlavor);
                    // Loop through all the pasted data
                    char[] chars = pastedData.toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        boolean ok = checkCharacter(chars[i], keyEvent, localisedDecimalPoint, ((Text) keyEvent.widget).getText() + pastedData.substring(0, i), true);
                        if (!ok) {
                            keyEvent.doit = false;
                        }
                    }
                }
                catch (UnsupportedFlavorException e) {
					// A failed read leaves doit as it was.
					ExceptionLogger.logException(e);
					if (getLogger().isDebugEnabled()) {
						getLogger().debug(e); // Log it if debug in on
					}
                }
                catch (IOException e) {
					ExceptionLogger.logException(e);
					if (getLogger().isDebugEnabled()) {
						getLogger().debug(e); // Log it if debug in on
					}
                }
            }
        }
		
	}
 
 
	/**
	 * Validate the number of digits in the string.
	 */
	public boolean checkDigitCount(String contents, char localisedDecimalPoint, KeyEvent keyEvent, int maxDigit) {
		// Only digits are counted, so a minus sign or separator in the text does not use up the
		// limit.
		if (_maxWholeNos != -1) {
			int count = 0;
			for (int i = 0; i < contents.length(); i++) {
				char character = contents.charAt(i);
				if (Character.isDigit(character)) {
					count++;
				}
			}
			if (count > maxDigit) {
				// The decimal separator may still be typed at the limit.
				if (keyEvent.character != localisedDecimalPoint) {
					// The character is replaced by backspace as well as vetoed.
					keyEvent.character = '\b';
					keyEvent.doit = false;
					return false;
				}
			}
		}
		keyEvent.doit = true;
		return true;
	}
 
 
	/**
	 * Validate the number of digits before the decimal point in the string.
	 */
	public boolean checkDecimalDigitLimit(String contents,
			char localisedDecimalPoint, KeyEvent keyEvent, Text t) {
		// Get the index of the decimal point.
		int indexDec = contents.indexOf(localisedDecimalPoint);
		// Check if digit before decimal point exists.
		if (indexDec != 0) {
			// Get all characters before decimal points as substring
			String numsBeforeDecimal = contents.substring(0, indexDec);
			// If caret position (curser position) is after decimal point then
			// allow to enter digits.
			if (t.getCaretPosition() > indexDec) {
				// Digits after the separator are not limited.
				keyEvent.doit = true;
				return true;
			} else if (t.getCaretPosition() <= indexDec) {
				// If caret position(cursor position) is before decimal point check
				// for digit count.
				int maxNumsBeforeDecimal = _maxWholeNos - 1;
				// Check the digit count of the part before the decimal point.
				checkDigitCount(numsBeforeDecimal, localisedDecimalPoint, keyEvent,
						maxNumsBeforeDecimal);
			}
		}
		// Else allow user to enter digits before decimal point.
		keyEvent.doit = true;
		return true;
	}

	/**
	 * @return Returns the Logger, creates if required
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(NumberOnlyListener.class);
		}
		return _logger ;
	}
 
}
