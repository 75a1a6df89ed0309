/*
 * Walks a parsed subrange declaration and records its base integer type label together with its
 * upper and lower bounds as BigInteger values. Each overridden case method handles one signed,
 * unsigned or SAFE integer subrange node kind. It sets the label and passes the subrange's two
 * bound constants to setBounds, which evaluates them through LiteralValueGetter. The three fields
 * keep the last values written, so the getters should be read after the tree has been applied.
 * They stay null when no matching node was visited.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;

import java.math.BigInteger;

public class ITSubrangeTypeDisplayer extends DepthFirstAdapter
{
	private String _type;
	
	/**
	 * Both bounds start null and stay null unless setBounds obtains a numeric value for the
	 * matching constant.
	 */
	private BigInteger _upperBound;
	
	private BigInteger _lowerBound;
	
	@Override
	public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
	{
		_type = "DINT";
		// Requires getSubrange() to be non-null, or the chained calls throw NullPointerException.
		// The upper bound is passed first to match setBounds's parameter order; swapping the
		// arguments would store each bound in the other field.
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
	{
		_type = "INT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
	{
		_type = "LINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
	{
		_type = "SINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
	{
		_type = "UDINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
	{
		_type = "UINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
	{
		_type = "ULINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
	{
		_type = "USINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}

	@Override
	public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
	{
		// Safe subranges share the same bound handling; only the label gains the SAFE prefix.
		_type = "SAFEDINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
	{
		_type = "SAFEINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
	{
		_type = "SAFELINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
	{
		_type = "SAFESINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
	{
		_type = "SAFEUDINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
	{
		_type = "SAFEUINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
	{
		_type = "SAFEULINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	@Override
	public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
	{
		_type = "SAFEUSINT";
		setBounds(node.getSubrange().getUpperBound(), node.getSubrange().getLowerBound());
	}
	
	/**
	 * Evaluates both constants with the same getter instance, upper first and lower second, and
	 * reads the result right after each apply. For example, if the getter yields 100 for the upper
	 * constant and 0 for the lower, the fields end as 100 and 0. A null result leaves the
	 * corresponding field untouched, so a bound that gives no numeric value keeps its previous
	 * value, which is null on a fresh instance.
	 */
	private void setBounds(PConstant upperConstant, PConstant lowerConstant)
	{
		LiteralValueGetter getter = new LiteralValueGetter();
		upperConstant.apply(getter);
		if(getter.getLiteralNumericValue() != null)
		{
			_upperBound = getter.getLiteralNumericValue();
		}
		lowerConstant.apply(getter);
		if(getter.getLiteralNumericValue() != null)
		{
			_lowerBound = getter.getLiteralNumericValue();
		}
	}
	
	/**
	 * Returns null when no matching subrange was visited or its lower constant gave no numeric
	 * value.
	 */
	public BigInteger getLowerBound()
	{
		return _lowerBound;
	}
	
	public BigInteger getUpperBound()
	{
		return _upperBound;
	}
	
	/**
	 * Returns the label of the last matching subrange visited, or null if none was.
	 */
	public String getType()
	{
		return _type;
	}
}
