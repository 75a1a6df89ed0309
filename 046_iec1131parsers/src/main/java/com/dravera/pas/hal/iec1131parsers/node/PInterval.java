package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Interval made of an optional sign plus day, daytime and millisecond parts, each owned by this
 * node.
 */
public abstract class PInterval extends TextNode {
	public PInterval() {
		// Constructor
	}
	
	protected TTkMinus sign;
	
	public TTkMinus getSign() {
		return this.sign;
	}
	
	/**
	 * Null detaches the current sign. A non-null sign is first removed from its old parent.
	 */
	public void setSign(TTkMinus sign) {
		if(this.sign != null) {
			this.sign.setParent(null);
		}
		
		if(sign != null) {
			if(sign.parent() != null){
				sign.parent().removeChild(sign);
			}
			sign.setParent(this);
		}
		this.sign = sign;
	}
	
	protected PDays days;
	
	public PDays getDays() {
		return this.days;
	}
	
	/**
	 * Each part setter follows the same pattern: detach the old child, then reparent the new one.
	 */
	public void setDays(PDays days) {
		if(this.days != null) {
			this.days.setParent(null);
		}
		
		if(days != null) {
			if(days.parent() != null){
				days.parent().removeChild(days);
			}
			days.setParent(this);
		}
		this.days = days;
	}
	
	protected PDaytime daytime;
	
	public PDaytime getDaytime() {
		return this.daytime;
	}
	
	public void setDaytime(PDaytime daytime) {
		if(this.daytime != null) {
			this.daytime.setParent(null);
		}
		
		if(daytime != null) {
			if(daytime.parent() != null){
				daytime.parent().removeChild(daytime);
			}
			daytime.setParent(this);
		}
		this.daytime = daytime;
	}
	
	protected PMillisecs millisecs;
	
	public PMillisecs getMillisecs() {
		return this.millisecs;
	}
	
	public void setMillisecs(PMillisecs millisecs) {
		if(this.millisecs != null) {
			this.millisecs.setParent(null);
		}
		
		if(millisecs != null) {
			if(millisecs.parent() != null){
				millisecs.parent().removeChild(millisecs);
			}
			millisecs.setParent(this);
		}
		this.millisecs = millisecs;
	}
}
