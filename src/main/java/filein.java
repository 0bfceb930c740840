import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a text file one line at a time. The file names are Windows relative paths, so each
 * backslash is turned into this platform's separator.
 */
public class filein {
	public String currentline;
	public String currentstringtoken;
	private BufferedReader reader;

	public filein(String name) throws IOException {
		reader = new BufferedReader(new FileReader(name.replace('\\', File.separatorChar)));
	}

	/**
	 * Reads the next line into currentline. At the end of the file it throws NullPointerException,
	 * which ends every reading loop of the program.
	 */
	public void file_lineread() throws IOException {
		currentline = reader.readLine();
		if (currentline == null) {
			throw new NullPointerException("end of file");
		}
	}

	// the cell before the first tab, or the whole line when it has no tab
	public void file_getfirstTabToken() {
		int tab = currentline.indexOf("\t");
		currentstringtoken = (tab < 0) ? currentline : currentline.substring(0, tab);
	}

	// the cell after the last tab, or the whole line when it has no tab
	public void file_getlastTabToken() {
		currentstringtoken = currentline.substring(currentline.lastIndexOf("\t") + 1);
	}

	// closing an already closed file does nothing
	public void file_close() throws IOException {
		reader.close();
	}
}
