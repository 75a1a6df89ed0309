/*
 * Creates a new project from the Path, Name, Comment and Author parameters, makes it the active
 * project, logs a user into it and announces the activation. In PASAPI mode the name, author and
 * comment are checked first, and the first failing check returns MethodResult false with a bound
 * message. Creation, activation, locking or user setup, login and the event all run in one try
 * block. Any exception there becomes MethodResult false with the exception message. Only the
 * success path marks the command as executed.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASApplication;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.resources.Messages;
import com.dravera.pas.platform.passerver.utils.DataValidator;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class PAS_createProjectDynamic extends BasePASAPICommand {


	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.createproject";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override 
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_Dynamic_createProjectDynamic :: startCommand () method.");

		// Get method parameters
		String projDir = (String) getParamData().get("Path");
		String projName = (String) getParamData().get("Name");
		String projComment = (String) getParamData().get("Comment");
		String projAuthor = (String) getParamData().get("Author");

		// The same map is returned from every path. Each validation failure fills it and returns
		// before any project is created.
		Map<String, Object> methodResult = new HashMap<>();

		// validate comment, name, author
		if (PASServer.isPASAPI()) {

			// The checks run in a fixed order and stop at the first failure, so only one message
			// is reported. For example, an empty name is reported even if the comment is also too
			// long.
			if (DataValidator.isNameNullOrEmpty(projName)) {
				String msg = Messages.PASAPI_ProjectNameEmpty;
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if (!DataValidator.isProjectNameLenghtValid(projName)) {
				// The limit itself is checked inside DataValidator. The number here only fills the
				// message, as do 256 and 1000 below, so each number must be kept in step with its
				// check by hand.
				String msg = NLS.bind(Messages.PASAPI_ProjectNameTooLong, Integer.valueOf(55));
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if (!DataValidator.isPASNameValid(projName)) {
				String msg = NLS.bind(Messages.PASAPI_ProjectNameInvalid, projName);
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if (!DataValidator.isAuthorValid(projAuthor)) {
				String msg = NLS.bind(Messages.PASAPI_ProjectAuthorTooLong, Integer.valueOf(256));
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if (!DataValidator.isCommentValid(projComment)) {
				String msg = NLS.bind(Messages.PASAPI_ProjectCommentTooLong, Integer.valueOf(1000));
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

		}

		// Create Project
		try {
			System.err.println("Starting create project command");
			// The parameters reach createProject exactly as received. Outside PASAPI mode none of
			// them was checked above, so null or oversized values are passed through.
			IPasProject newProject = PlatformLogicPlugin.getProjectManager().createProject(
					projDir, 
					projName, 
					true,
					projComment, 
					projAuthor);

			//Activate the project
			IProjectManager man = PlatformLogicPlugin.getProjectManager();
			// The project is made active before the user lookup and login, so it is already active
			// when a user is attached to it.
			man.setProjectActive(newProject);

			// look up the predefined FS user in the new project
			DefinedUser user = UserController.searchForUser(newProject, "FS_User");
			// Two mode checks are used: PASServer.isPASAPI for validation above and
			// PASApplication.isPASAPI here. In PASAPI mode the project is locked and the FS_User
			// lookup is kept. Otherwise that lookup is replaced by ST_User, which is created in
			// ST_UserGroup when absent and then looked up again.
			if (PASApplication.isPASAPI()) // in PASAPI mode, the project is locked directly
			{
				newProject.lock();
			} else {

				user = UserController.searchForUser(newProject, "ST_User");

				//if user doesn't exist creates one with predefined name and password
				if (user == null) {
					UserController userController = new UserController();
					userController.createUser(newProject, "ST_User", "<ST_USER_PASSWORD>", "ST_UserGroup");
					user = UserController.searchForUser(newProject, "ST_User");
				}
			}
			ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
			// user can still be null here if the lookup found nothing; it is passed to put as is.
			projectUserLoggedInManager.put(newProject, user); //log in the new user so we are able to do things on the project

			// Sends event to notify users
			PasNotifier.getInstance().sendEvent(
					new PasEvent("com.dravera.pas.platform.logic.project.activate", newProject));

			// Set result
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");

			// This is set only after the event has been sent, so a failure at any earlier step
			// leaves the flag unchanged.
			setCommandExecuted(true);

		} catch (Exception e) {
			// Any exception from creation through notification ends up here. Steps already done,
			// such as creating or activating the project, are not undone.
			ExceptionLogger.logException(e);
			Activator.getLogger().debug("PAS_Dynamic_createProjectDynamic :: Create Project Failed");
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}

		// This follows the try block, so it is printed on both success and failure.
		System.err.println("ALL OK");
		Activator.getLogger().debug("End PAS_Dynamic_createProjectDynamic :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
