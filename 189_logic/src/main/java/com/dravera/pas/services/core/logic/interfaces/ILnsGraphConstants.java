/*
 * Holds shared string pieces for building and splitting qualified names: separators and brackets,
 * resource and task keywords in lower and camel case, and namespace prefixes, most ending in ":"
 * or "::". Interface fields are implicitly public static final, so any class can read them, or
 * implement the interface to use them unqualified.
 */
package com.dravera.pas.services.core.logic.interfaces;

public interface ILnsGraphConstants {
   String ES = "";
   String WS = " ";
   String DOT = ".";
   String COMMA = ",";
   String COLON = ":";
   String DOUBLE_COLON = "::";
   String LSB = "[";
   String RSB = "]";
   String RTP = "rtp";
   String TASK = "task";
   String DEVICE = "Device";
   String UNDERSCORE = "_";
   String DOUBLE_UNDERSCORE = "__";
   String DOUBLE_DOT = "..";
   String DOLLAR = "$";
   String FS_RESOURCE = "fsresource";
   String FS_RESOURCE_CC = "fsResource";
   String ST_RESOURCE = "stresource";
   String ST_RESOURCE_CC = "stResource";
   String PAS_NAMESPACE_USER_PRG = "user_prg:";
   String PAS_NAMESPACE_APP = "app:";
   String PAS_NAMESPACE_IEC1131 = "IEC61131:";
   String PAS_NAMESPACE_VAR_GLOBAL = "var_global:";
   String PRJ_NAMESPACE_PREFIX = "prj::";
   String NET_NAMESPACE_PREFIX = "pss4000.net";
   String EXEC = "exec";
   String NET = "net::";
   String ST = "st";
   short ONE = 1;
}
