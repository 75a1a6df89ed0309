/*
 * Gathers the subscript checks of an instance; createInstance turns them into an InstanceElement
 * whose postfix indexes by each subscript in order and which carries the same checks.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

import java.util.LinkedList;
import java.util.List;

public class SubscriptElement {
	
	LinkedList<Subscript> checks = new LinkedList<Subscript>();
	
	LinkedList<Subscript> extraChecks = new LinkedList<Subscript>();
	
	public boolean requiresCheck()
	{
		return (!checks.isEmpty());
	}
	
	public void addCheck(PSubrange subrange, InstanceElement subscript, boolean constant)
	{
		checks.add(new Subscript(subrange,subscript,constant));
	}

	public void addCheck(SubscriptElement el)
	{
		checks.addAll(el.getCheck());	
	}

	public void addCheck(List<Subscript> el)
	{
		checks.addAll(el);	
	}

	/**
	 * Returns a new list with checks first, then extraChecks, so changing it leaves both
	 * untouched.
	 */
	public List<Subscript> getAllChecks()
	{
		LinkedList<Subscript> l = new LinkedList<Subscript>();
		
		l.addAll(checks);
		
		l.addAll(extraChecks);
		
		return l;
	}
	
	public List<Subscript> getCheck() {
		return checks;
	}	
	
	/**
	 * For subscripts i and j the postfix becomes "[i][j]", each part being that subscript's pre
	 * plus post.
	 */
	public InstanceElement createInstance()
	{
		final InstanceElement instancePart = new InstanceElement("","");
		
		for(Subscript c : checks)
		{
			instancePart.setPost(instancePart.getPost() + "[" + c.getSubscript().getAsUniqueString() + "]");
		}
		
		instancePart.addCheck(this);
		
		return instancePart;
	}

}
