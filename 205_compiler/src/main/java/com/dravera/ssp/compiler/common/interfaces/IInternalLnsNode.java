/*
 * Extends ILnsNode with the mutable side a compiler pass works on: reference name, delete flag,
 * element counts as IRange arrays, array type, protection, start offset, dynamic flag and data,
 * and access information, plus walker entry.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsArrayType;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsDynamicData;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

public interface IInternalLnsNode extends ILnsNode
{
	public String getReferenceName();
	public void setReferenceName(String refName);
	public void setDeleteFlag(boolean deleteFlag);
	public boolean getDeleteFlag();
	public void setCount(IRange[] valueCount);
	public void setArrayType(ILnsArrayType value);
	public boolean isProtected();
	public void setProtected(boolean isProtected);
	public long getStartOffset();
	public void setStartOffset(long startOffset);
	/**
	 * ILnsWalker offers one traverse method per concrete Lns node class, which this entry point
	 * can hand the node to.
	 */
	public void acceptWalker(ILnsWalker lnsWalker);
	public void setDynamic(boolean isDynamic);
	public void setDynamicData(ILnsDynamicData dynamicData);
	public void setAccessInformation(IAccessInformation accessRights);
}
