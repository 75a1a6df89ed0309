package com.dravera.ssp.xmlmodel.safetyloop.common;

/**
 * A data flow comparer whose endianess, alignment, channel and loop subtype are set before
 * comparing.
 */
public interface ConfigurableDataFlow extends ISafetyloopDF
	{
		/**
		 * Adds parameters to be used during the generation of the XML Config and comparision.<br>
		 * 
		 * @param endianess used in <code>SSP_ENDIAN</code>
		 * @param alignment used in <code>SSP_ENDIAN</code>
		 * @param channel used in <code>statusList</code> attribute <code>channelID</code>
		 * @param loopSubType the name used in the <code>applLoopType</code> attribute <code>MEM2</code> is an example 
		 * 
		 */
		void configure(int endianess, int alignment, int channel, String loopSubType);		
	}
