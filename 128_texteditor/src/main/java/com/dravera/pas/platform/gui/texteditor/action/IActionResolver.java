package com.dravera.pas.platform.gui.texteditor.action;

import com.dravera.pas.platform.model.Project;

import java.util.Map;

/**
 * Resolves the linked action for the given word.
 */
public interface IActionResolver {
	
	/**
	 * Resolves the action
	 * @param project The project to search in
	 * @param wordToSearch The word to search
	 * @param dotOffset The dot offset to search 
	 * @return The resolved action
	 */
	public Map<String,Object> resolve(Project project,  String wordToSearch, int dotOffset);

}
