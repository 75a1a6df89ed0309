/*
 * Assigns a four-character symbolic permission string to each variable name a namespace bean can
 * describe, then wraps that string in a Permission. Block-interface beans are looked up by their
 * BlockInterfaceType, and beans with a known VariableDeclaration are looked up by that
 * declaration. Every other bean is looked up by its full namespace string, which is lower-cased,
 * sorted into one of four regex families and matched against that family's patterns. Six maps
 * built once in the constructor hold all the choices and are only read afterwards. A result that
 * is not writable downgrades the bean's control or force service type to READONLY, so the public
 * call changes the bean's type data as well as returning a value.
 */
package com.dravera.pas.monitoring.common.builder.permission;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceNamespaceBean;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.beans.VariableTypeBean;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances hold no state except the six maps filled by the constructor. No method shown adds to
 * or removes from those maps after construction; the lookups read them only through get and
 * keySet.
 */
public class PermissionMap implements IPermissionMap {

	/**
	 * The SUBPATTERN constants end in an escaped dot, so each describes the prefix of a deeper
	 * name. getPermission(String) uses String.matches, which needs the whole name to fit, so none
	 * of these could match a complete variable name by itself. In every constant, [^\\.]* stands
	 * for one dot-free name segment that may be empty, and \\d* stands for a run of digits that
	 * may also be empty. For example, prj::.diag.list.line..location. fits the line location form.
	 */
	static final String PROJECTINFORMATION_SUBPATTERN = "prj::[^\\.]*\\.projectinformation\\.";// e.g.prj::*.projectinformation. <br>
	static final String PROJECTINFORMATION_CHECKSUMFSPROJECT_PATTERN = "prj::[^\\.]*\\.projectinformation\\.checksumfsproject";// e.g.prj::*.projectinformation.checksumfsproject <br>
	static final String DIAG_LIST_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.";// e.g. prj::*.diag.list. <br>
	static final String DIAG_LIST_NUMBER_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.number\\.";// e.g. prj::*.diag.list.number. <br>
	static final String DIAG_LIST_LINE_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\."; // e.g. prj::*.diag.list.line.{0-9}+. <br>
	static final String DIAG_LIST_LINE_LOCATION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.location\\.";// e.g.  prj::*.diag.list.line.{0-9}+.location. <br>
	static final String DIAG_LIST_LINE_ACTION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\."; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+. <br>
	static final String DIAG_LIST_LINE_ACTION_LOCTION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.location\\."; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.location. <br>
	static final String DIAG_LIST_INDEX_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\."; //e.g. prj::*.diag.list.index.{0-9}+. <br>
	static final String DIAG_LIST_INDEX_LOCATION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.location\\."; // e.g. prj::*.diag.list.index.{0-9}+.location. <br>
	static final String DIAG_LIST_INDEX_ACTION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\."; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+. <br>
	static final String DIAG_LIST_INDEX_ACTION_LOCTION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.location\\."; // e.g.   prj::*.diag.list.index.{0-9}+.action.{0-9}+.location.. <br>

	/**
	 * From here the _PATTERN constants describe complete leaf names and become keys in the
	 * constructor's maps. They are written in lower case because getPermission(String) lower-cases
	 * the namespace before matching, so an upper-case literal letter in a pattern could never
	 * match.
	 */
	static final String DIAG_LIST_NUMBER_ERROR_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.number\\.error"; // e.g. prj::*.diag.list.number.error. <br>
	static final String DIAG_LIST_NUMBER_WARN_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.number\\.warning"; // e.g. prj::*.diag.list.number.warning. <br>
	static final String DIAG_LIST_NUMBER_INFO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.number\\.information";    // e.g. prj::*.diag.list.number.information. <br>
	/**
	 * This is the index field of one line entry, line.N.index, which is a different leaf from
	 * index.N.line further down; the two get different strings in the constructor.
	 */
	static final String DIAG_LIST_LINE_INDEX_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.index"; // e.g. prj::*.diag.list.line.{0-9}+.index. <br>
	static final String DIAG_LIST_LINE_PRIORITYNO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.priorityno"; // e.g. prj::*.diag.list.line.{0-9}+.priorityno. <br>
	/**
	 * PRIORITY and PRIORITYNO share a prefix, but whole-string matching keeps them apart.
	 * prj::a.diag.list.line.7.priorityno fits only PRIORITYNO, because PRIORITY ends right after
	 * priority and leaves the trailing no unmatched. The scope/scopeno, state/stateno and
	 * responsibility/responsibilityno pairs separate the same way.
	 */
	static final String DIAG_LIST_LINE_PRIORITY_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.priority"; // e.g. prj::*.diag.list.line.{0-9}+.priority. <br>
	static final String DIAG_LIST_LINE_SCOPENO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.scopeno"; // e.g. prj::*.diag.list.line.{0-9}+.scopeno. <br>
	static final String DIAG_LIST_LINE_SCOPE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.scope"; // e.g. prj::*.diag.list.line.{0-9}+.scope. <br>
	static final String DIAG_LIST_LINE_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.description"; // e.g. prj::*.diag.list.line.{0-9}+.description. <br>
	static final String DIAG_LIST_LINE_TIMESTAMP_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.timestamp"; // e.g. prj::*.diag.list.line.{0-9}+.timestamp. <br>
	static final String DIAG_LIST_LINE_DID_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.did"; // e.g. prj::*.diag.list.line.{0-9}+.did. <br>
	static final String DIAG_LIST_LINE_STATENO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.stateno"; // e.g. prj::*.diag.list.line.{0-9}+.stateno. <br>
	/**
	 * STATE ends at state with no dot or wildcard after it, so prj::a.diag.list.line.3.stateno
	 * never fits it, only the STATENO pattern above.
	 */
	static final String DIAG_LIST_LINE_STATE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.state";    // e.g. prj::*.diag.list.line.{0-9}+.state. <br>
	static final String DIAG_LIST_LINE_PARAMETERLIST_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.parameterlist"; // e.g. prj::*.diag.list.line.{0-9}+.parameterlist. <br>
	static final String DIAG_LIST_LINE_LOCATION_ADDRESS_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.location\\.address"; // e.g. prj::*.diag.list.line.{0-9}+.location.address. <br>
	static final String DIAG_LIST_LINE_LOCATION_EQUIPMENTID_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.location\\.equipmentid"; // e.g. prj::*.diag.list.line.{0-9}+.location.equipmentid. <br>
	static final String DIAG_LIST_LINE_LOCATION_DEVICENAME_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.location\\.device"; // e.g. prj::*.diag.list.line.{0-9}+.location.device. <br>
	static final String DIAG_LIST_LINE_LOCATION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.location\\.description"; // e.g. prj::*.diag.list.line.{0-9}+.location.description. <br>
	static final String DIAG_LIST_LINE_ACTION_SCOPENO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.scopeno"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.scopeno. <br>
	static final String DIAG_LIST_LINE_ACTION_SCOPE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.scope"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.scope. <br>
	static final String DIAG_LIST_LINE_ACTION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.description"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.description. <br>
	static final String DIAG_LIST_LINE_ACTION_RESPONSIBILITYNO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.responsibilityno"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.responsibilityno. <br>
	static final String DIAG_LIST_LINE_ACTION_RESPONSIBILITY_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.responsibility"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.responsibility. <br>
	static final String DIAG_LIST_LINE_ACTION_LOCATION_ADDRESS_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.location\\.address"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.location.address. <br>
	static final String DIAG_LIST_LINE_ACTION_LOCATION_EQUIPMENTID_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.location\\.equipmentid"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.location.equipmentid. <br>
	static final String DIAG_LIST_LINE_ACTION_LOCATION_DEVICENAME_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.location\\.device"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.location.device. <br>
	static final String DIAG_LIST_LINE_ACTION_LOCATION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.line\\.\\d*\\.action\\.\\d*\\.location\\.description"; // e.g. prj::*.diag.list.line.{0-9}+.action.{0-9}+.location.description. <br>
	/**
	 * The index.N forms mirror the line.N forms field for field but receive different permission
	 * strings in the constructor. A name's permission therefore depends on whether line or index
	 * follows diag.list, and not just on its final field.
	 */
	static final String DIAG_LIST_INDEX_LINE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.line"; // e.g. prj::*.diag.list.index.{0-9}+.line. <br>
	static final String DIAG_LIST_INDEX_PRIORITYNO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.priorityno"; // e.g. prj::*.diag.list.index.{0-9}+.priorityno. <br>
	static final String DIAG_LIST_INDEX_PRIORITY_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.priority"; // e.g. prj::*.diag.list.index.{0-9}+.priority. <br>
	static final String DIAG_LIST_INDEX_SCOPENO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.scopeno"; // e.g. prj::*.diag.list.index.{0-9}+.scopeno. <br>
	static final String DIAG_LIST_INDEX_SCOPE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.scope"; // e.g. prj::*.diag.list.index.{0-9}+.scope. <br>
	static final String DIAG_LIST_INDEX_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.description"; // e.g. prj::*.diag.list.index.{0-9}+.description. <br>
	static final String DIAG_LIST_INDEX_TIMESTAMP_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.timestamp"; // e.g. prj::*.diag.list.index.{0-9}+.timestamp. <br>
	static final String DIAG_LIST_INDEX_DID_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.did"; // e.g. prj::*.diag.list.index.{0-9}+.did. <br>
	static final String DIAG_LIST_INDEX_STATENO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.stateno"; // e.g. prj::*.diag.list.index.{0-9}+.stateno. <br>
	static final String DIAG_LIST_INDEX_STATE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.state"; // e.g. prj::*.diag.list.index.{0-9}+.state. <br>
	static final String DIAG_LIST_INDEX_PARAMETERLIST_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.parameterlist"; // e.g. prj::*.diag.list.index.{0-9}+.parameterlist. <br>
	static final String DIAG_LIST_INDEX_LOCATION_ADDRESS_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.location\\.address"; // e.g. prj::*.diag.list.index.{0-9}+.location.address. <br>
	static final String DIAG_LIST_INDEX_LOCATION_EQUIPMENTID_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.location\\.equipmentid";// e.g. prj::*.diag.list.index.{0-9}+.location.equipmentid. <br>
	static final String DIAG_LIST_INDEX_LOCATION_DEVICENAME_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.location\\.device"; // e.g. prj::*.diag.list.index.{0-9}+.location.device. <br>
	static final String DIAG_LIST_INDEX_LOCATION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.location\\.description"; // e.g. prj::*.diag.list.index.{0-9}+.location.description. <br>
	static final String DIAG_LIST_INDEX_ACTION_SCOPENO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.scopeno"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.scopeno. <br>
	static final String DIAG_LIST_INDEX_ACTION_SCOPE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.scope"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.scope. <br>
	static final String DIAG_LIST_INDEX_ACTION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.description"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.description. <br>
	static final String DIAG_LIST_INDEX_ACTION_RESPONSIBILITYNO_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.responsibilityno"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.responsibilityno. <br>
	static final String DIAG_LIST_INDEX_ACTION_RESPONSIBILITY_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.responsibility"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.responsibility. <br>
	static final String DIAG_LIST_INDEX_ACTION_LOCATION_ADDRESS_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.location\\.address"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.location.address. <br>
	static final String DIAG_LIST_INDEX_ACTION_LOCATION_EQUIPMENTID_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.location\\.equipmentid"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.location.equipmentid. <br>
	static final String DIAG_LIST_INDEX_ACTION_LOCATION_DEVICENAME_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.location\\.device"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.location.device. <br>
	static final String DIAG_LIST_INDEX_ACTION_LOCATION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.list\\.index\\.\\d*\\.action\\.\\d*\\.location\\.description"; // e.g. prj::*.diag.list.index.{0-9}+.action.{0-9}+.location.description. <br>
	/**
	 * The log family repeats the list family's line and index prefixes under diag.log but has no
	 * action subtree.
	 */
	static final String DIAG_LOG_SUBPATTERN = "prj::[^\\.]*\\.diag\\.log\\."; // e.g. prj::*.diag.log. <br>
	static final String DIAG_LOG_LINE_SUBPATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\."; // e.g. prj::*.diag.log.line.{0-9}+. <br>
	static final String DIAG_LOG_LINE_LOCATION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.location\\."; // e.g. prj::*.diag.log.line.{0-9}+.location. <br>
	static final String DIAG_LOG_INDEX_SUBPATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\."; // e.g. prj::*.diag.log.index.{0-9}+. <br>
	static final String DIAG_LOG_INDEX_LOCATION_SUBPATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.location\\."; // e.g. prj::*.diag.log.index.{0-9}+.location. <br>
	/**
	 * The log family has a single number leaf, where the list family has three: error, warning and
	 * information. Its line branch uses statechangeno and statechange as leaf names where the list
	 * family uses stateno and state.
	 */
	static final String DIAG_LOG_NUMBER_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.number"; // e.g. prj::*.diag.log.number. <br>
	static final String DIAG_LOG_LINE_INDEX_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.index"; // e.g. prj::*.diag.log.line.{0-9}+.index. <br>
	static final String DIAG_LOG_LINE_PRIORITYNO_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.priorityno"; // e.g. prj::*.diag.log.line.{0-9}+.priorityno. <br>
	static final String DIAG_LOG_LINE_PRIORITY_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.priority"; // e.g. prj::*.diag.log.line.{0-9}+.priority. <br>
	static final String DIAG_LOG_LINE_SCOPENO_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.scopeno"; // e.g. prj::*.diag.log.line.{0-9}+.scopeno. <br>
	static final String DIAG_LOG_LINE_SCOPE_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.scope"; // e.g. prj::*.diag.log.line.{0-9}+.scope. <br>
	static final String DIAG_LOG_LINE_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.description"; // e.g. prj::*.diag.log.line.{0-9}+.description. <br>
	static final String DIAG_LOG_LINE_TIMESTAMP_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.timestamp"; // e.g. prj::*.diag.log.line.{0-9}+.timestamp. <br>
	static final String DIAG_LOG_LINE_DID_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.did"; // e.g. prj::*.diag.log.line.{0-9}+.did. <br>
	static final String DIAG_LOG_LINE_STATECHANGENO_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.statechangeno"; // e.g. prj::*.diag.log.line.{0-9}+.statechangeno. <br>
	static final String DIAG_LOG_LINE_STATECHANGE_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.statechange"; // e.g. prj::*.diag.log.line.{0-9}+.statechange. <br>
	static final String DIAG_LOG_LINE_PARAMETERLIST_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.parameterlist"; // e.g. prj::*.diag.log.line.{0-9}+.parameterlist. <br>
	static final String DIAG_LOG_LINE_LOCATION_ADDRESS_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.location\\.address"; // e.g. prj::*.diag.log.line.{0-9}+.location.address. <br>
	static final String DIAG_LOG_LINE_LOCATION_EQUIPMENTID_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.location\\.equipmentid"; // e.g. prj::*.diag.log.line.{0-9}+.location.equipmentid. <br>
	static final String DIAG_LOG_LINE_LOCATION_DEVICENAME_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.location\\.device"; // e.g. prj::*.diag.log.line.{0-9}+.location.device. <br>
	static final String DIAG_LOG_LINE_LOCATION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.line\\.\\d*\\.location\\.description"; // e.g. prj::*.diag.log.line.{0-9}+.location.description. <br>
	static final String DIAG_LOG_INDEX_LINE_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.line"; // e.g. prj::*.diag.log.index.{0-9}+.line. <br>
	static final String DIAG_LOG_INDEX_PRIORITYNO_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.priorityno"; // e.g. prj::*.diag.log.index.{0-9}+.priorityno. <br>
	static final String DIAG_LOG_INDEX_PRIORITY_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.priority"; // e.g. prj::*.diag.log.index.{0-9}+.priority. <br>
	static final String DIAG_LOG_INDEX_SCOPENO_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.scopeno"; // e.g. prj::*.diag.log.index.{0-9}+.scopeno. <br>
	static final String DIAG_LOG_INDEX_SCOPE_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.scope"; // e.g. prj::*.diag.log.index.{0-9}+.scope. <br>
	static final String DIAG_LOG_INDEX_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.description"; // e.g. prj::*.diag.log.index.{0-9}+.description. <br>
	static final String DIAG_LOG_INDEX_TIMESTAMP_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.timestamp"; // e.g. prj::*.diag.log.index.{0-9}+.timestamp. <br>
	static final String DIAG_LOG_INDEX_DID_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.did"; // e.g. prj::*.diag.log.index.{0-9}+.did. <br>
	/**
	 * Although their names say STATECHANGE, this constant and the next match the leaves stateno
	 * and state. So prj::a.diag.log.index.2.statechange fits neither and falls through to the
	 * default "----".
	 */
	static final String DIAG_LOG_INDEX_STATECHANGENO_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.stateno"; // e.g. prj::*.diag.log.index.{0-9}+.stateno. <br>
	static final String DIAG_LOG_INDEX_STATECHANGE_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.state";// e.g. prj::*.diag.log.index.{0-9}+.state. <br>
	static final String DIAG_LOG_INDEX_PARAMETERLIST_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.parameterlist"; // e.g. prj::*.diag.log.index.{0-9}+.parameterlist. <br>
	static final String DIAG_LOG_INDEX_LOCATION_ADDRESS_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.location\\.address"; // e.g. prj::*.diag.log.index.{0-9}+.location.address. <br>
	static final String DIAG_LOG_INDEX_LOCATION_EQUIPMENTID_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.location\\.equipmentid"; // e.g. prj::*.diag.log.index.{0-9}+.location.equipmentid. <br>
	static final String DIAG_LOG_INDEX_LOCATION_DEVICENAME_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.location\\.device"; // e.g. prj::*.diag.log.index.{0-9}+.location.device. <br>
	static final String DIAG_LOG_INDEX_LOCATION_DESCRIPTION_PATTERN = "prj::[^\\.]*\\.diag\\.log\\.index\\.\\d*\\.location\\.description"; // e.g. prj::*.diag.log.index.{0-9}+.location.description. <br>
	/**
	 * The net constants start with a literal pss4000.net:: prefix followed by one dot-free
	 * segment. Device leaves sit under device.state, device.deviceproject, device.product,
	 * device.network and the two resource branches.
	 */
	static final String PSS4000_NET_SUBPATTERN = "pss4000\\.net::[^\\.]*\\."; // e.g. pss4000.net::*. <br>
	static final String PSS4000_NET_DEVICE_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\."; // e.g. pss4000.net::*.device. <br>
	static final String PSS4000_NET_DEVICE_STATE_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\."; // e.g. pss4000.net::*.device.state. <br>
	static final String PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.deviceproject\\."; // e.g. pss4000.net::*.device.deviceproject.. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\."; // e.g. pss4000.net::*.device.product. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\."; // e.g. pss4000.net::*.device.network. <br>
	/**
	 * ethernetlinkx is followed directly by \\d* with no dot between them, so ethernetlinkx,
	 * ethernetlinkx1 and ethernetlinkx12 all fit the same form.
	 */
	static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ethernetlinkx\\d*\\."; // e.g. pss4000.net::*.device.network.ethernetlinkx{0-9}+. <br>
	/**
	 * In the fs-resource and st-resource forms, the segment after the resource keyword is [^\\.]*,
	 * so any dot-free resource name fits, including an empty one.
	 */
	static final String PSS4000_NET_DEVICE_FSRESOURCE_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.fs-resource\\.[^\\.]*\\."; // e.g. pss4000.net::*.device.fs-resource.*. <br>
	static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.fs-resource\\.[^\\.]*\\.processingtime\\."; // e.g. pss4000.net::*.device.fs-resource.*.processingtime. <br>
	static final String PSS4000_NET_DEVICE_STRESOURCE_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.st-resource\\.[^\\.]*\\."; // e.g. pss4000.net::*.device.st-resource.*. <br>
	static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.device\\.st-resource\\.[^\\.]*\\.processingtime\\."; // e.g. pss4000.net::*.device.st-resource.*.processingtime. <br>
	/**
	 * The lookahead (?!device) is checked right after the first dot following the net:: segment,
	 * and [^\\.]* cannot stretch past that dot. So every name whose next segment begins with
	 * device is excluded here and only the device patterns can match it. For example,
	 * pss4000.net::n1.cabinet.x fits this pattern, while pss4000.net::n1.device.state.diag does
	 * not. A segment such as devices is also excluded here even though no device pattern fits it.
	 */
	static final String PSS4000_NET_ENTITY_PATTERN = "pss4000\\.net::[^\\.]*\\.(?!device).*"; // e.g. pss4000.net::*.(?!device).*. <br>
	/**
	 * Each device.state leaf is an exact final segment; a name such as
	 * pss4000.net::n1.device.state.diag.x fits none of them and ends up with the default "----".
	 */
	static final String PSS4000_NET_DEVICE_STATE_DIAG_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.diag"; // e.g. pss4000.net::*.device.state.diag. <br>
	static final String PSS4000_NET_DEVICE_STATE_STRUN_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.strun"; // e.g. pss4000.net::*.device.state.strun. <br>
	static final String PSS4000_NET_DEVICE_STATE_FSRUN_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.fsrun"; // e.g. pss4000.net::*.device.state.fsrun. <br>
	static final String PSS4000_NET_DEVICE_STATE_STFORCE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.stforce"; // e.g. pss4000.net::*.device.state.stforce. <br>
	static final String PSS4000_NET_DEVICE_STATE_FSFORCE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.fsforce"; // e.g. pss4000.net::*.device.state.fsforce. <br>
	static final String PSS4000_NET_DEVICE_STATE_STSAFETYNETP_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.stsafetynetp"; // e.g. pss4000.net::*.device.state.stsafetynetp. <br>
	static final String PSS4000_NET_DEVICE_STATE_FSSAFETYNETP_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.fssafetynetp"; // e.g. pss4000.net::*.device.state.fssafetynetp. <br>
	static final String PSS4000_NET_DEVICE_STATE_MODULEBUS_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.modulebus"; // e.g. pss4000.net::*.device.state.modulebus. <br>
	static final String PSS4000_NET_DEVICE_STATE_MEDIA_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.media"; // e.g. pss4000.net::*.device.state.media. <br>
	static final String PSS4000_NET_DEVICE_STATE_SFPROFIBUS_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.sfprofibus"; // e.g. pss4000.net::*.device.state.sfprofibus. <br>
	static final String PSS4000_NET_DEVICE_STATE_BFPROFIBUS_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.bfprofibus"; // e.g. pss4000.net::*.device.state.bfprofibus. <br>
	static final String PSS4000_NET_DEVICE_STATE_SOPROFISAFE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.soprofisafe"; // e.g. pss4000.net::*.device.state.soprofisafe. <br>
	static final String PSS4000_NET_DEVICE_STATE_MSETHERNETIP_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.msethernetip"; // e.g. pss4000.net::*.device.state.msethernetip. <br>
	static final String PSS4000_NET_DEVICE_STATE_NSETHERNETIP_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.state\\.nsethernetip"; // e.g. pss4000.net::*.device.state.nsethernetip. <br>
	static final String PSS4000_NET_DEVICE_DEVICEPROJECT_NAME_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.deviceproject\\.name"; // e.g. pss4000.net::*.device.deviceproject.name. <br>
	static final String PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.deviceproject\\.checksumfs"; // e.g. pss4000.net::*.device.deviceproject.checksumfs. <br>
	static final String PSS4000_NET_DEVICE_DEVICEPROJECT_BUILDTIME_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.deviceproject\\.buildtime"; // e.g. pss4000.net::*.device.deviceproject.buildtime. <br>
	static final String PSS4000_NET_DEVICE_DEVICEPROJECT_VERSION_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.deviceproject\\.version"; // e.g. pss4000.net::*.device.deviceproject.version. <br>
	static final String PSS4000_NET_DEVICE_DEVICEPROJECT_LICENCESTATE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.deviceproject\\.licencestate"; // e.g. pss4000.net::*.device.deviceproject.licencestate. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_SERIALNO_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.serialno"; // e.g. pss4000.net::*.device.product.serialno. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_ORDERNO_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.orderno"; // e.g. pss4000.net::*.device.product.orderno. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_PRODUCTTYPE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.producttype"; // e.g. pss4000.net::*.device.product.producttype. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_FIRMWAREVERSION_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.firmwareversion"; // e.g. pss4000.net::*.device.product.firmwareversion. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_FIRMWAREREVISION_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.firmwarerevision"; // e.g. pss4000.net::*.device.product.firmwarerevision. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_FIRMWAREUPDATE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.firmwareupdate"; // e.g. pss4000.net::*.device.product.firmwareupdate. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_HARDWAREVERSION_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.hardwareversion"; // e.g. pss4000.net::*.device.product.hardwareversion. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_SUBVERSIONPATH_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.subversionpath"; // e.g. pss4000.net::*.device.product.subversionpath. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_BUILDHOST_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.buildhost"; // e.g. pss4000.net::*.device.product.buildhost. <br>
	static final String PSS4000_NET_DEVICE_PRODUCT_BUILDOPTION_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.product\\.buildoption"; // e.g. pss4000.net::*.device.product.buildoption. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_IPADDRESSV4_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ipaddressv4"; // e.g. pss4000.net::*.device.network.ipaddressv4. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_SUBNETMASKV4_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.subnetmaskv4"; // e.g. pss4000.net::*.device.network.subnetmaskv4. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_GATEWAYV4_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.gatewayv4"; // e.g. pss4000.net::*.device.network.gatewayv4. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_DHCP_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.dhcp"; // e.g. pss4000.net::*.device.network.dhcp. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_DNS1V4_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.dns1v4"; // e.g. pss4000.net::*.device.network.dns1v4. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_DNS2V4_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.dns2v4"; // e.g. pss4000.net::*.device.network.dns2v4. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_MACADDRESS_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.macaddress"; // e.g. pss4000.net::*.device.network.macaddress. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_SNTP_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.sntp"; // e.g. pss4000.net::*.device.network.sntp. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_SNTPV4_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.sntpv4"; // e.g. pss4000.net::*.device.network.sntpv4. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_REALTIMECLOCK_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.realtimeclock"; // e.g. pss4000.net::*.device.network.realtimeclock. <br>
	/**
	 * With no trailing dot, this matches the link node itself, such as
	 * pss4000.net::n1.device.network.ethernetlinkx2. The five patterns below match its child
	 * leaves, and whole-string matching keeps the node and its children apart.
	 */
	static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ethernetlinkx\\d*"; // e.g. pss4000.net::*.device.network.ethernetlinkx{0-9}+. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PHYSICSPRESENT_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ethernetlinkx\\d*\\.physicspresent"; // e.g. pss4000.net::*.device.network.ethernetlinkx{0-9}+.physicspresent. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_LINK_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ethernetlinkx\\d*\\.link"; // e.g. pss4000.net::*.device.network.ethernetlinkx{0-9}+.link. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_AUTONEGOTIATION_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ethernetlinkx\\d*\\.autonegotiation"; // e.g. pss4000.net::*.device.network.ethernetlinkx{0-9}+.autonegotiation. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DUPLEX_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ethernetlinkx\\d*\\.duplex"; // e.g. pss4000.net::*.device.network.ethernetlinkx{0-9}+.duplex. <br>
	static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DATATRANSFERRATE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.network\\.ethernetlinkx\\d*\\.datatransferrate"; // e.g. pss4000.net::*.device.network.ethernetlinkx{0-9}+.datatransferrate. <br>
	static final String PSS4000_NET_DEVICE_FSRESOURCE_STATE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.fs-resource\\.[^\\.]*\\.state"; // e.g. pss4000.net::*.device.fs-resource.*.state. <br>
	static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.fs-resource\\.[^\\.]*\\.processingtime\\.minimum"; // e.g. pss4000.net::*.device.fs-resource.*.processingtime.minimum. <br>
	static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.fs-resource\\.[^\\.]*\\.processingtime\\.maximum"; // e.g. pss4000.net::*.device.fs-resource.*.processingtime.maximum. <br>
	static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_CURRENT_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.fs-resource\\.[^\\.]*\\.processingtime\\.current"; // e.g. pss4000.net::*.device.fs-resource.*.processingtime.current. <br>
	static final String PSS4000_NET_DEVICE_STRESOURCE_STATE_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.st-resource\\.[^\\.]*\\.state"; // e.g. pss4000.net::*.device.st-resource.*.state. <br>
	static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.st-resource\\.[^\\.]*\\.processingtime\\.minimum"; // e.g. pss4000.net::*.device.st-resource.*.processingtime.minimum. <br>
	static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.st-resource\\.[^\\.]*\\.processingtime\\.maximum"; // e.g. pss4000.net::*.device.st-resource.*.processingtime.maximum. <br>
	static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_CURRENT_PATTERN = "pss4000\\.net::[^\\.]*\\.device\\.st-resource\\.[^\\.]*\\.processingtime\\.current"; // e.g. pss4000.net::*.device.st-resource.*.processingtime.current. <br>

	/**
	 * The five NAMESPACE patterns only choose which map getPermission(String) searches. The prj::
	 * ones differ in the segments straight after the project name, and [^\\.]* cannot skip a dot,
	 * so no lower-cased name fits two of them; the net:: one differs by prefix. Each prj:: pattern
	 * needs a dot after its keyword, so prj::a.diag.list alone fits none of them and gets the
	 * default.
	 */
	static final String PROJECTINFORMATION_NAMESPACE_PATTERN = "prj::[^\\.]*\\.projectinformation\\..*";
	//e.g. prj::*.projectinformation.* <br>
	static final String USER_PRG_NAMESPACE_PATTERN = "prj::[^\\.]*\\.user_prg\\..*";
	//e.g. prj::*.user_prg.* <br>
	static final String NET_NAMESPACE_PATTERN = "pss4000\\.net::.*";
	//e.g. pss4000.net::* <br>
	static final String DIAG_LIST_NAMESPACE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\..*";
	//e.g. prj::*.diag.list.* <br>
	static final String DIAG_LOG_NAMESPACE_PATTERN = "prj::[^\\.]*\\.diag\\.log\\..*"; //e.g. prj::*.diag.log.* <br>


	/**
	 * Keyed by declaration kind, this map holds the strings for beans whose VariableDeclaration is
	 * set and is not UNKNOWN. A declaration with no entry, UNKNOWN included, makes
	 * getPermission(VariableDeclaration) return null.
	 */
	Map<VariableDeclaration, String> varDeclPermMap;
	/**
	 * Keyed by block interface kind and read by getPermission(BlockInterfaceType) for
	 * BlockInterfaceNamespaceBean arguments; it holds ten kinds.
	 */
	Map<BlockInterfaceType, String> blockInterfacePermMap;
	/**
	 * The four namespace maps are keyed by regex source strings, not by concrete names. Lookups
	 * therefore scan the key set with String.matches instead of calling get, since a name such as
	 * prj::a.diag.log.number is never itself a key.
	 */
	Map<String, String> projectInfoNamespacePermMap;
	Map<String, String> diagListNamespacePermMap;
	Map<String, String> diagLogNamespacePermMap;
	/**
	 * Besides its device entries, this map carries an explicit "----" for non-device names, which
	 * is the same value the scan falls back to when nothing matches.
	 */
	Map<String, String> netNamespacePermMap;

	/**
	 * Fills every map with four-character symbolic strings made from the letters b, a, r and w and
	 * the dash. Strings are parsed by Permission only at lookup time, so an entry Permission
	 * rejects shows up later as a logged exception during a lookup, not as a failure here.
	 */
	public PermissionMap() {
		varDeclPermMap = new HashMap<>();
		// For each variable kind, the ST entry and its FS counterpart get the same string, except
		// for non-PI symbolic globals, non-PI symbolic locals, inputs and outputs. For those four,
		// ST gets barw and FS gets bar-. Every direct PI kind gets bar- for both prefixes.
		varDeclPermMap.put(VariableDeclaration.FS_NOT_PI_GLOBAL_SYMBOLIC, "bar-"); //< VAR_GLOBAL F_NOT_PI < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_NOT_PI_GLOBAL_SYMBOLIC, "barw"); //< VAR_GLOBAL T_NOT_PI < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_I_PI_GLOBAL_DIRECT, "bar-"); //< VAR_GLOBAL F_I < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_I_PI_GLOBAL_DIRECT, "bar-"); //< VAR_GLOBAL T_I < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_O_PI_GLOBAL_DIRECT, "bar-"); //< VAR_GLOBAL F_O < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_O_PI_GLOBAL_DIRECT, "bar-"); //< VAR_GLOBAL T_O < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_NOT_PI_SYMBOLIC, "bar-"); //< VAR F_NOT_PI < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_NOT_PI_SYMBOLIC, "barw"); //< VAR T_NOT_PI < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_I_PI_DIRECT, "bar-"); //< VAR F_I < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_I_PI_DIRECT, "bar-"); //< VAR T_I < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_O_PI_DIRECT, "bar-"); //< VAR F_O < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_O_PI_DIRECT, "bar-"); //< VAR T_O < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_INPUT, "bar-"); //< VAR_INPUT F < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_INPUT, "barw"); //< VAR_INPUT T < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_OUTPUT, "bar-"); //< VAR_OUTPUT F < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_OUTPUT, "barw"); //< VAR_OUTPUT T < MAPPED_TO >
		// In/out, external and temp kinds map to "----" for both prefixes. A bean with one of
		// these declarations takes the declaration path, so its namespace string is never
		// examined.
		varDeclPermMap.put(VariableDeclaration.FS_IN_OUT, "----"); //< VAR_IN_OUT F < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_IN_OUT, "----"); //< VAR_IN_OUT T < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_EXTERNAL, "----"); //< VAR_EXTERNAL F < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_EXTERNAL, "----"); //< VAR_EXTERNAL T < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.FS_TEMP, "----"); //< VAR_TEMP F < MAPPED_TO >
		varDeclPermMap.put(VariableDeclaration.ST_TEMP, "----"); //< VAR_TEMP T < MAPPED_TO >

		// Only the two ST connection-point kinds get barw; parameter points, FS connection points
		// and all four PI points get bar-. BlockInterfaceType.UNKNOWN has no entry, but
		// getPermission(NamespaceBean) never passes it here.
		blockInterfacePermMap = new HashMap<>();
		blockInterfacePermMap.put(BlockInterfaceType.ST_PARAMETER_POINT_NAME, "bar-");
		blockInterfacePermMap.put(BlockInterfaceType.FS_PARAMETER_POINT_NAME, "bar-");
		blockInterfacePermMap.put(BlockInterfaceType.ST_I_CONNECTION_POINT_NAME, "barw");
		blockInterfacePermMap.put(BlockInterfaceType.FS_I_CONNECTION_POINT_NAME, "bar-");
		blockInterfacePermMap.put(BlockInterfaceType.ST_O_CONNECTION_POINT_NAME, "barw");
		blockInterfacePermMap.put(BlockInterfaceType.FS_O_CONNECTION_POINT_NAME, "bar-");
		blockInterfacePermMap.put(BlockInterfaceType.ST_I_PI_POINT_NAME, "bar-");
		blockInterfacePermMap.put(BlockInterfaceType.FS_I_PI_POINT_NAME, "bar-");
		blockInterfacePermMap.put(BlockInterfaceType.ST_O_PI_POINT_NAME, "bar-");
		blockInterfacePermMap.put(BlockInterfaceType.FS_O_PI_POINT_NAME, "bar-");

		// Only checksumfsproject has an entry. Any other lower-cased projectinformation name, such
		// as prj::a.projectinformation.name, finds no key in the scan and gets "----".
		projectInfoNamespacePermMap = new HashMap<>();
		projectInfoNamespacePermMap.put(PROJECTINFORMATION_CHECKSUMFSPROJECT_PATTERN, "bar-");

		// The three number counters get bar-, and every line field gets bar- except the line index
		// leaf.
		diagListNamespacePermMap = new HashMap<>();
		diagListNamespacePermMap.put(DIAG_LIST_NUMBER_ERROR_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_NUMBER_WARN_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_NUMBER_INFO_PATTERN, "bar-");
		// The line.N.index leaf is the one line field given -ar- instead of bar-.
		diagListNamespacePermMap.put(DIAG_LIST_LINE_INDEX_PATTERN, "-ar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_PRIORITYNO_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_PRIORITY_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_SCOPENO_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_SCOPE_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_DESCRIPTION_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_TIMESTAMP_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_DID_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_STATENO_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_STATE_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_PARAMETERLIST_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_ADDRESS_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_EQUIPMENTID_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_DEVICENAME_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_DESCRIPTION_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_SCOPENO_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_SCOPE_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_DESCRIPTION_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_RESPONSIBILITYNO_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_RESPONSIBILITY_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_ADDRESS_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_EQUIPMENTID_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_DEVICENAME_PATTERN, "bar-");
		diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_DESCRIPTION_PATTERN, "bar-");
		// Every field under index.N in the list family gets "----", including the action and
		// location subtrees. That is the same string an unmatched name falls back to.
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_LINE_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_PRIORITYNO_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_PRIORITY_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_SCOPENO_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_SCOPE_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_DESCRIPTION_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_TIMESTAMP_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_DID_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_STATENO_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_STATE_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_PARAMETERLIST_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_ADDRESS_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_EQUIPMENTID_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_DEVICENAME_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_DESCRIPTION_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_SCOPENO_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_SCOPE_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_DESCRIPTION_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_RESPONSIBILITYNO_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_RESPONSIBILITY_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_ADDRESS_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_EQUIPMENTID_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_DEVICENAME_PATTERN, "----");
		diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_DESCRIPTION_PATTERN, "----");

		// Unlike in the list family, every field under index.N in the log family gets -ar-, as
		// does the line.N.index leaf. The number counter and the remaining line fields get bar-.
		diagLogNamespacePermMap = new HashMap<>();
		diagLogNamespacePermMap.put(DIAG_LOG_NUMBER_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_INDEX_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_PRIORITYNO_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_PRIORITY_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_SCOPENO_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_SCOPE_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_DESCRIPTION_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_TIMESTAMP_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_DID_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_STATECHANGENO_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_STATECHANGE_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_PARAMETERLIST_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_ADDRESS_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_EQUIPMENTID_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_DEVICENAME_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_DESCRIPTION_PATTERN, "bar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LINE_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_PRIORITYNO_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_PRIORITY_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_SCOPENO_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_SCOPE_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_DESCRIPTION_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_TIMESTAMP_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_DID_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_STATECHANGENO_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_STATECHANGE_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_PARAMETERLIST_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_ADDRESS_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_EQUIPMENTID_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_DEVICENAME_PATTERN, "-ar-");
		diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_DESCRIPTION_PATTERN, "-ar-");

		// Non-device names get "----" from the entity entry, while most device leaves under state,
		// deviceproject, product, network and the resource branches get bar-.
		netNamespacePermMap = new HashMap<>();
		netNamespacePermMap.put(PSS4000_NET_ENTITY_PATTERN, "----");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_DIAG_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_STRUN_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_FSRUN_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_STFORCE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_FSFORCE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_STSAFETYNETP_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_FSSAFETYNETP_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_MODULEBUS_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_MEDIA_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_SFPROFIBUS_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_BFPROFIBUS_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_SOPROFISAFE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_MSETHERNETIP_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_NSETHERNETIP_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_NAME_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_BUILDTIME_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_VERSION_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_LICENCESTATE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_SERIALNO_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_ORDERNO_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_PRODUCTTYPE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_FIRMWAREVERSION_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_FIRMWAREREVISION_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_FIRMWAREUPDATE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_HARDWAREVERSION_PATTERN, "bar-");
		// The subversionpath, buildhost and buildoption product leaves get -ar- instead of the
		// bar- given to the other product leaves.
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_SUBVERSIONPATH_PATTERN, "-ar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_BUILDHOST_PATTERN, "-ar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_BUILDOPTION_PATTERN, "-ar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_IPADDRESSV4_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_SUBNETMASKV4_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_GATEWAYV4_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_DHCP_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_DNS1V4_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_DNS2V4_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_MACADDRESS_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_SNTP_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_SNTPV4_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_REALTIMECLOCK_PATTERN, "bar-");
		// The link node itself gets -a--, a string used by no other entry in any map, while its
		// five child leaves get -ar-.
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PATTERN, "-a--");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PHYSICSPRESENT_PATTERN, "-ar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_LINK_PATTERN, "-ar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_AUTONEGOTIATION_PATTERN, "-ar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DUPLEX_PATTERN, "-ar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DATATRANSFERRATE_PATTERN, "-ar-");
		// Both resource families use the same strings: bar- for state and for the minimum, maximum
		// and current processing times.
		netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_STATE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_CURRENT_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_STATE_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN, "bar-");
		netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_CURRENT_PATTERN, "bar-");
	}

	/**
	 * Picks one of three lookups by bean kind. A BlockInterfaceNamespaceBean goes by its interface
	 * type, other beans go by their VariableDeclaration when it is set and known, and the rest go
	 * by their namespace string. The starting Permission(0) is kept when the interface type is
	 * null or UNKNOWN, or when the namespace lookup throws. A result that is not writable then
	 * drops the bean's control or force service type to READONLY. Example: a bean declared
	 * ST_IN_OUT maps to "----"; if that permission is not writable and its service type is
	 * FORCE_ST, the type becomes READONLY.
	 */
	@Override
	public IPermission getPermission(NamespaceBean bean) {
		// Built from an int, unlike the string-based constructor the helpers use; it is the result
		// whenever no branch below replaces it.
		IPermission permission = new Permission(0);

		// Read up front because the declaration branch and the READONLY step below both use it; it
		// is fetched for block-interface beans too.
		VariableTypeBean typeBean = bean.getVariableTypeBean();
		// The instanceof test comes first, so a block-interface bean is never looked up by
		// declaration or namespace, even if its VariableTypeBean carries a declaration.
		if (bean instanceof BlockInterfaceNamespaceBean) {
			BlockInterfaceNamespaceBean interfaceBean = (BlockInterfaceNamespaceBean) bean;
			BlockInterfaceType type = interfaceBean.getBlockIterfaceType();
			// A null or UNKNOWN type leaves the default Permission(0) in place. Any other type
			// that is not among the ten map keys makes the helper return null.
			if (type != null && type != BlockInterfaceType.UNKNOWN) {
				permission = getPermission(interfaceBean.getBlockIterfaceType());
			}
		} else {
			// Only a missing or UNKNOWN declaration sends the bean to the namespace lookup. Any
			// known declaration, even one mapped to "----", is decided by varDeclPermMap alone.
			if (typeBean.getVariableDeclaration() == null || typeBean.getVariableDeclaration() == VariableDeclaration.UNKNOWN) {
				try {
					permission = getPermission(bean.getPasNamespace());
				} catch (PASException e) {
					// The PASException caught here comes from user_prg names. It is logged and
					// swallowed, so such a bean keeps Permission(0), and the READONLY check below
					// still runs for it.
					ExceptionLogger.handledException("Namespace Permission Invalid", e);
				}
			} else {
				// The helper returns null for a declaration missing from varDeclPermMap or for a
				// string Permission rejects.
				permission = getPermission(typeBean.getVariableDeclaration());
			}
		}

		// Only a non-writable result triggers the downgrade; a writable result leaves the service
		// type unchanged, whatever it is.
		if (!permission.isWritable()) {
			// Only the four control and force service types are reset, and READONLY and every
			// other type stay as they were. So repeating the call on the same bean changes nothing
			// further.
			if (typeBean.getServiceType() == INamespaceRetrievalService.OpcServicesSupported.CONTROL_FS
					|| typeBean.getServiceType() == INamespaceRetrievalService.OpcServicesSupported.CONTROL_ST
					|| typeBean.getServiceType() == INamespaceRetrievalService.OpcServicesSupported.FORCE_FS
					|| typeBean.getServiceType() == INamespaceRetrievalService.OpcServicesSupported.FORCE_ST) {
				// The write goes into the VariableTypeBean held by the bean, so the downgrade
				// outlasts this call and is seen by any other code reading that type bean.
				typeBean.setServiceType(INamespaceRetrievalService.OpcServicesSupported.READONLY);
			}

		}
		// The returned permission is exactly the one chosen above; the service type change is a
		// side effect and does not alter it.
		return permission;
	}

	/**
	 * Each of the five family checks lower-cases the full name and needs the whole of it to fit
	 * the family pattern; a null namespace throws NullPointerException from toLowerCase. Example:
	 * PRJ::Line1.ProjectInformation.Name lowers to prj::line1.projectinformation.name and fits
	 * here.
	 */
	private boolean isProjectInformationNamespace(String namespace) {
		String nameSpaceAsLowerCase = namespace.toLowerCase();
		return nameSpaceAsLowerCase.matches(PROJECTINFORMATION_NAMESPACE_PATTERN);

	}

	/**
	 * True for any name beginning with pss4000.net:: after lower-casing, whatever follows.
	 */
	private boolean isNetworkNamespace(String namespace) {
		String nameSpaceAsLowerCase = namespace.toLowerCase();
		return nameSpaceAsLowerCase.matches(NET_NAMESPACE_PATTERN);
	}

	/**
	 * Needs diag.list directly after the project segment and at least a trailing dot after list.
	 */
	private boolean isDiagnosticListNamespace(String namespace) {
		String nameSpaceAsLowerCase = namespace.toLowerCase();
		return nameSpaceAsLowerCase.matches(DIAG_LIST_NAMESPACE_PATTERN);
	}

	/**
	 * Needs diag.log directly after the project segment and at least a trailing dot after log.
	 */
	private boolean isDiagnosticLogNamespace(String namespace) {
		String nameSpaceAsLowerCase = namespace.toLowerCase();
		return nameSpaceAsLowerCase.matches(DIAG_LOG_NAMESPACE_PATTERN);
	}

	/**
	 * Tested first in getPermission(String), where a match is rejected with PASException instead
	 * of being mapped.
	 */
	private boolean isUserProgramNamespace(String namespace) {
		String nameSpaceAsLowerCase = namespace.toLowerCase();
		return nameSpaceAsLowerCase.matches(USER_PRG_NAMESPACE_PATTERN);
	}

	/**
	 * Sorts the name into a family, scans that family's patterns for the one the lower-cased name
	 * fully matches, and parses the string found. It falls back to "----" when no family or
	 * pattern fits, and throws PASException only for user_prg names. Example:
	 * pss4000.net::n1.device.network.ethernetlinkx2.duplex selects the net map and fits only the
	 * DUPLEX pattern, giving -ar-.
	 */
	private IPermission getPermission(String namespace) throws PASException {
		// The fresh empty map is only the fallback for names that fit no family. The branches
		// below replace it with one of the shared constructor maps, and neither is modified.
		Map<String, String> namespacePermMap = new HashMap<>();
		// The five family patterns cannot overlap, so the order of these tests does not change
		// which map is picked or which names throw.
		if (isUserProgramNamespace(namespace)) {
			throw new PASException("User program namespace is not supported.");
		} else if (isProjectInformationNamespace(namespace)) {
			namespacePermMap = projectInfoNamespacePermMap;
		} else if (isDiagnosticListNamespace(namespace)) {
			namespacePermMap = diagListNamespacePermMap;
		} else if (isDiagnosticLogNamespace(namespace)) {
			namespacePermMap = diagLogNamespacePermMap;
		} else if (isNetworkNamespace(namespace)) {
			namespacePermMap = netNamespacePermMap;
		}

		// "----" is the result both for a name in no family, such as prj::a.other.x, and for a
		// family member that fits none of its patterns.
		String symbolicPermission = "----";
		// HashMap key order is unspecified, so this loop relies on no two keys of one map fitting
		// the same name. Under whole-string matching the keys shown never do, because paired
		// leaves such as state and stateno, or the link node and its children, differ in their
		// final segment.
		for (String pattern : namespacePermMap.keySet()) {
			// The name is lower-cased again here to meet the lower-case patterns; the caller's
			// mixed-case string itself is never changed.
			if (namespace.toLowerCase().matches(pattern)) {
				symbolicPermission = namespacePermMap.get(pattern);
				break;
			}
		}

		// Parsing happens on every call. An entry Permission rejects is logged as a handled
		// exception and replaced by Permission(0), instead of being thrown on to
		// getPermission(NamespaceBean).
		try {
			return new Permission(symbolicPermission);
		} catch (PASException e) {
			ExceptionLogger.handledException("Return default", e);
			return new Permission(0);
		}
	}

	/**
	 * Looks up the declaration's string and parses it. Returns null when the declaration has no
	 * entry, UNKNOWN included, and also when Permission rejects the string, which is logged first.
	 * Example: ST_OUTPUT yields a Permission built from barw, and FS_OUTPUT one built from bar-.
	 */
	private IPermission getPermission(VariableDeclaration declaration) {
		IPermission permission = null;
		String symbolicPermission = varDeclPermMap.get(declaration);
		if (symbolicPermission != null) {
			try {
				permission = new Permission(symbolicPermission);
			} catch (PASException e) {
				ExceptionLogger.handledException("Do nothing", e);
			}
		}
		// Unlike getPermission(String), this helper has no Permission(0) fallback, so the caller
		// receives null in the cases above.
		return permission;
	}

	/**
	 * Works like the declaration helper but over blockInterfacePermMap. It returns null for an
	 * unmapped type or a rejected string, and otherwise a Permission parsed from the entry, such
	 * as barw for ST_I_CONNECTION_POINT_NAME.
	 */
	private IPermission getPermission(BlockInterfaceType blockInterface) {
		IPermission permission = null;
		String symbolicPermission = blockInterfacePermMap.get(blockInterface);
		if (symbolicPermission != null) {
			try {
				permission = new Permission(symbolicPermission);
			} catch (PASException e) {
				ExceptionLogger.handledException("Namespace Permission failed to create", e);
			}
		}
		return permission;
	}

}
