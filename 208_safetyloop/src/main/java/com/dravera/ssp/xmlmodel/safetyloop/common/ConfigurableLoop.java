package com.dravera.ssp.xmlmodel.safetyloop.common;

/**
 * A loop comparer whose endianess, alignment, channel and subtype are set before compare is
 * called.
 */
public interface ConfigurableLoop extends ISafetyloop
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
