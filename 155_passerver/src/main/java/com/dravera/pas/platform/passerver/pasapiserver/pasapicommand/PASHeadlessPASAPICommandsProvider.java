/*
 * Builds the fixed set of headless API command objects that the server offers. The constructor
 * creates one instance of each command class and adds it to a list in a set order.
 * getPASAPICommand hands out that same list, so every caller gets the same instances in the same
 * order. Registering a new command takes one more line in the constructor; a class left out there
 * is not part of the returned list.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASHeadlessPASAPICommandsProvider implements IPASAPICommandProvider
{
    /**
     * Filled once in the constructor and never replaced afterwards.
     */
    private List<IPASAPICommand> _registeredCommands = null;

    /**
     * Registers 40 commands, one instance each. Any state a command object keeps therefore lasts
     * as long as this provider. The order of the add calls is the order callers see.
     */
    public PASHeadlessPASAPICommandsProvider()
    {
        _registeredCommands = new ArrayList<IPASAPICommand>();
        _registeredCommands.add(new PAS_buildRuntimeXML());
        _registeredCommands.add(new PAS_buildRuntimeBinaries());
        _registeredCommands.add(new PAS_buildRuntimeBinariesChangesOnly());
        _registeredCommands.add(new PAS_writeIo());
        _registeredCommands.add(new PAS_readIo());
        _registeredCommands.add(new PAS_techInfo());
        _registeredCommands.add(new PAS_setLocalRuntimeConfig());
        _registeredCommands.add(new PAS_createProjectDynamic());
        _registeredCommands.add(new PAS_deleteProjectDynamic());
        _registeredCommands.add(new PAS_compareRuntimeXML());
        _registeredCommands.add(new PAS_linkToProject());
        _registeredCommands.add(new PAS_deleteActiveProject());
        _registeredCommands.add(new PAS_activateProject());
        _registeredCommands.add(new PAS_closeProject());
        _registeredCommands.add(new PAS_openProject());
        _registeredCommands.add(new PAS_generateReport());
        _registeredCommands.add(new PAS_compareOnlineAndOfflineProject());
        _registeredCommands.add(new PAS_getProjectFSChecksum());
        _registeredCommands.add(new PAS_getRTSDirectory());
        _registeredCommands.add(new PAS_getRTSBinDirectoryLocation());
        _registeredCommands.add(new PAS_setProjectCompatibilityVersion());
        _registeredCommands.add(new PAS_setPASconnectSubProject());
        _registeredCommands.add(new PAS_getPASConnectVersions());
        _registeredCommands.add(new PAS_exportForPASconnect());
        _registeredCommands.add(new PAS_setDownloadWithBackupCopy());
        _registeredCommands.add(new PAS_restoreBackup());
        _registeredCommands.add(new PAS_createUserForCDU());
        _registeredCommands.add(new PAS_createUserGroupForCDU());
        _registeredCommands.add(new PAS_deleteUserFromCDU());
        _registeredCommands.add(new PAS_deleteUserGroupFromCDU());
        _registeredCommands.add(new PAS_modifyUserGroupNameInCDU());
        _registeredCommands.add(new PAS_modifyUserGroupCommentInCDU());
        _registeredCommands.add(new PAS_modifyUserGroupPrivilegesInCDU());
        _registeredCommands.add(new PAS_modifyUserNameInCDU());
        _registeredCommands.add(new PAS_modifyUserPasswordInCDU());
        _registeredCommands.add(new PAS_modifyUsersUserGroupInCDU());
        _registeredCommands.add(new PAS_logInUser());
        _registeredCommands.add(new PAS_setPasswordPolicy());
        _registeredCommands.add(new PAS_exportUsermanagementData());
        _registeredCommands.add(new PAS_importUsermanagementData());
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that adds or removes entries
     * changes what every later caller gets.
     */
    @Override
    public List<IPASAPICommand> getPASAPICommand()
    {
        return _registeredCommands;
    }
}
