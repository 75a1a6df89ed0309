package com.dravera.pas.platform.logic.onlinemonitor;

/**
 * One status bar entry; IconType selects the icon for the entry's severity.
 */
public interface IOnlineStatusItem
{
    public enum IconType{
        OK,
        WARNING,
        ERROR
    }

	/** Provide the Icon Type for the status bar item */
	public IconType getIconType();

	/** Provide the text for the status bar item */
	public String getText();

	/** Provide the tool tip text for the status bar item */
	public String getTooltipText();
}
