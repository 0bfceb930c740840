/**
 * The folder put before every file name of PathwayData. Empty by default, so the names are
 * read relative to the folder the program is started in.
 */
public class SystemData {
	public static String path = new String("");
}
