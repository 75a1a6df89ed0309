package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * Listener which checks data entered in text fields for digits.  It allows negative numbers to be entered if 
 * _allowNegative is true and allows decimal point to be entered if _allowDecimal is true.
 * Cut and Paste are allowed.  Negative character must be first character.  
 */
public class NumberOnlyListener extends KeyAdapter {
	private static Logger _logger = null;
	private boolean _allowNegative = false;
	private boolean _allowDecimal = true;
	private DecimalFormat _decimalFormat;
	private int _maxWholeNos;
	private boolean _checkForMaxDigits;
	
	/**
	 * Constructor which defaults to allow decimal point, but no negative numbers
	 */
	public NumberOnlyListener() {
	}	
	/**
	 * Constructor which allows decimal point unless allowDecimal is 0, but no negative numbers
	 */
	public NumberOnlyListener(int allowDecimal) {
		if( allowDecimal == 0 ){
			_allowDecimal = false;
		}
	}
	
	/**
	 * Constructor which allows decimal point, and negative numbers if true
	 */
	public NumberOnlyListener(boolean allowNegatives) {
		_allowNegative = allowNegatives;
		_allowDecimal = true;
	}
	
	/**
	 * Constructor which allows decimal point if true, and negative numbers if true.
	 */	
	public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal) {
		_allowNegative = allowNegatives;
		_allowDecimal = allowDecimal;
	}
	
	/**
	 * Constructor which allows decimal point if true, and negative numbers if true.
	 */	
	public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal, DecimalFormat decimalFormat) {
		_allowNegative = allowNegatives;
		_allowDecimal = allowDecimal;
		_decimalFormat = decimalFormat;
	}
	
	/**
	 * Constructor which allows decimal point if true, and negative numbers if true.
	 */	
	public NumberOnlyListener(boolean allowNegatives, boolean allowDecimal, DecimalFormat decimalFormat, int maxWholeNos,boolean checkForMaxDigits) {
		_allowNegative = allowNegatives;
		_allowDecimal = allowDecimal;
		_decimalFormat = decimalFormat;
		_maxWholeNos = maxWholeNos;
		_checkForMaxDigits = checkForMaxDigits;
	}
	
	/**
	 * Event handler which is called if a key is pressed.  
	 * @param keyEvent  The key event corresponding to the key just pressed.
	 */
	public void keyPressed(KeyEvent keyEvent) {
		
		// Without a supplied DecimalFormat, the separator comes from the default locale, so "," is
		// the decimal point under a German locale.
		NumberFormat nf = NumberFormat.getNumberInstance();
		DecimalFormat df = (DecimalFormat)nf;
		DecimalFormatSymbols dfs;
		char localisedDecimalPoint;
		
		if(_decimalFormat!=null) {
			df=_decimalFormat;	
		}
		dfs = df.getDecimalFormatSymbols();
		localisedDecimalPoint = dfs.getDecimalSeparator();
		
		Text t = (Text)keyEvent.widget;
		String contents = t.getText();
		// Digit limits apply only to typed keys with no selected text, since replacing a selection
		// does not add to the digit count.
		if (_checkForMaxDigits) {
			if (contents.indexOf(localisedDecimalPoint)!=-1) {
				if (t.getSelectionText().equals("")) {
					keyEvent.doit = checkDecimalDigitLimit(contents,localisedDecimalPoint,keyEvent, t);
				}
			}
			else if (contents.indexOf(localisedDecimalPoint)==-1) {
				if (t.getSelectionText().equals("")) {
					keyEvent.doit = checkDigitCount(contents,localisedDecimalPoint,keyEvent,_maxWholeNos-1);
				}	
			}
		}		
		
		// The state mask must be exactly CONTROL; 118 and 86 are 'v' and 'V'. A paste skips
		// checkCharacter for the V key itself.
		if(keyEvent.stateMask == SWT.CONTROL && (keyEvent.keyCode == 118 || keyEvent.keyCode == 86)) {
			checkPastedData(localisedDecimalPoint, keyEvent);	
		}
		else {
			boolean ok = checkCharacter(keyEvent.character,keyEvent,localisedDecimalPoint,contents,false);
			keyEvent.doit = ok;		
		}
	}
	
	public boolean checkDigitCount(String contents,char localisedDecimalPoint,KeyEvent keyEvent,int maxDigit) {
		// A _maxWholeNos of -1 turns the limit off.
		if (_maxWholeNos!=-1) {
			char character;
			int count = 0;
			for (int i=0;i<contents.length();i++) {
				character = contents.charAt(i);
				if (Character.isDigit(character)) {
					count+=1;
				}
			}
			// count > maxDigit with maxDigit = _maxWholeNos-1 blocks once _maxWholeNos digits
			// exist. For example, with 3 the text "12" still accepts a key and "123" does not. The
			// decimal point stays allowed.
			if (count>maxDigit) {
				if (keyEvent.character!=localisedDecimalPoint) {
					// Setting character to BS makes the checkCharacter call that keyPressed runs
					// afterwards see a non-digit; that call overwrites doit.
					keyEvent.character = SWT.BS;
					keyEvent.doit = false;
					return false;
				}
			}
		}
		keyEvent.doit = true;
		return true;
	}
	
	/**
	 * Gets the logger for the NumberOnlyListener
	 * @return	the instance of the NumberOnlyListener._logger
	 */
	public static Logger getLogger(){
		// The logger is created lazily on first use and then reused by all instances.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(NumberOnlyListener.class);
		}
		return _logger;
	}
	
	/**
	 * check each character for validity as it is typed
	 * 
	 * @param character
	 * @param keyEvent
	 * 
	 * @return boolean
	 * 
	 */
	private boolean checkCharacter(char character,KeyEvent keyEvent,char localisedDecimalPoint,String contents,boolean pasted) {
		
		if ( ! _allowDecimal ) {
			localisedDecimalPoint = '\uffff';		// no decimal point is accepted
		}

		// if character is not numeric AND not <backspace> AND not <delete> AND NOT <cursor left>/<cursor right> AND NOT (<ctrl> AND not pasted) AND is not allowed decimal point 
		if (!Character.isDigit(character) && 
			keyEvent.keyCode != SWT.BS && 
			keyEvent.keyCode != SWT.DEL && 
			keyEvent.keyCode != SWT.ARROW_LEFT  && 
			keyEvent.keyCode != SWT.ARROW_RIGHT && 
			!(
				keyEvent.stateMask == SWT.CONTROL && 
				pasted == false 
			) &&
			character != localisedDecimalPoint
		) 
		{
			if( _allowNegative == true ){
				// a minus sign is only accepted in position 0
				Text t = (Text) keyEvent.widget;
				// 45 is '-'. The minus is accepted only at caret position 0, and only if the
				// text does not already start with one that stays.
				if( (keyEvent.keyCode == SWT.KEYPAD_SUBTRACT || keyEvent.keyCode == 45) && t.getCaretPosition() == 0
						&& ( !contents.startsWith("-") || t.getSelectionCount() > 0 ) ){
					return true;
				}
			}
			return false;
		}
		
		if( character == localisedDecimalPoint ) {
			if( contents.indexOf( localisedDecimalPoint ) != -1 ){		// decimal point already present
				return false;
			}
		}
		
		return true;		// everything fine
	}
	
	/**
	 * check all characters in the clip board for validity
	 * 
	 * @param localisedDecimalPoint
	 * @param keyEvent
	 * 
	 */
	public void checkPastedData(char localisedDecimalPoint,KeyEvent keyEvent) {
		
		// ctrl and v pressed together --> paste
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable clipData = clipboard.getContents( clipboard );
		if( clipData != null ) {
			if( clipData.isDataFlavorSupported( DataFlavor.stringFlavor )) {
				
				String pastedData = null;
				
				try {
					pastedData = (String) clipData.getTransferData( DataFlavor.stringFlavor );
					char[] chars = pastedData.toCharArray();
					
					// Each pasted character is checked, and a single rejected character cancels
					// the whole paste.
					for (int i=0; i<chars.length;i++) {
						boolean ok = checkCharacter(chars[i],keyEvent,localisedDecimalPoint,((Text) keyEvent.widget).getText() + pastedData.substring(0, i),true);
						if (ok == false) {
							 keyEvent.doit = false;
						}
					}							
				}
				catch( UnsupportedFlavorException unsupportedFlavorException ) {
					ExceptionLogger.logException(unsupportedFlavorException);
					if( getLogger().isDebugEnabled() ) {
						getLogger().debug(unsupportedFlavorException);
					}						
				}
				catch( IOException io_exception_l ) {
					ExceptionLogger.logException(io_exception_l);
					if( getLogger().isDebugEnabled() ) {
						getLogger().debug(io_exception_l);
					}						
				}
			}
		}
		return;
	}

	public boolean checkDecimalDigitLimit(String contents,char localisedDecimalPoint,KeyEvent keyEvent,Text t) {
		int indexDec = contents.indexOf(localisedDecimalPoint);
		// A decimal point at index 0 leaves no whole-number digits to count.
		if (indexDec != 0) {								//not the first character
			String numsBeforeDecimal = contents.substring(0,indexDec);
			// Typing after the decimal point is never limited here; only digits before it are
			// counted.
			if (t.getCaretPosition()>indexDec) {
				keyEvent.doit = true;
				return true;
			}
			else if (t.getCaretPosition() <= indexDec) {
				int maxNumsBeforeDecimal = _maxWholeNos-1;
				// The return value is ignored here. A rejection still takes effect because
				// checkDigitCount rewrites keyEvent.character to BS.
				checkDigitCount(numsBeforeDecimal, localisedDecimalPoint, keyEvent, maxNumsBeforeDecimal);
			}
		}
		// This doit is overwritten again in keyPressed by checkCharacter.
		keyEvent.doit = true;
		return true;
	}
}
