/*
 * Shows the diagnostics log through the single provider registered at the
 * showDiagnosticsLogProvider extension point. It does so only when a project is active and in sync
 * with the local runtime.
 */
package com.dravera.pas.network.online.action;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.showDiagnosticsLog.provider.IShowDiagnosticLogProvider;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;

public class ShowDiagnostics {

   private static final ExtensionHelper<IShowDiagnosticLogProvider> showDiagExtenstion = 
           new ExtensionHelper<IShowDiagnosticLogProvider>("com.dravera.pas.platform.logic.showDiagnosticsLogProvider");


   public static void run() {
      // The provider is looked up before the checks, so the lookup happens even when nothing is
      // shown.
      final IShowDiagnosticLogProvider provider = showDiagExtenstion.getSingle();
      final IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
      if(activePasProject != null && IOnlineStatusManager.SingleTon.get()
            .isProjectInSyncWithLocalRuntime()){
         provider.showDiagnosticLog();
      }
   }

}
