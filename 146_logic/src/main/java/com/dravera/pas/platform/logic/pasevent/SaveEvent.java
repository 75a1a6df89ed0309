package com.dravera.pas.platform.logic.pasevent;

public class SaveEvent extends PasEvent
{

    // This is the type string for the PasEvent.  It is sent before the file is saved.
    public static final String PAS_PRE_SAVE_ALL = "com.dravera.pas.platform.logic.pasevent.preSaveAllEvent";

    // This is the type string for the PasEvent. It is sent after the file is saved.
    public static final String PAS_POST_SAVE_ALL = "com.dravera.pas.platform.logic.pasevent.postSaveAllEvent";

    /**
     * No project or directory is attached, and the type is not checked against either constant.
     */
    public SaveEvent(String type)
    {
        super(type);
    }

}
