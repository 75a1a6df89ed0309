package com.dravera.pas.platform.communication.service;

/**
 * Definition of the messages used by the hello service
 * 
 */
public class HelloMessages {

    /**
     * Must stay unique among the negative ids of the in-process services.
     */
    public static final int ID_SERVICE = -3;

    public static final int MSG_HELLO = 1;
    public static final String PARAM_HELLO_TARGET = "target";

    /**
     * Event IDs are separate from request IDs, so both can be 1.
     */
    public static final int EVENT_HELLO_BACK = 1;
    public static final String PARAM_HELLO_BACK_CONTENTS = "para_hello_back_contents";
    
    public static final int EVENT_FINISHED = 2;
}
