/*
 * A console tool that walks a folder tree, collects each directory named src, and checks it for
 * duplicate condition ids. It then prints every project that has duplicates together with those
 * ids. One lazily created instance holds the list of src paths and the map from path to duplicate
 * ids. Both are cleared at the start of each check, so the printed results only reflect the latest
 * run.
 */
package com.dravera.pas.diag.logic.conditionidvalidator;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ProjectDirectoryConditionIdValidator {
	private HashMap<String, HashSet<String>> _projectPathToProblemIds;
	private ArrayList<String> _projectSrcDirs;
	private static ProjectDirectoryConditionIdValidator instance = null;
	
	private ProjectDirectoryConditionIdValidator(){
		_projectPathToProblemIds = new HashMap<String, HashSet<String>>();
		_projectSrcDirs = new ArrayList<String>();
	}
	
	public static ProjectDirectoryConditionIdValidator getInstance(){
		if(instance == null){
			instance = new ProjectDirectoryConditionIdValidator();
		}
		
		return instance;
	}
	
	public void checkAllProjectsInDirectoryHierarchy(String topLevelDirPath){
		_projectSrcDirs.clear();
		_projectPathToProblemIds.clear();
		
		File topLevelDir = new File(topLevelDirPath);
		if(topLevelDir.exists()){
			
			System.out.println("Finding projects to analyze....");
			findProjectSrcDirs(topLevelDir);
			
			ConditionIdValidator conditionIdValidator = null;
			System.out.println("Checking " + _projectSrcDirs.size() + " projects");
			for(String currSrcDir : _projectSrcDirs){
				System.out.println("Currently checking ----> " + currSrcDir);
				// A fresh validator per project keeps ids from one project from being counted as
				// duplicates in another.
				conditionIdValidator = new ConditionIdValidator();
				HashSet<String> problemIdsFound = conditionIdValidator.validateProject(currSrcDir);
				// Only projects with at least one duplicate get an entry in the map.
				if(problemIdsFound.size() > 0){
					_projectPathToProblemIds.put(currSrcDir, problemIdsFound);
				} 
			}
			
			System.out.println(_projectPathToProblemIds.keySet().size() + " problem projects found");
			
			for(String currProj : _projectPathToProblemIds.keySet()){
				System.out.println(currProj);
				HashSet<String> value = _projectPathToProblemIds.get(currProj);
				System.out.println("\tDuplicate Keys");
				for(String id : value){
					System.out.println("\t" + id);
				}
			}
		}
	}
	
	public void findProjectSrcDirs(File file){
		try {
			if(file != null){
					// The search stops at a src directory, so any folders nested inside it are not
					// searched further.
					if(file.getName().equals("src") && file.isDirectory()){
						System.out.println("Adding --> " + file.getAbsolutePath());
						_projectSrcDirs.add(file.getAbsolutePath());
					} else {
						// The filter tests the folder being listed rather than each entry, so
						// plain files are returned too. Listing a plain file yields null, which
						// the check below skips.
						File[] subDirs = file.listFiles(new FilenameFilter() {
							@Override
							public boolean accept(File dir, String name) {
								return dir.isDirectory();
							}
						});
						
						if(subDirs != null && subDirs.length > 0){
							for(File subDir : subDirs){
								findProjectSrcDirs(subDir);
							}
						}
					}
			}
		} catch(Exception ex){ 
			ex.printStackTrace();
		}
	}
	
	
	
	public static void main(String[] args) {
		// The folder to search is the first argument; without one, the folder the tool was written for.
		ProjectDirectoryConditionIdValidator.getInstance().checkAllProjectsInDirectoryHierarchy(args.length > 0 ? args[0] : "F:\\Development\\PAS Customer Projects\\System Test");
	}
}
