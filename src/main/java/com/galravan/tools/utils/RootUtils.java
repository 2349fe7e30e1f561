package com.galravan.tools.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Runs commands in the phone's shell: in "su" (root) or "sh". Root commands (reboot, wm density,
 * dumpsys battery, settings put ...) need a rooted phone; {@link #hasRoot()} asks su first, and a
 * phone without su (or one that refuses) simply has no root.
 */
public class RootUtils {

    /**
     * True when su runs commands as root (uid 0) on this phone. False when su is missing, refuses
     * or fails.
     */
    public static boolean hasRoot() {
        RootUtils.CommandResult result = execCommands(new String[]{"id"}, true);
        return result.result == 0 && result.successOutput.contains("uid=0");
    }

    public static RootUtils.CommandResult execCommand(String command, boolean isRoot) {
        return execCommands(new String[]{command}, isRoot);
    }

    public static RootUtils.CommandResult exec(List<String> commands, boolean isRoot) {
        return execCommands(commands.toArray(new String[0]), isRoot);
    }

    /**
     * Every command is written to one su or sh process, so earlier commands affect later ones, for
     * example by changing the directory. su needs a rooted device.
     */
    public static RootUtils.CommandResult execCommands(String[] commands, boolean isRoot) {
        // Remains -1 when the process could not start or the wait was interrupted.
        int exitCode = -1;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder errorMsg = new StringBuilder();
        DataOutputStream os = null;
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;

        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());

            for (String command : commands) {
                os.writeBytes(command);
                os.writeBytes("\n");
                os.flush();
            }

            // Closes the shell so that waitFor can return after the last command.
            os.writeBytes("exit\n");
            os.flush();
            // Output is read before waiting, so a shell whose output fills the pipe can go on and exit.
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), Charset.forName("UTF-8")), 4096);
            String s = null;

            while((s = successResult.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are lost.
                successMsg.append(s);
            }

            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), Charset.forName("UTF-8")), 4096);

            for(s = null; (s = errorResult.readLine()) != null; errorMsg.append(s)) {
            }
            exitCode = process.waitFor();
        } catch (IOException e) {
            // On failure the exception message is appended after a newline, and any output already
            // collected is kept.
            errorMsg.append("\n");
            errorMsg.append(e.getMessage());
        } catch (InterruptedException e) {
            errorMsg.append("\n");
            errorMsg.append(e.getMessage());
        } finally {
            FileUtils.closeAll(new Closeable[]{os, successResult, errorResult});
            if (process != null) {
                process.destroy();
            }

        }

        return new RootUtils.CommandResult(successMsg.toString(), errorMsg.toString(), exitCode);
    }

    /**
     * result holds the shell's exit code, or -1 when no exit code was obtained.
     */
    public static class CommandResult {
        public int result;
        public String successOutput;
        public String errorOutput;

        public CommandResult(String successMsg, String errorMsg, int result) {
            this.successOutput = successMsg;
            this.errorOutput = errorMsg;
            this.result = result;
        }

        @Override
        public String toString() {
            return "CommandResult{successResult='" + this.successOutput + '\'' + ", errorResult='" + this.errorOutput + '\'' + ", result=" + this.result + '}';
        }
    }
}
