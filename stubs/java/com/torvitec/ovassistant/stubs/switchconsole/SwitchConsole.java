// Stand-in for a switch (AOS 8, or AOS 6 when its release is set so) as seen on its
// serial console: it answers the commands the app sends, in the formats the app's parsers read,
// with state (credentials, running directory, files on flash, running configuration). It answers
// on its own thread, like a device. It is plugged onto the USB stand-in by device name (plugUsb)
// or onto any pair of streams, e.g. Robolectric's Bluetooth socket streams (plugIn).
package com.torvitec.ovassistant.stubs.switchconsole;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One switch console. Input is echoed (the password excepted), and each chunk of input is answered
 * with one write. Commands it does not know are taken silently, as configuration commands that
 * print nothing.
 */
public class SwitchConsole {
    private static final String NL = "\r\n";
    private static final String PROMPT = "-> ";
    private static final String LOGIN_PROMPT = "login :";
    private static final String PASSWORD_PROMPT = "Password :";
    private static final String HEREDOC_PROMPT = "> ";

    private static final Pattern HEREDOC = Pattern.compile("cat\\s*<<\\s*['\"]?(\\w+)['\"]?\\s*>\\s*(\\S+)");
    private static final Pattern RELOAD_WORKING = Pattern.compile("reload (from )?working.*");
    private static final Pattern IP_INTERFACE = Pattern.compile(
            "ip interface \"?([^\"\\s]+)\"? address ([^\\s/]+)(?:/(\\d+))?(?: mask (\\S+))?.*");

    private static final Map<String, SwitchConsole> USB = new ConcurrentHashMap<>();

    private enum Mode { LOGIN, PASSWORD, CLI, HEREDOC, CONFIRM_CLOUD_AGENT, CONFIRM_RELOAD, REBOOTING }

    private final Map<String, String> users = new LinkedHashMap<>();
    private String runningDirectory = "WORKING";
    private String release = "8.7.277.R03";
    private String modelName = "OS6360-P10";
    private String partNumber = "904099-90";
    private String serialNumber = "SW6360A001";
    private String macAddress = "94:24:e1:6a:10:01";
    private Pattern rejectedCommands;
    private final List<String[]> ipInterfaces = new ArrayList<>();
    private long rebootMillis = 2000;
    private volatile int lineBaudRate;

    private final Map<String, String> files = new TreeMap<>();
    private final List<String> runningConfig = new ArrayList<>();
    private String cwd = "/flash";
    private String appliedFile;
    private int appliedErrors;

    private Mode mode = Mode.LOGIN;
    private String username;
    private String heredocFile;
    private String heredocEnd;
    private final StringBuilder heredocText = new StringBuilder();
    private final StringBuilder lineBuffer = new StringBuilder();

    private final BlockingQueue<byte[]> inbox = new LinkedBlockingQueue<>();
    private volatile OutputStream line;
    private Thread reader;

    public SwitchConsole() {
        users.put("admin", "switch");
        files.put("/flash/working/vcboot.cfg", "");
        files.put("/flash/certified/vcboot.cfg", "");
        Thread worker = new Thread(this::work, "SwitchConsole");
        worker.setDaemon(true);
        worker.start();
    }

    // ---- plugging ----

    /**
     * The USB stand-in finds this switch behind the UsbDevice of that name.
     */
    public void plugUsb(String deviceName) {
        USB.put(deviceName, this);
    }

    public static void unplugUsb(String deviceName) {
        USB.remove(deviceName);
    }

    public static SwitchConsole atUsb(String deviceName) {
        return deviceName != null ? USB.get(deviceName) : null;
    }

    /**
     * Reads what the app writes from fromApp and answers on toApp, e.g. a ShadowBluetoothSocket's
     * getOutputStreamSink() and getInputStreamFeeder().
     */
    public synchronized void plugIn(InputStream fromApp, OutputStream toApp) {
        unplug();
        attach(toApp);
        reader = new Thread(() -> pump(fromApp, toApp), "SwitchConsole-reader");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized void unplug() {
        line = null;
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
    }

    private void pump(InputStream fromApp, OutputStream toApp) {
        byte[] buffer = new byte[1024];
        while (line == toApp) {
            try {
                int length = fromApp.read(buffer);
                if (length < 0) {
                    return;
                }
                input(Arrays.copyOf(buffer, length));
            } catch (InterruptedIOException e) {
                return;
            } catch (IOException e) {
                // A pipe says "Write end dead" or "Pipe broken" while the app's last writing
                // thread is gone, and reads again once another one writes.
                if ("Pipe closed".equals(e.getMessage())) {
                    return;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    /**
     * Where the answers go, until detached.
     */
    public void attach(OutputStream toApp) {
        line = toApp;
    }

    public void detach(OutputStream toApp) {
        if (line == toApp) {
            line = null;
        }
    }

    /**
     * What the app wrote on the line; answered later on the switch's thread.
     */
    public void input(byte[] data) {
        inbox.add(data.clone());
    }

    public void setLineBaudRate(int baudRate) {
        lineBaudRate = baudRate;
    }

    /**
     * The baud rate the USB side last opened the line at.
     */
    public int getLineBaudRate() {
        return lineBaudRate;
    }

    // ---- settable state ----

    /**
     * Replaces the users with this one.
     */
    public synchronized void setCredentials(String username, String password) {
        users.clear();
        users.put(username, password);
    }

    /**
     * WORKING or CERTIFIED.
     */
    public synchronized void setRunningDirectory(String directory) {
        runningDirectory = directory.toUpperCase();
    }

    public synchronized String getRunningDirectory() {
        return runningDirectory;
    }

    /**
     * As show microcode gives it, e.g. "8.7.277.R03", or "6.7.2.89.R06" for an AOS 6 switch.
     */
    public synchronized void setRelease(String release) {
        this.release = release;
    }

    public synchronized void setChassis(String modelName, String partNumber, String serialNumber, String macAddress) {
        this.modelName = modelName;
        this.partNumber = partNumber;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
    }

    /**
     * configuration apply refuses the lines in which this pattern is found, and reports them; so
     * does the CLI with a command typed at it.
     */
    public synchronized void setRejectedCommands(String regex) {
        rejectedCommands = regex != null ? Pattern.compile(regex) : null;
    }

    /**
     * An UP interface for show ip interface, besides those in the running configuration.
     */
    public synchronized void addIpInterface(String name, String address, String mask) {
        ipInterfaces.add(new String[]{name, address, mask});
    }

    public synchronized void setRebootMillis(long rebootMillis) {
        this.rebootMillis = rebootMillis;
    }

    public synchronized void putFile(String path, String content) {
        files.put(path, content);
    }

    public synchronized String getFile(String path) {
        return files.get(path);
    }

    public synchronized List<String> getRunningConfig() {
        return new ArrayList<>(runningConfig);
    }

    public synchronized boolean isLoggedIn() {
        return mode != Mode.LOGIN && mode != Mode.PASSWORD && mode != Mode.REBOOTING;
    }

    // ---- the line ----

    private void work() {
        try {
            while (true) {
                byte[] data = inbox.take();
                send(process(data));
                if (isRebooting()) {
                    Thread.sleep(rebootMillis());
                    inbox.clear();
                    send(boot());
                }
            }
        } catch (InterruptedException e) {
            // the switch is switched off
        }
    }

    private synchronized boolean isRebooting() {
        return mode == Mode.REBOOTING;
    }

    private synchronized long rebootMillis() {
        return rebootMillis;
    }

    private void send(String text) {
        OutputStream out = line;
        if (out == null || text.isEmpty()) {
            return;
        }
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            // nobody listens on the line any more
        }
    }

    private synchronized String process(byte[] data) {
        StringBuilder out = new StringBuilder();
        for (byte b : data) {
            char c = (char) (b & 0xff);
            if (mode == Mode.REBOOTING) {
                break;
            } else if (c == 0x03) {
                lineBuffer.setLength(0);
                interrupt(out);
            } else if (c == '\n') {
                out.append(NL);
                String text = lineBuffer.toString();
                lineBuffer.setLength(0);
                line(text, out);
            } else if (c >= ' ') {
                lineBuffer.append(c);
                if (mode != Mode.PASSWORD) {
                    out.append(c);
                }
            }
        }
        return out.toString();
    }

    /**
     * Ctrl+C: drops what was being typed or asked.
     */
    private void interrupt(StringBuilder out) {
        if (mode == Mode.LOGIN || mode == Mode.PASSWORD) {
            mode = Mode.LOGIN;
            out.append(NL).append(LOGIN_PROMPT);
        } else {
            mode = Mode.CLI;
            out.append(NL).append(PROMPT);
        }
    }

    private void line(String text, StringBuilder out) {
        switch (mode) {
            case LOGIN:
                if (!text.trim().isEmpty()) {
                    username = text.trim();
                    mode = Mode.PASSWORD;
                    out.append(PASSWORD_PROMPT);
                } else {
                    out.append(LOGIN_PROMPT);
                }
                break;
            case PASSWORD:
                if (text.equals(users.get(username))) {
                    mode = Mode.CLI;
                    cwd = "/flash";
                    out.append(NL).append("Welcome to the switch").append(NL).append(NL).append(PROMPT);
                } else {
                    mode = Mode.LOGIN;
                    out.append("Authentication failure").append(NL).append(NL).append(LOGIN_PROMPT);
                }
                break;
            case HEREDOC:
                if (text.trim().equals(heredocEnd)) {
                    files.put(heredocFile, heredocText.toString());
                    mode = Mode.CLI;
                    out.append(PROMPT);
                } else {
                    heredocText.append(text).append('\n');
                    out.append(HEREDOC_PROMPT);
                }
                break;
            case CONFIRM_CLOUD_AGENT:
                mode = Mode.CLI;
                out.append(PROMPT);
                break;
            case CONFIRM_RELOAD:
                if (text.trim().equalsIgnoreCase("y")) {
                    mode = Mode.REBOOTING;
                    out.append("System going down for reload, from working").append(NL);
                } else {
                    mode = Mode.CLI;
                    out.append(PROMPT);
                }
                break;
            default:
                command(text.trim(), out);
                if (mode == Mode.CLI) {
                    out.append(PROMPT);
                }
        }
    }

    /**
     * Back from a reload: running from working, with the configuration saved there.
     */
    private synchronized String boot() {
        runningDirectory = "WORKING";
        runningConfig.clear();
        runningConfig.addAll(lines(files.get("/flash/working/vcboot.cfg")));
        cwd = "/flash";
        mode = Mode.LOGIN;
        lineBuffer.setLength(0);
        return NL + "Switch started from /flash/working" + NL + NL + LOGIN_PROMPT;
    }

    // ---- the commands ----

    private void command(String cmd, StringBuilder out) {
        String[] words = cmd.split("\\s+");
        Matcher heredoc = HEREDOC.matcher(cmd);
        if (rejectedCommands != null && rejectedCommands.matcher(cmd).find()) {
            out.append("ERROR: Invalid entry: \"").append(cmd).append("\"").append(NL);
        } else if (cmd.equals("exit")) {
            mode = Mode.LOGIN;
            out.append(NL).append(LOGIN_PROMPT);
        } else if (cmd.equals("show session config")) {
            out.append(NL)
                    .append("Cli Default Prompt                  = ->,").append(NL)
                    .append("Cli Banner File Name                = ,").append(NL)
                    .append("Cli Inactivity Timer in minutes     = 60,").append(NL)
                    .append("Login Timer in seconds              = 55,").append(NL)
                    .append("Maximum number of Login Attempts    = 3,").append(NL);
        } else if (cmd.equals("show running-directory")) {
            out.append(NL)
                    .append("CONFIGURATION STATUS").append(NL)
                    .append("  Running CMM              : ").append(isAos6() ? "PRIMARY" : "MASTER-PRIMARY").append(",").append(NL)
                    .append("  CMM Mode                 : ").append(isAos6() ? "MONO-CMM" : "VIRTUAL-CHASSIS MONO CMM").append(",").append(NL)
                    .append("  Current CMM Slot         : CHASSIS-1 A,").append(NL)
                    .append("  Running configuration    : ").append(runningDirectory).append(",").append(NL)
                    .append("  Certify/Restore Status   : CERTIFY NEEDED").append(NL);
        } else if (cmd.equals("show microcode")) {
            // The size printed for the OS image is a fixed number whatever the release set, where
            // a real show microcode reports the size of the image file on flash.
            out.append("/flash/").append(runningDirectory.toLowerCase()).append(NL)
                    .append("  Package           Release                 Size     Description").append(NL)
                    .append("-----------------+-------------------------+--------+-----------------------------------").append(NL)
                    .append(isAos6() ? "Jbase.img       " : "Uos.img         ").append("  ")
                    .append(String.format("%-24s", release)).append("  245963040  Switch OS").append(NL);
        } else if (cmd.equals("show virtual-chassis topology") && !isAos6()) {
            out.append("Legend: Licenses-info - A: Advanced; B: Data Center;").append(NL)
                    .append("Local Chassis: 1").append(NL)
                    .append("                             Oper                                  Config   Oper").append(NL)
                    .append(" Chas  Role         Status               Chas ID  Pri  Group  MAC-Address         System Ready").append(NL)
                    .append("-----+------------+-------------------+--------+-----+------+-------------------+-------------").append(NL)
                    .append(" 1     Master       Running              1        100  0      ").append(macAddress).append("   Yes").append(NL);
        } else if (cmd.equals("show stack topology") && isAos6()) {
            out.append("                                  Link A  Link A   Link B  Link B").append(NL)
                    .append("  NI  Role       State     Saved  State   RemoteNI State   RemoteNI").append(NL)
                    .append("----+-----------+---------+------+-------+--------+-------+--------").append(NL)
                    .append("  1   PRIMARY    RUNNING   1      DOWN    0        DOWN    0").append(NL);
        } else if (cmd.equals("show chassis")) {
            out.append(NL)
                    .append("Local Chassis ID 1 (Master)").append(NL)
                    .append("  Model Name:                    ").append(modelName).append(",").append(NL)
                    .append("  Description:                   Chassis,").append(NL)
                    .append("  Part Number:                   ").append(partNumber).append(",").append(NL)
                    .append("  Hardware Revision:             A05,").append(NL)
                    .append("  Serial Number:                 ").append(serialNumber).append(",").append(NL)
                    .append("  Admin Status:                  POWER ON,").append(NL)
                    .append("  Operational Status:            UP,").append(NL)
                    .append("  MAC Address:                   ").append(macAddress).append(NL);
        } else if (cmd.equals("show ip interface")) {
            showIpInterface(out);
        } else if (cmd.equals("show configuration status")) {
            if (appliedFile == null) {
                out.append("No configuration file has been applied").append(NL);
            } else {
                out.append("File configuration <").append(appliedFile).append(">: completed with ")
                        .append(appliedErrors).append(" errors").append(NL);
            }
        } else if (cmd.equals("show configuration snapshot")) {
            out.append("! Configuration:").append(NL);
            for (String config : runningConfig) {
                out.append(config).append(NL);
            }
        } else if (cmd.equals("cloud-agent admin-state disable force")) {
            mode = Mode.CONFIRM_CLOUD_AGENT;
            out.append("WARNING: The cloud agent will be disabled.").append(NL).append("Confirm (Y/N) : ");
        } else if (RELOAD_WORKING.matcher(cmd).matches()) {
            mode = Mode.CONFIRM_RELOAD;
            out.append("Confirm Activate (Y/N) : ");
        } else if (heredoc.matches()) {
            heredocEnd = heredoc.group(1);
            heredocFile = resolve(heredoc.group(2));
            heredocText.setLength(0);
            mode = Mode.HEREDOC;
            out.append(HEREDOC_PROMPT);
        } else if ((words[0].equals("cat") || words[0].equals("view")) && words.length == 2) {
            String content = files.get(resolve(words[1]));
            if (content == null) {
                out.append(words[0]).append(": ").append(words[1]).append(": No such file or directory").append(NL);
            } else {
                for (String text : lines(content)) {
                    out.append(text).append(NL);
                }
            }
        } else if (words[0].equals("ls")) {
            ls(cmd, out);
        } else if (words[0].equals("rm")) {
            rm(words, out);
        } else if (words[0].equals("cd")) {
            // A real cd into a directory that does not exist fails with an error. Here cwd becomes
            // the resolved path whether or not any file lies under it, and nothing is printed.
            cwd = words.length > 1 ? resolve(words[1]) : "/flash";
        } else if (words[0].equals(">") && words.length == 2) {
            files.put(resolve(words[1]), "");
        } else if (cmd.startsWith("configuration apply ") && words.length == 3) {
            apply(resolve(words[2]), out);
        } else if (cmd.startsWith("write memory")) {
            String config = String.join("\n", runningConfig);
            files.put("/flash/working/vcboot.cfg", config);
            out.append("File /flash/working/vcboot.cfg replaced.").append(NL);
            if (cmd.endsWith("flash-synchro")) {
                files.put("/flash/certified/vcboot.cfg", config);
                out.append("Working directory copied to certified.").append(NL);
            }
        } else if (cmd.startsWith("no port-security ")) {
            String ports = cmd.substring("no ".length());
            runningConfig.removeIf(config -> config.startsWith(ports));
        } else if (cmd.startsWith("port-security ") && !cmd.equals("port-security chassis convert-to-static")) {
            if (!runningConfig.contains(cmd)) {
                runningConfig.add(cmd);
            }
        } else if (words.length == 4 && words[0].equals("user") && words[2].equals("password")) {
            users.put(words[1], words[3]);
        }
    }

    private void showIpInterface(StringBuilder out) {
        List<String[]> interfaces = new ArrayList<>(ipInterfaces);
        for (String config : runningConfig) {
            Matcher m = IP_INTERFACE.matcher(config);
            if (m.matches()) {
                String mask = m.group(4) != null ? m.group(4) : m.group(3) != null ? mask(Integer.parseInt(m.group(3))) : "";
                interfaces.add(new String[]{m.group(1), m.group(2), mask});
            }
        }
        out.append("Total ").append(interfaces.size()).append(" interfaces").append(NL)
                .append(" Flags (D=Directly-bound)").append(NL).append(NL)
                .append("            Name                 IP Address      Subnet Mask     Status Forward  Device   Flags").append(NL)
                .append("--------------------------------+---------------+---------------+------+-------+---------+------").append(NL);
        for (String[] i : interfaces) {
            out.append(String.format("%-32s %-15s %-15s UP     YES     vlan 1", i[0], i[1], i[2])).append(NL);
        }
    }

    private static String mask(int prefixLength) {
        long bits = (0xffffffffL << (32 - prefixLength)) & 0xffffffffL;
        return (bits >> 24) + "." + ((bits >> 16) & 0xff) + "." + ((bits >> 8) & 0xff) + "." + (bits & 0xff);
    }

    /**
     * Applies the file's lines to the running configuration. Refused lines are counted for show
     * configuration status and written to /flash/<file name>.1.err.
     */
    private void apply(String path, StringBuilder out) {
        String content = files.get(path);
        if (content == null) {
            out.append("ERROR: ").append(path).append(": No such file or directory").append(NL);
            return;
        }
        StringBuilder errors = new StringBuilder();
        int errorCount = 0;
        int number = 0;
        for (String text : lines(content)) {
            number++;
            String config = text.trim();
            if (config.isEmpty() || config.startsWith("!")) {
                continue;
            }
            if (rejectedCommands != null && rejectedCommands.matcher(config).find()) {
                errorCount++;
                errors.append("Line ").append(number).append(": ").append(config).append('\n')
                        .append("ERROR: Invalid entry: \"").append(config).append("\"").append('\n');
            } else {
                runningConfig.add(config);
            }
        }
        appliedFile = path;
        appliedErrors = errorCount;
        String errorFile = "/flash/" + path.substring(path.lastIndexOf('/') + 1) + ".1.err";
        if (errorCount > 0) {
            files.put(errorFile, errors.toString());
        } else {
            files.remove(errorFile);
        }
    }

    /**
     * ls [-la] [dir] [| grep text]
     */
    private void ls(String cmd, StringBuilder out) {
        String[] pipe = cmd.split("\\|");
        String grep = null;
        if (pipe.length > 1) {
            String[] grepWords = pipe[1].trim().split("\\s+");
            grep = grepWords.length > 1 ? grepWords[1] : "";
        }
        boolean longFormat = false;
        String dir = cwd;
        for (String word : pipe[0].trim().split("\\s+")) {
            if (word.startsWith("-")) {
                longFormat = word.contains("l");
            } else if (!word.equals("ls")) {
                dir = resolve(word);
            }
        }
        for (Map.Entry<String, String> file : files.entrySet()) {
            if (parent(file.getKey()).equals(dir)) {
                String name = file.getKey().substring(dir.length() + (dir.equals("/") ? 0 : 1));
                // A real ls -l prints each file's own modification time. Here every file gets the
                // same fixed date and time and the same owner. The size column is the content's
                // char count, which differs from its byte count once the content holds non-ASCII
                // text.
                String entry = longFormat
                        ? String.format("-rw-r--r--    1 admin    user     %8d Jan  1 00:00 %s", file.getValue().length(), name)
                        : name;
                if (grep == null || entry.contains(grep)) {
                    out.append(entry).append(NL);
                }
            }
        }
    }

    /**
     * rm [-f] [-r] path..., where the last part of a path may hold '*'.
     */
    private void rm(String[] words, StringBuilder out) {
        boolean force = false;
        boolean recursive = false;
        for (int i = 1; i < words.length; i++) {
            if (words[i].startsWith("-")) {
                force |= words[i].contains("f");
                recursive |= words[i].contains("r");
                continue;
            }
            String path = resolve(words[i]);
            String dir = parent(path);
            Pattern name = Pattern.compile(Pattern.quote(path.substring(path.lastIndexOf('/') + 1))
                    .replace("*", "\\E.*\\Q"));
            boolean[] removed = {false};
            boolean finalRecursive = recursive;
            files.keySet().removeIf(file -> {
                boolean match = (parent(file).equals(dir) && name.matcher(file.substring(file.lastIndexOf('/') + 1)).matches())
                        || (finalRecursive && file.startsWith(path + "/"));
                removed[0] |= match;
                return match;
            });
            if (!removed[0] && !force) {
                out.append("rm: cannot remove '").append(words[i]).append("': No such file or directory").append(NL);
            }
        }
    }

    private String resolve(String path) {
        Deque<String> parts = new ArrayDeque<>();
        for (String part : (path.startsWith("/") ? path : cwd + "/" + path).split("/")) {
            if (part.equals("..")) {
                parts.pollLast();
            } else if (!part.isEmpty() && !part.equals(".")) {
                parts.addLast(part);
            }
        }
        return "/" + String.join("/", parts);
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash > 0 ? path.substring(0, slash) : "/";
    }

    private static List<String> lines(String content) {
        List<String> result = new ArrayList<>();
        if (content != null && !content.isEmpty()) {
            result.addAll(Arrays.asList(content.split("\r?\n")));
        }
        return result;
    }

    private boolean isAos6() {
        try {
            return Integer.parseInt(release.split("\\.")[0]) < 8;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
