package unnamed;

/**
 * The client's language: its id (0 for English) goes into the web addresses the client builds
 * (Healthbar.buildUrl, "/l=").
 */
public class Language {
	static int current;
}
