/*
 * Checks for root access on the device in two stages. The first stage looks for an su binary on
 * the PATH, and only if one is found does the second stage run it.
 */
package de.raldetec.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootDetectionUtils {

    public static boolean isRootAvailable(){
        // Splits PATH on colons and reports true as soon as any listed directory contains a file
        // named su.
        for(String pathDir : System.getenv("PATH").split(":")){
            if(new File(pathDir, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRootGiven() {
        if (isRootAvailable()) {
            Process process = null;
            try {
                // Runs "su -c id" and treats a first output line containing "uid=0" in any letter
                // case as granted. An exception is printed and yields false, and the process is
                // destroyed in every case.
                process = Runtime.getRuntime().exec(new String[]{ "su", "-c", "id" });
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String output = in.readLine();
                if (output != null && output.toLowerCase().contains("uid=0")) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }
        return false;
    }
}
