package com.dravera.pas.platform.logic.shellit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CommanLineUtilities {

    public final static String ARG_SEP="|@|";

    //runs the process and waits for its end. Returns output of stderr as a string (null if there was none) or an empty string if the process exited with a non-zero code
    public static String runProcessAndWait(String[] args) throws Exception{
            Process proc=null;
            // Stdout is not used, so it is discarded and cannot stall the child on a full pipe.
            proc=new ProcessBuilder(args).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            InputStream stderr = proc.getErrorStream();
            InputStreamReader isr = new InputStreamReader(stderr);
            BufferedReader br = new BufferedReader(isr);
            // Stderr is read to its end before waitFor, so the process cannot stall on a full
            // error pipe.
            String line = br.readLine();
            String res=null;
            while (line != null){
                    if (res==null){
                            res=line;
                    }else{
                            // Lines are joined with a newline and there is no trailing newline.
                            res+="\n"+line;
                    }
                    line = br.readLine();
            }
            // A non-zero exit discards any collected stderr text. Null therefore means a zero exit
            // with nothing on stderr.
            int exitVal = proc.waitFor();
            if (exitVal!=0 ){
                    return "";
            }
            else{
                    return res;
            }
    }


}
