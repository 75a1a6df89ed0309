/*
 * Declares shared public string constants for code that builds or reads the visu graph export,
 * grouped by short comments into general graph keys, decision-tree keys, fqvn parent nodes, device
 * and server settings, and filter or lookup names. The class holds no state and no methods, so it
 * is only read through its static fields.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

/**
 * Every field is a compile-time constant, so Java inlines its text into each class that uses it;
 * changing a value takes effect only after those classes are recompiled too.
 */
public class VisuExportConstants {

	public static final String VISUGRAPH = "visugraph";
	public static final String FQVN_FILTER_DECISION_TREE = "fqvnFilterDecisionTree";
	
	public static final String DATA = "data";
	public static final String ID = "id";
	public static final String NODE = "node";
	public static final String TYPE = "type";
	/**
	 * TRUE and FALSE are the strings "true" and "false", not booleans, so they must be compared
	 * with equals against text values.
	 */
	public static final String TRUE = "true";
	public static final String FALSE = "false";
	public static final String SYMBOLCLASS = "symbolclass";
	/**
	 * Paired with SYMBOLCLASS above as its negative form; the two strings differ only by the "no_"
	 * prefix.
	 */
	public static final String NO_SYMBOLCLASS = "no_symbolclass";
	public static final String GLOBALROOT = "globalroot";
	public static final String LOCATIONTYPE = "locationtype";
	public static final String STCONNECTIONPOINT = "stconnectionpoint";
	/**
	 * Negative form of STCONNECTIONPOINT; note that it has no separator, unlike NO_SYMBOLCLASS.
	 */
	public static final String NOT_STCONNECTIONPOINT = "notstconnectionpoint";
	public static final String NET = "net";
	public static final String DIAG = "diag";
	public static final String MULTI = "multi";
	public static final String TREE_FILTERS = "treeFilters";
	public static final String IEC61131 = "iec61131";
	
	//VisuTreeDecisionTree
	public static final String DECISION_TREE = "decisionTree";
	public static final String PROJECT_TREEDECISION_TREE = "projectTreedecisionTree";
	
	
	//Fqvn parent nodes
	public static final String FQVN_FILTERS = "fqvnFilters";
	public static final String TASK = "task";
	public static final String STRESOURCE = "stresource";
	public static final String FSRESOURCE = "fsresource";
	
	public static final String DEVICE = "device";
	public static final String DOMAIN = "domain";
	public static final String VARIABLES = "variables";
	public static final String DEVICES = "devices";
	public static final String OPCSERVER = "opcserver";
	/**
	 * The OPC server keys use mixed case ("opcserverIp") while OPCSERVER is all lowercase, and the
	 * strings are matched exactly, so the case must be kept as written.
	 */
	public static final String OPCSERVER_IP = "opcserverIp";
	public static final String OPCSERVER_PORT = "opcserverPort";
	public static final String OPCSERVER_ALT_IP = "opcserverAltIp";
	public static final String OPCSERVER_TYPE = "opcserverType";
	public static final String SNTPSERVER = "sntpserver";
	public static final String VISUDEPLOYED = "visudeployed";
	public static final String VISUCAPABLE = "visucapable";

	public static final String INDEX_BASED_ARRAYS = "indexBasedArrays";
	public static final String NAME = "name";
	public static final String IP = "ip";
	public static final String SERVERS = "servers";
	public static final String PROJECT = "project";
	
	public static final String DISPLAY_NAME_FILTERS = "displayNameFilters";
	public static final String DISPLAY_NAME_FILTER_DECISION_TREE = "displayNameFilterDecisionTree";
	
	public static final String FQVN_TYPE_LOOKUP = "fqvnTypeLookup";
}
