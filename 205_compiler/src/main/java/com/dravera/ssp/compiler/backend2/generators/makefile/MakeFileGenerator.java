/*
 * Collects POU names, writes a makefile that spreads their C sources over one compile target per
 * available processor, and runs those targets as parallel make processes. Calls must come in a set
 * order. setWorkingDirectory comes first, because it empties the directory and every later path is
 * built from it. Next come the .c and .h files and add() for each POU, and then execute().
 * execute() writes the makefile, checking each source pair as it goes, and only then starts the
 * compiles, with compiler settings taken from the subclass.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.model.ccode.COutputLogger;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class MakeFileGenerator implements IMakeFileGeneratorB {

	public static final Logger LOG = Logger.getLogger(MakeFileGenerator.class);
	/**
	 * POU names in the order add() received them; each one names a .c/.h pair in the working
	 * directory and a .o target.
	 */
	private List<String> pouNames;
	private String compilerName;
	/**
	 * Once set, this always ends with the file separator, so file paths are formed by plain
	 * concatenation.
	 */
	private String workingDirectory;

	/**
	 * Number of compile_N targets that generateMakefile writes and compileObjects starts; only
	 * generateMakefile assigns it.
	 */
	private int processCount;

	public MakeFileGenerator() {
		pouNames = new ArrayList<>();
		// This runs from the base constructor before subclass fields are initialized, so overrides
		// must return a constant. The result is the compiler name, a newline, then a CFLAGS
		// assignment.
		compilerName = getCompilerSettings();
	}

	protected abstract String getCompilerSettings();

	@Override
	public void setWorkingDirectory(String workingDirectory) {
		// A null path becomes the current directory; a path without a trailing separator gets one,
		// so "out" becomes "out/" on Unix.
		if(workingDirectory == null) {
			workingDirectory = "." + File.separator;
		} else if(!workingDirectory.endsWith(File.separator)) {
			workingDirectory += File.separator;
		}
		this.workingDirectory = workingDirectory;
		Path dirPath = Paths.get(this.workingDirectory);

		//delete the contents of the output directory
		if(dirPath.toFile().exists()) {
			try {
				Files.walkFileTree(dirPath, new SimpleFileVisitor<Path>() {
					@Override
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
						Files.delete(file);
						return FileVisitResult.CONTINUE;
					}
					@Override
					public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
						// The root directory itself is kept; only its files and subdirectories are
						// removed.
						if(!dir.equals(dirPath)) {
							Files.delete(dir);
						}
						return FileVisitResult.CONTINUE;
					}
				});
			} catch (IOException e) {
				// The walk stops at the first IOException, which is printed and not rethrown, so
				// entries after that point may remain.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void add(ICCodeListing codeListing) {
		pouNames.add(codeListing.getPouName());
	}

	@Override
	public boolean execute() throws BackendControllerException {
		// With no POUs, nothing is written or compiled and the step counts as successful.
		if(pouNames.isEmpty()) {
			return true;
		}

		// generateMakefile either returns true or throws. compileObjects returns true once every
		// make process has ended, and only if all of them exited with status zero.
		if(generateMakefile() && compileObjects()) {
			return true;
		}

		return false;
	}

	private boolean generateMakefile() throws BackendControllerException {
		// Example: 5 POUs on 4 cores are dealt round-robin as [p0 p4] [p1] [p2] [p3]. With fewer
		// POUs than cores, the filled lists form a prefix, so the counter n below matches the list
		// index.
		int cores = Runtime.getRuntime().availableProcessors();
		List<List<String>> objectsPerProcess = new ArrayList<>();
		for(int i = 0; i < cores; i++) {
			objectsPerProcess.add(new ArrayList<>());
		}
		int index = 0;
		for(String pou : pouNames) {
			objectsPerProcess.get(index++ % cores).add(pou);
		}
		// objectsPerProcess always has cores entries, so this equals cores, counting lists that
		// stayed empty.
		processCount = Math.min(cores, objectsPerProcess.size());

		String makefilePath = workingDirectory + "makefile";

		StringBuilder builder = new StringBuilder();
		builder.append("CC=").append(compilerName).append("\n\n");
		int n = 0;
		for (List<String> list : objectsPerProcess) {
			if (!list.isEmpty()) {
				builder.append("\nOBJS").append(n).append("=");

				for (String pou : list) {
					// Throws on the first POU whose .c or .h is missing, before anything is
					// written.
					checkSourceFiles(pou);
					builder.append(pou).append(".o ");
				}

				n++;
			}
		}
		// DEBUG_OBJS lists one .S assembly target per POU for the debug goal, which compileObjects
		// does not run.
		builder.append("\nDEBUG_OBJS = ");
		for(String pou : pouNames) {
			builder.append(" ").append(pou).append(".S");
		}

		builder.append("\n").append(".PHONY:");
		for(int i = 0; i < processCount; i++) {
			builder.append(" compile_").append(i);
		}
		builder.append(" debug clean\n\n");

		for(int i = 0; i < processCount; i++) {
			builder.append("compile_").append(i).append(": $(OBJS").append(i).append(")\n\n");
			// This pattern rule is emitted once per target; it compiles each .c with -c into the
			// .o of the same name.
			builder.append("%.o: %.c\n");
			builder.append("\t\t$(CC) -c $(CFLAGS) $*.c -o $*.o\n\n");
		}

		builder.append("debug: $(DEBUG_OBJS)\n");
		builder.append("%.S: %.c\n");
		builder.append("\t\t$(CC) -S $(CFLAGS) $*.c -o $*.S\n\n");

		builder.append("clean:\n");
		builder.append("\t\tdel *.o *.S\n");

		try {
			writeFile(makefilePath, builder.toString());
		} catch (IOException ex) {
			String genericErrorMessage = "Unable to write makefile";
			LOG.error(genericErrorMessage);
			List<Exception> causes = new ArrayList<>();
			causes.add(ex);
			throw new BackendControllerException(genericErrorMessage, causes);
		}

		return true;
	}

	/**
	 * Runs "make clean" in the working directory and waits for it; its output goes through the
	 * loggers, and an IO or interrupt failure yields false.
	 */
	private boolean cleanBuild() {
		List<String> args = new ArrayList<>();
		args.add("make");
		args.add("clean");
		args.add("-C");
		args.add(workingDirectory);
		ProcessBuilder cleanProcessBuilder = new ProcessBuilder(args);
		try {
			//start and wait for "make clean"
			COutputLogger stdoutLogger = new COutputLogger(false, 0);
			COutputLogger stderrLogger = new COutputLogger(true, 0);
			Process cleanProcess = cleanProcessBuilder.redirectOutput(Redirect.to(stdoutLogger.getFile()))
					.redirectError(Redirect.to(stderrLogger.getFile())).start();
			cleanProcess.waitFor();
			stdoutLogger.logAndDestroy();
			stderrLogger.logAndDestroy();
			return true;
		} catch (IOException | InterruptedException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	private boolean compileObjects() {
		try {
			List<COutputLogger> stdoutLoggers = new ArrayList<>();
			List<COutputLogger> stderrLoggers = new ArrayList<>();
			List<Process> processes = new ArrayList<>();
			// Every process starts before any is waited on, so the targets compile in parallel.
			for(int i = 0; i < processCount; i++) {
				List<String> args = new ArrayList<>();
				args.add("make");
				args.add("compile_" + i);
				args.add("-C");
				args.add(workingDirectory);
				ProcessBuilder compileProcessBuilder = new ProcessBuilder(args);

				COutputLogger stdoutLogger = new COutputLogger(false, 0);
				COutputLogger stderrLogger = new COutputLogger(true, 0);
				Process p = compileProcessBuilder.redirectOutput(Redirect.to(stdoutLogger.getFile()))
						.redirectError(Redirect.to(stderrLogger.getFile())).start();
				stdoutLoggers.add(stdoutLogger);
				stderrLoggers.add(stderrLogger);
				processes.add(p);
			}
			//wait for all compiler processes being finished
			boolean success = true;
			// Each process is waited for even after one has failed, so none is still running when
			// the logs are read.
			for(int i = 0; i < processCount; i++) {
				if(processes.get(i).waitFor() != 0) {
					success = false;
				}
			}
			//log compile results
			for(int i = 0; i < processCount; i++) {
				// Each logger captures its process's redirected output file, so the loggers are
				// read only after every process has ended.
				stdoutLoggers.get(i).logAndDestroy();
				stderrLoggers.get(i).logAndDestroy();
			}

			return success;
		} catch (IOException | InterruptedException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Both the .c and the .h of the POU must exist in the working directory; the .c is checked
	 * first.
	 */
	private void checkSourceFiles(String pouName) throws BackendControllerException {
		if (!(new File(workingDirectory + pouName + ".c").exists())) {
			String genericErrorMessage = String.format("The file '%s.c' was not found.", pouName);
			LOG.error(genericErrorMessage);
			throw new BackendControllerException(genericErrorMessage);
		}

		if (!(new File(workingDirectory + pouName + ".h").exists())) {
			String genericErrorMessage = String.format("The file '%s.h' was not found.", pouName);
			LOG.error(genericErrorMessage);
			throw new BackendControllerException(genericErrorMessage);
		}
	}

	/**
	 * Creates or overwrites the file with the whole content; the writer is closed even if writing
	 * fails.
	 */
	private static void writeFile(String filename, String content) throws IOException {
		File file = new File(filename);
		file.setWritable(true);

		FileWriter out = null;

		try {
			out = new FileWriter(file);
			out.write(content);
			out.flush();
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
}
