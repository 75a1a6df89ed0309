/*
 * Sums the parts of a parsed time literal into one integer as a depth-first walk reaches each day,
 * hour, minute, second and millisecond node. Each whole part is multiplied by its unit constant
 * from TimeAndDateTypeContants. A fractional part is read as a decimal fraction of the same unit
 * and truncated before it is added. The total lives in one field that starts at zero and is never
 * reset, so an instance serves one literal and getValue is read after the walk.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.types.TimeAndDateTypeContants;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TimeLiteralValueInMSGetter extends DepthFirstAdapter
{

	protected BigInteger accumulatedValue = new BigInteger("0");

	@Override
	public void caseADays(final ADays node)
	{
		accumulatedValue = accumulatedValue.add((new BigInteger(node.getDay().getText()).multiply(TimeAndDateTypeContants.MSECS_PER_DAY)));

		if(node.getFractionalPart() != null)
		{
			final BigDecimal days = new BigDecimal(TimeAndDateTypeContants.MSECS_PER_DAY);
			// The digits after the point become a fraction by prefixing "0.", so text 5 gives 0.5
			// of a day and text 25 gives 0.25. toBigInteger then drops any remainder below one
			// unit rather than rounding it.
			accumulatedValue = accumulatedValue.add((new BigDecimal("0." + node.getFractionalPart().getText()).multiply(days).toBigInteger()));
		}
		// Calling the superclass case keeps the default in/out hooks and child traversal running
		// after this node's value has been added.
		super.caseADays(node);
	}

	@Override
	public void caseAHours(final AHours node)
	{
		accumulatedValue = accumulatedValue.add((new BigInteger(node.getHour().getText()).multiply(TimeAndDateTypeContants.MSECS_PER_HOUR)));

		if(node.getFractionalPart() != null)
		{
			final BigDecimal hours = new BigDecimal(TimeAndDateTypeContants.MSECS_PER_HOUR);
			accumulatedValue = accumulatedValue.add((new BigDecimal("0." + node.getFractionalPart().getText()).multiply(hours).toBigInteger()));
		}
		super.caseAHours(node);
	}

	@Override
	public void caseAMinutes(final AMinutes node)
	{
		accumulatedValue = accumulatedValue.add((new BigInteger(node.getMin().getText()).multiply(TimeAndDateTypeContants.MSECS_PER_MINUTE)));

		if(node.getFractionalPart() != null)
		{
			final BigDecimal min = new BigDecimal(TimeAndDateTypeContants.MSECS_PER_MINUTE);
			accumulatedValue = accumulatedValue.add((new BigDecimal("0." + node.getFractionalPart().getText()).multiply(min).toBigInteger()));
		}
		super.caseAMinutes(node);
	}

	@Override
	public void caseASeconds(final ASeconds node)
	{
		accumulatedValue = accumulatedValue.add((new BigInteger(node.getSec().getText()).multiply(TimeAndDateTypeContants.MSECS_PER_SEC)));

		if(node.getFractionalPart() != null)
		{
			final BigDecimal sec = new BigDecimal(TimeAndDateTypeContants.MSECS_PER_SEC);
			accumulatedValue = accumulatedValue.add((new BigDecimal("0." + node.getFractionalPart().getText()).multiply(sec).toBigInteger()));
		}
		super.caseASeconds(node);
	}

	@Override
	public void caseAMillisecs(final AMillisecs node)
	{
		// Unlike the other cases, the whole part here is scaled by MICROSECS_PER_MSEC rather than
		// by an MSECS constant.
		accumulatedValue = accumulatedValue.add(
				(new BigInteger(node.getMillisec().getText()).multiply(TimeAndDateTypeContants.MICROSECS_PER_MSEC)));

		if(node.getFractionalPart() != null)
		{
			final BigDecimal msec = new BigDecimal(TimeAndDateTypeContants.MICROSECS_PER_MSEC);
			accumulatedValue = accumulatedValue.add((new BigDecimal("0." + node.getFractionalPart().getText()).multiply(msec).toBigInteger()));
		}
		super.caseAMillisecs(node);
	}

	public BigInteger getValue()
	{
		return accumulatedValue;
	}

}
