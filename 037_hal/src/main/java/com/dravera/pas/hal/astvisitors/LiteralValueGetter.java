package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * This class will find a number from a literal value. It handles literals <code>ABinaryNumericLiteral, AHexNumericLiteral, AOctalNumericLiteral, ASignedNumericLiteral</code>. Values of <code>ARealNumericLiteral</code> instances are stored separately.
 * @see #getLiteralRealValue()
 */
public class LiteralValueGetter extends DepthFirstAdapter{

	/**
	 * Stores the latest numeric value that is stored in literal node
	 */
	private BigInteger _numericValue;
	
	/**
	 * Stores the latest real value that is stored in a literal node
	 */
	private BigDecimal _realValue;
	private final static Pattern pat = Pattern.compile("_");
	private final static String empty = "";
	
	/**
	 * Use this function to reset old data. This has to be called once a parsing is finished.
	 */
	public void reset(){
		// Both getters return null after this until another literal is visited. Without it, a
		// value from an earlier literal would still be returned.
		_numericValue = null;
		_realValue = null;
	}

	/**
	 * Get the last found numeric value in literal.
	 * @return BigInteger format value
	 * @see #reset()
	 */
	public BigInteger getLiteralNumericValue(){
		return _numericValue;
	}

	/**
	 * Get the real value of constants that are initialised in real format
	 * @return BigDecimal value
	 */
	public BigDecimal getLiteralRealValue(){
	    return _realValue;
	}

	/**
	 * This method gets binary value
	 * @param elem ABinaryNumericLiteral
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseABinaryNumericLiteral(com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral)
	 */
	@Override
	public void caseABinaryNumericLiteral(ABinaryNumericLiteral elem)	{
	    // The literal text is read in base 2, so "101" gives 5. Unlike the signed and real cases,
	    // a NumberFormatException is not caught here.
	    _numericValue = new BigInteger(pat.matcher(elem.getValue().getText()).replaceAll(empty),2);
	}

	/**
	 * This method will get the hex value for current nodes
	 * @param elem AHexNumericLiteral
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAHexNumericLiteral(com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral)
	 */
	@Override
	public void caseAHexNumericLiteral(AHexNumericLiteral elem){
	    // Base 16, so "FF" gives 255.
	    _numericValue = new BigInteger(pat.matcher(elem.getValue().getText()).replaceAll(empty),16);
	}

	/**
	 * This method will get the octal values for current nodes
	 * @param elem AOctalNumericLiteral
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAOctalNumericLiteral(com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral)
	 */
	@Override
	public void caseAOctalNumericLiteral(AOctalNumericLiteral elem){
	    // Base 8, so "17" gives 15.
	    _numericValue = new BigInteger(pat.matcher(elem.getValue().getText()).replaceAll(empty),8);
	}

	/**
	 * This method will get the real value in format of BigDecimal class.
	 * @param elem ARealNumericLiteral
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseARealNumericLiteral(com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral)
	 */
	@Override
	public void caseARealNumericLiteral(ARealNumericLiteral elem)
	{
		String enritasis = Utilities.getCompleteRealLiteral(elem);
		try{
			// If parsing fails, _realValue keeps its previous content, which is null after
			// reset().
			_realValue = new BigDecimal(enritasis);
		}
		catch(NumberFormatException ex){
			// ignore;
		}
	}

	/**
	 * This method will get the signed value for current nodes 
	 * @param elem ASignedNumericLiteral
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseASignedNumericLiteral(com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral)
	 */
	@Override
	public void caseASignedNumericLiteral(ASignedNumericLiteral elem){
		String step3 = pat.matcher(elem.getValue().getText()).replaceAll(empty);
		try{
			// If parsing fails, _numericValue keeps whatever it held before.
			_numericValue = new BigInteger(step3,10);
		}
		catch(NumberFormatException ex){
			// ignore
		}
		// Any sign token negates the parsed value, whichever sign it is. The value text itself
		// carries only digits, so "42" with a sign becomes -42.
		if(elem.getSign()!=null){
			String step2 = elem.getValue().getText();
			_numericValue = _numericValue.negate();
		}
	}
}
