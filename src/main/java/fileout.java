import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Creates or overwrites a text file and writes it line by line. As in filein, each backslash of
 * the name is turned into this platform's separator.
 */
public class fileout {
	private BufferedWriter writer;

	public fileout(String name) throws IOException {
		writer = new BufferedWriter(new FileWriter(name.replace('\\', File.separatorChar)));
	}

	public void file_linewrite(String line) throws IOException {
		writer.write(line);
		writer.newLine();
	}

	public void file_close() throws IOException {
		writer.close();
	}
}
