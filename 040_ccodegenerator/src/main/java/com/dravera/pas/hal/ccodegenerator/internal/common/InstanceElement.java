package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;

import java.util.List;

/**
 * The <code>InstanceElement</code> allows to express an IEC language instance of a variable/datatype <br> 
 * PRE/POST is used to parse an instance like <code>aArray[bVal,42.cR]</code> into <br>
 * <code>
 * 		pre  = "aArray[bVal,42 \" 
 * </code>
 * and <br>
 * <code>
 * 	   post = "].cR"
 * </code>
 * The sound interpretation of an instance happens in the <code>mapping</code> package.
 *
 */
public class InstanceElement {
	
	/**
	 * Marks the placeholder (%...%) of the shared variable <i><code>VALUE</code>/<code>MASK</code></i>
	 */
	public static final String VALUE_OR_MASK_PLACEHOLDER = "%VALUE__OR__MASK%";
	
	/*
	 * The post and pre markers
	 */
	private String post = "";
	/**
	 * Both parts start empty, so the unique string is "" until set.
	 */
	private String pre = "";
	
	/*
	 * Additional subscripts
	 */
	SubscriptElement subscripts = new SubscriptElement();

	/**
	 * Constructs an instance with the prefix <code>prefix</code> and the postfix <code>postfix</code>
	 * @param prefix The prefix
	 * @param postfix The postfix 
	 */
	public InstanceElement (String prefix, String postfix)
	{
		post = postfix;
		pre= prefix;
	}
	
	
	public void setPost(String post) {
		this.post = post;
	}

	public String getPost() {
		return post;
	}

	public String getPre() {
		return pre;
	}

	public void setPre(String pre) {
		this.pre = pre;
	}
	
	/**
	 * Wraps <code>element</code> with this instance's prefix and postfix and passes on its checks
	 * @param element
	 */
	public void mergeInstance(InstanceElement element)
	{
		// This instance becomes the outer wrapper: pre "a[" / post "]" around pre "b" / post ".c"
		// gives "a[b" / ".c]". Element also receives this instance's checks, while this instance
		// is left unchanged.
		element.setPre(pre + element.getPre());
		element.setPost(element.getPost() + post);
		element.addCheck(subscripts);
	}
	
	public List<Subscript> getCheck() {
		return subscripts.getCheck();
	}

	public void addCheck(SubscriptElement subscripts) {
		this.subscripts.addCheck(subscripts);
	}
	
	/*
	 * A unique string representation of this instance
	 */
	public String getAsUniqueString()
	{
		// E.g. pre "aArray[bVal,42" and post "].cR" give "aArray[bVal,42].cR".
		return pre + post;
	}
	
	@Override
	public String toString()
	{
		return "PRE: " + pre + " - POST: " + post;
	}
	
	/**
	 * Fills in the value or the mask depending on the <code>SharedVariablesElement</code>
	 * @param flags The element to determine the actual instance.
	 * @return A copy of the <code>InstanceElement</code> - not the one you started with....
	 */
	public InstanceElement replaceMaskValuePlaceholder(SharedVariablesElement flags)
	{
		// The copy starts with an empty check list; only pre and post are carried over.
		InstanceElement ie = new InstanceElement(this.getPre(),this.getPost());
		
		// replaceAll uses flags.get() as a replacement string, so any '$' or '\' in it is
		// interpreted rather than copied.
		ie.setPre(this.getPre().replaceAll(VALUE_OR_MASK_PLACEHOLDER,flags.get()));
		ie.setPost(this.getPost().replaceAll(VALUE_OR_MASK_PLACEHOLDER,flags.get()));
		
		return ie;
	}
	
	/**
	 * Determines the as mask representation of this <code>InstanceElement</code>
	 * @return A unique string representation taking the <code>SharedVariablesElement.MASK</code> into account.
	 */
	public String getAsMask()
	{
		return replaceMaskValuePlaceholder(SharedVariablesElement.MASK).getAsUniqueString();
	}

	/**
	 * Determines the as value representation of this <code>InstanceElement</code>
	 * @return A unique string representation taking the <code>SharedVariablesElement.VALUE</code> into account.
	 */
	public String getAsValue()
	{
		return replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString();
	}
}
