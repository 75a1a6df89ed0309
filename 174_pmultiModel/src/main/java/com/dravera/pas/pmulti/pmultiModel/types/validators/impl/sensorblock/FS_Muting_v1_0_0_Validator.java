/*
 * Validates muting block parameters through one shared instance. Fixed domains are registered once
 * in the constructor. SimultaneityTime gets no fixed domain; instead an override checks it against
 * a range chosen from another attribute of the block being edited. Every other parameter name is
 * passed on to the base class check, and both results arrive as an Eclipse MultiStatus.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerInterval;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.IntegerSet;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * The Class FS_Muting_v1_0_0_Validator.
 */
public class FS_Muting_v1_0_0_Validator extends SensorBlockValidator
{
	/**
	 * Range applied when the SimultaneityTime_monitoring attribute parses as true;
	 * SIM_TIME_RANGE_2 below applies otherwise.
	 */
	private static final IntegerInterval SIM_TIME_RANGE_1 = new IntegerInterval(0, 30);
	private static final IntegerInterval SIM_TIME_RANGE_2 = new IntegerInterval(0, 3);
	
	private static final FS_Muting_v1_0_0_Validator INSTANCE = new FS_Muting_v1_0_0_Validator();
	
	/* (non-Javadoc)
	 * Initializes all domain validators.
	 */
	private FS_Muting_v1_0_0_Validator()
	{
		setParameterDomain("MutingMode", new IntegerSet(1,2,3));
		setParameterDomain("MutingEndMode", getBooleanDomain());
		setParameterDomain("InterruptionTime", new IntegerInterval(0,2));
		setParameterDomain("MutingLampCheck", getBooleanDomain());
		setParameterDomain("MutingTime", new IntegerInterval(0,900));
	}
	
	/**
	 * Returns the shared instance of this validator.
	 * 
	 * @return the instance
	 */
	public static FS_Muting_v1_0_0_Validator getInstance_2()
	{
		return INSTANCE;
	}
	
	@Override
	public IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value)
	{
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		// SimultaneityTime is checked here rather than by the base class, because its allowed
		// range is not fixed.
		if (name.equals("SimultaneityTime"))
		{
			if (!getSimultaneityTimeRange(block).contains(value))
			{
				// Merging an error child raises the OK multi-status to error severity. For
				// example, with monitoring off, a value of 5 lies outside 0 to 3 and yields
				// RANGE_ERROR.
				status.merge(StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.RANGE_ERROR));	
			}	
		}
		else
		{
			// The base class result is merged, so its severity and children carry over into the
			// returned status.
			status.merge(super.validateUpdateParameterPointValue(block, name, value));
		}
		
		return status;
	}
	
	private IntegerInterval getSimultaneityTimeRange(AbstractBlock block)
	{
		final Map.Entry<String, String> simTimeMonitoring = getAttribute(block, "SimultaneityTime_monitoring", true);
		// Boolean.parseBoolean yields true only for "true" in any letter case. A null or any other
		// text therefore selects the narrow range 0 to 3.
		final boolean withSimTimeMonitoring = Boolean.parseBoolean(simTimeMonitoring.getValue());
		
		if (withSimTimeMonitoring)
		{
			return SIM_TIME_RANGE_1;
		}
		else
		{
			return SIM_TIME_RANGE_2;
		}
	}
	
	/* (non-Javadoc)
	 * Returns the specialized instance via utility method.
	 */
    public static SensorBlockValidator getInstance()  
    {
        return getInstance_2();
    }
}
