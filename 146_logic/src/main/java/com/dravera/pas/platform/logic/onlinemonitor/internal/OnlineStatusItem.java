/*
 * Holds one status bar entry (icon type, label text and tooltip), set once in the constructor and
 * returned unchanged by the getters.
 */
package com.dravera.pas.platform.logic.onlinemonitor.internal;

import com.dravera.pas.platform.logic.onlinemonitor.IOnlineStatusItem;

public class OnlineStatusItem implements IOnlineStatusItem
{
    private String _text;
	private IconType _iconType;
	private String _toolTipText;



	/**
	 * Arguments are stored as given, without any null checks.
	 */
	public OnlineStatusItem(IOnlineStatusItem.IconType pIconType, String pText, String pToolTipText)
	{
		_iconType = pIconType;
		_text     = pText;
		_toolTipText = pToolTipText;
	}
	
	@Override public IconType getIconType()
	{
		return _iconType;
	}

	@Override public String getText()
	{
		return _text;
	}

	@Override public String getTooltipText()
	{
		return _toolTipText;
	}


}
