/*
 * Holds fixed relative paths for the properties file and repository, and non-final static settings
 * that any class can set and read.
 */
package rentevex.commons;

import rentevex.jbct.DMode;
import rentevex.jbct.TMode;

/**
 * Contains code to hold constants
 */
public class Constants {

    public static final String PROPS = "./properties.json";
    public static final String BASE = "./repository/";
    /**
     * Resolves to ./repository/RS3Applet.java because it is built from BASE.
     */
    public static final String LOADER = BASE + "RS3Applet.java";
    public static String dir;
    public static TMode tmode;
    public static DMode dmode;
    public static String secret;
    public static String vector;
    public static boolean packages;
    public static String defPackage;
    public static boolean mapping;
}
