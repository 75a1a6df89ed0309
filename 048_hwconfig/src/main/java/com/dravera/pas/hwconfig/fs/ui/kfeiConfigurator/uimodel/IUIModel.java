package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel;

/**
 * IUIModel Interface.
 */
public interface IUIModel {
    /**
     * To enable /disable of the values.
     * 
     * @param isSelected
     *            set the flag isSelected.
     */
    public void setEnabled(boolean isSelected);

}
