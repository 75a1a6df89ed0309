/*
 * Writes a makefile for the generated C files and runs make on it. Callers add one code listing
 * per pou with add, which also records the output directory, and then call execute. execute writes
 * the makefile into that directory, starts make there, logs make's output and waits for it to
 * finish. Subclasses supply only the compiler line through getCompilerConfig. Failures are kept in
 * the lazily created errors list and signalled by execute returning false.
 */
package com.dravera.ssp.compiler.backend.generators.makefile;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGenerator;
import com.dravera.ssp.compiler.backend.model.ccode.GccOutputLogger;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class MakeFileGenerator implements IMakeFileGenerator {
    public static Logger logger = Logger.getLogger(MakeFileGenerator.class);
    private List<String> bCPouNames;
    private String compilerConfig;
    private String dependencies = "DEPS = iec_basictypes.h common_define.h ircr.h systemfunctions.h";
    private String outputDir;
    private List<Exception> errors;

    /**
     * getCompilerConfig is called here, before any subclass constructor body runs, so an override
     * must return a value that needs no subclass field.
     */
    public MakeFileGenerator() {
        bCPouNames = new ArrayList<>();
        this.compilerConfig = getCompilerConfig();
    }

    protected abstract String getCompilerConfig();

    @Override
    public void add(ICCodeListing cCode, String outputDir) {
      // Every call appends one pou name, duplicates included, while outputDir is overwritten, so
      // the directory from the last call is the one used.
      bCPouNames.add(cCode.getPouName());
      this.outputDir = outputDir;
    }

    @Override
    public boolean execute() {
        logger.debug("Makefile executed");

       

        // The file name is appended directly, so outputDir must end with a path separator, and add
        // must have run before execute.
        String makefileLocation = this.outputDir + "makefile";
        StringBuffer makeFile = new StringBuffer();

        //Add compiler config
        makeFile.append("CC=").append(compilerConfig).append("\n\n");

        //Add dependencies
        makeFile.append(dependencies).append("\n\n");
        // A pattern rule builds any .o from its .c and rebuilds it when a header listed in DEPS
        // changes.
        makeFile.append("%.o: %.c $(DEPS)\n").append("\t\t$(CC) -c -o $@ $< $(CFLAGS)").append("\n\n");

        //Add target
        makeFile.append("bchannelmake:").append("\n");
        // One compile line per added pou; for a pou named Main it reads $(CC) -c -o Main.o Main.c
        // $(CFLAGS).
        for(String bCPouName : bCPouNames) {
            makeFile.append("\t\t").append("$(CC) -c -o").append(" ")
            .append(bCPouName)
            .append(".o ").append(bCPouName).append(".c ").append("$(CFLAGS)")
            .append("\n");
        }

        //Write file
        try {
            writeFile(makefileLocation, makeFile.toString());
        } catch (IOException e) {
            getErrors().add(e);
            return false;
        }


        try {


            //Call make
            //Start a new process

            List<String> args = new ArrayList<String>();
           
            args.add("make");
          
            // With -C, make runs inside outputDir, and since a pattern rule is never the default
            // goal, bchannelmake is the target built.
            args.add("-C");
            args.add(this.outputDir);
        

            ProcessBuilder processBuilder = new ProcessBuilder(args);


            Process process = processBuilder.start();


            //Log stdout
            GccOutputLogger stdoutLogger = new GccOutputLogger(process.getInputStream(), false);

            //Log stderr
            GccOutputLogger stderrLogger = new GccOutputLogger(process.getErrorStream(), true);

            // Both loggers are started before waitFor, so stdout and stderr are read while make is
            // still running.
            stdoutLogger.start();
            stderrLogger.start();

            //wait for the process to finish
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                getErrors().add(new IOException("make exited with code " + exitCode));
                return false;
            }

        } catch (IOException e) {
            getErrors().add(e);
            return false;
        } catch (InterruptedException e) {
            getErrors().add(e);
            return false;
        }

        
        logger.debug("Makefile finished");

        // A failed write, an error starting or waiting for make, or a non-zero exit code from make
        // returns false, with the reason recorded.
        return true;
    }

    private static void writeFile(String filePath, String content) throws IOException {
        File file = new File(filePath);
        file.setWritable(true);
        FileWriter writer = new FileWriter(file);
        try {
            writer.write(content);
            writer.flush();
        } finally {
            writer.close();
        }
    }

    @Override
    public List<Exception> getErrors() {
        // Created on first use, so execute and callers of getErrors share one list.
        if(errors == null) {
            errors = new ArrayList<>();
        }
        return errors;
    }
}
