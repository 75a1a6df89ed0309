/*
 * Abstract interval node with four optional children: a minus token, days, daytime and
 * milliseconds. Each setter unparents the child it replaces, calls removeChild on the incoming
 * node's previous parent, then parents that node here. Null clears the part.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PInterval extends TextNode {
	public PInterval() {
		// Constructor
	}
	
	protected TTkMinus _sign_;
	
	public TTkMinus getSign() {
		return this._sign_;
	}
	
	/**
	 * Setting the same sign token again unparents it, then finds no parent to remove it from and
	 * attaches it back here.
	 */
	public void setSign(TTkMinus sign) {
		if(this._sign_ != null) {
			this._sign_.setParent(null);
		}
		
		if(sign != null) {
			if(sign.parent() != null){
				sign.parent().removeChild(sign);
			}
			sign.setParent(this);
		}
		this._sign_ = sign;
	}
	
	protected PDays _days_;
	
	public PDays getDays() {
		return this._days_;
	}
	
	public void setDays(PDays days) {
		if(this._days_ != null) {
			this._days_.setParent(null);
		}
		
		if(days != null) {
			if(days.parent() != null){
				days.parent().removeChild(days);
			}
			days.setParent(this);
		}
		this._days_ = days;
	}
	
	protected PDaytime _daytime_;
	
	public PDaytime getDaytime() {
		return this._daytime_;
	}
	
	public void setDaytime(PDaytime daytime) {
		if(this._daytime_ != null) {
			this._daytime_.setParent(null);
		}
		
		if(daytime != null) {
			if(daytime.parent() != null){
				daytime.parent().removeChild(daytime);
			}
			daytime.setParent(this);
		}
		this._daytime_ = daytime;
	}
	
	protected PMillisecs _millisecs_;
	
	public PMillisecs getMillisecs() {
		return this._millisecs_;
	}
	
	public void setMillisecs(PMillisecs millisecs) {
		if(this._millisecs_ != null) {
			this._millisecs_.setParent(null);
		}
		
		if(millisecs != null) {
			if(millisecs.parent() != null){
				millisecs.parent().removeChild(millisecs);
			}
			millisecs.setParent(this);
		}
		this._millisecs_ = millisecs;
	}
}
