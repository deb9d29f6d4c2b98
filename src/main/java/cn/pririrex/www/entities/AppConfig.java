/*
 * Computes every server base URL once, when the class loads, from one root read from a system
 * property. Each host is that root plus a fixed path, and LIVE is the root with its port raised by
 * one. Setting the property after loading changes nothing, because all fields are static finals.
 */
package cn.pririrex.www.entities;

/**
 * The hosts of the app's servers. All of them hang under one base address, the setting
 * "vipc.server" (a system property; the stand-in server in stubs/ answers there), each host
 * being a path prefix on it. LIVE, the socket.io host, is the same machine one port higher.
 */
public class AppConfig {
    public static final String SERVER = System.getProperty("vipc.server", "http://localhost:8765");

    public static final String DC = SERVER + "/dc";
    public static final String COMMUNITY = SERVER + "/community";
    public static final String COMMENT = SERVER + "/comment";
    public static final String DF = SERVER + "/df";
    public static final String SETTING = SERVER + "/setting";
    public static final String AUTH = SERVER + "/auth";
    public static final String LIVE_API = SERVER + "/live";
    public static final String PAY = SERVER + "/pay";
    public static final String GROUNDER = SERVER + "/grounder";
    public static final String ARS = SERVER + "/ars";
    public static final String CMS = SERVER + "/cms";
    public static final String SPORT = SERVER + "/sport";
    public static final String DAREN = SERVER + "/daren";
    public static final String PUSH = SERVER + "/push";
    /**
     * STAT alone ends with a slash.
     */
    public static final String STAT = SERVER + "/stat/";
    public static final String WEB = SERVER + "/web";
    public static final String WEB_IMAGE = SERVER + "/image";
    public static final String GAMEBLE = SERVER + "/gameble";
    public static final String LIVE = nextPort(SERVER);

    private static String nextPort(String base) {
        int colon = base.lastIndexOf(':');
        return base.substring(0, colon + 1) + (Integer.parseInt(base.substring(colon + 1)) + 1);
    }
}
