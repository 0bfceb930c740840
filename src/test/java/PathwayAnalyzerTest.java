/*
 * Writes six gene ratios and a three-pathway table into a temporary folder, points SystemData.path
 * at that folder and opens a Presentation_Model window before each test, disposing it afterwards.
 * Each test sets the two cutoff fields and presses the run button through click, then reads the
 * files written under the folder and compares them line by line with expected text. Static
 * Pathway_Summary_Calculator methods are checked only after a run has been made.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the window as a user would, under a display (xvfb-run), on six genes: G6 is in the data
 * file only, G4 (ratio 1.0) never passes a cutoff. In log2, the ratios are G1 2, G2 1, G3 -2,
 * G4 0, G5 -1, G6 3.
 */
public class PathwayAnalyzerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Presentation_Model window;

	@Before
	public void openWindow() throws IOException {
		// Each data line is a gene and its ratio. In the pathway file, an x marks a gene's
		// pathways: P1 holds G1 and G2, P2 holds G2 and G3, and P3 holds G4 and G5.
		write("data/data.txt", "G1\t4.0\nG2\t2.0\nG3\t0.25\nG4\t1.0\nG5\t0.5\nG6\t8.0\n");
		write("library/pathway_file/pathway_file.txt",
				"Pathway\tP1\tP2\tP3\nGenes\t2\t2\t2\nG1\tx\t\t\nG2\tx\tx\t\nG3\t\tx\t\nG4\t\t\tx\nG5\t\t\tx\n");
		Files.createDirectories(file("library/processing"));
		Files.createDirectories(file("results"));
		// The trailing separator matters because this string is put straight before each relative
		// file name.
		SystemData.path = folder.getRoot().getPath() + File.separator;
		window = new Presentation_Model();
	}

	@After
	public void closeWindow() {
		// Disposing after every test keeps windows from piling up across tests.
		window.dispose();
	}

	@Test
	public void processRequestWritesTheThreeResultFiles() throws IOException {
		click("3.5", "-3.5");	// G1, G3 and G6 pass; G6 is in no pathway

		assertEquals("Job done.  Waiting for process request.", window.WorkingStatus.getText());
		assertTrue(window.RunButton.isEnabled());
		assertEquals(List.of("G1\tx *** Fold Change: 4.00\t\t", "G3\t\tx *** Fold Change: -4.00\t"),
				read("library/processing/_comparison_file.txt"));

		List<String> summary = read("results/pathway_summary_file.txt");
		assertTrue(summary.get(0).startsWith("Genes in Pathway present in the Data File\tGenes exceeding Fold Change Cutoff ( -3.5, 3.5 )"));
		// 6 genes, 2 of them expressed; each pathway has 2 genes: P(X >= 1) = 1 - C(4,2)/C(6,2) = 0.6
		assertRow(summary.get(1), "2", "1", 0.6, 1.5, 0.6, "P1");	// 2 - (-2 + 3) / 2
		assertRow(summary.get(2), "2", "1", 0.6, -4.5, -0.6, "P2");	// -2 - (2 + 3) / 2
		assertRow(summary.get(3), "2", "0", 1.0, 0.0, 1.0, "P3");	// no expressed gene, no direction
		assertEquals(4, summary.size());

		// One column per pathway holds its expressed genes' marks: G1 under P1 and G3 under P2. P3
		// has none, and the last row is blank.
		assertEquals(List.of("P1\tP2\tP3\t", "x *** Fold Change: 4.00\tx *** Fold Change: -4.00\t\t", "\t\t\t"),
				read("results/gene_expression_pathway_summary_file.txt"));
		// Every file the run opened under the folder must be closed again.
		assertEquals(List.of(), filesLeftOpen());
	}

	@Test
	public void aFailedRunIsReportedAndTheWindowWaitsAgain() throws IOException {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Redirecting System.err lets the printed stack traces be searched. The finally block
		// restores it even when an assertion fails.
		System.setErr(new PrintStream(printed, true));
		try {
			click("", "-1.8");	// an empty cutoff
			assertEquals("Job failed.  Waiting for process request.", window.WorkingStatus.getText());
			assertTrue(window.RunButton.isEnabled());
			assertTrue(printed.toString(), printed.toString().contains("java.lang.NumberFormatException"));

			// With the data file gone, the second run fails when opening it, and the message names
			// the file.
			Files.delete(file("data/data.txt"));
			click("1.8", "-1.8");
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString(), printed.toString().contains("java.io.FileNotFoundException"));
		assertTrue(printed.toString().contains("data.txt"));
		assertEquals("Job failed.  Waiting for process request.", window.WorkingStatus.getText());
		assertTrue(window.RunButton.isEnabled());
	}

	@Test
	public void statisticsForCallersAfterARun() throws IOException {
		click("2", "-2");	// G1, G2, G3, G5 and G6 pass
		// P1 holds 2 and 1 (mean 1.5, variance 0.5); outside it -2, -1 and 3 (mean 0, variance 7)
		assertEquals(1.5 / Math.sqrt(0.5 / 2 + 7.0 / 3), Pathway_Summary_Calculator.get_t_test(0, 2, 5), 1e-12);
		// unsigned, the outside values are 2, 1 and 3 (mean 2, variance 1)
		assertEquals(-0.5 / Math.sqrt(0.5 / 2 + 1.0 / 3), Pathway_Summary_Calculator.get_unsigned_t_test(0, 2, 5), 1e-12);
		// 2 ln(0.5^10 / (0.1^5 0.9^5))
		assertEquals(10.216512475319814, Pathway_Summary_Calculator.get_LRT(10, 100, 5, 10), 1e-9);
	}

	@Test
	public void bothCutoffsAreInclusiveAndASecondRunGivesTheSameResults() throws IOException {
		click("2", "-2");	// G2 is 2.0 and G5 is -2.0 exactly
		List<String> comparison = read("library/processing/_comparison_file.txt");
		// Both bounds are inclusive: G2 (2.0) meets 2 and G5 (0.5, -2 in log2) meets -2. G6 (8.0)
		// passes but is in no pathway, so it is absent.
		assertEquals(List.of("G1", "G2", "G3", "G5"), comparison.stream().map(row -> row.split("\t")[0]).toList());
		List<String> summary = read("results/pathway_summary_file.txt");
		List<String> table = read("results/gene_expression_pathway_summary_file.txt");

		// A second run with the same cutoffs must overwrite the files, not append to them.
		click("2", "-2");
		assertEquals(comparison, read("library/processing/_comparison_file.txt"));
		assertEquals(summary, read("results/pathway_summary_file.txt"));
		assertEquals(table, read("results/gene_expression_pathway_summary_file.txt"));
	}

	private void click(String upper, String lower) {
		window.Fisher_UpperBoundTextField.setText(upper);
		window.Fisher_LowerBoundTextField.setText(lower);
		// doClick fires the button's action listeners from the calling thread.
		window.RunButton.doClick();
	}

	/**
	 * The cells are: genes in the data, expressed genes, Fisher p-value, direction, signed Fisher
	 * value and pathway name. Numbers are compared within 1e-12.
	 */
	private static void assertRow(String row, String inData, String expressed, double fisher, double direction, double signedFisher, String pathway) {
		String[] cells = row.split("\t");
		assertEquals(inData, cells[0]);
		assertEquals(expressed, cells[1]);
		assertEquals(fisher, Double.parseDouble(cells[2]), 1e-12);
		assertEquals(direction, Double.parseDouble(cells[3]), 1e-12);
		assertEquals(signedFisher, Double.parseDouble(cells[4]), 1e-12);
		assertEquals(pathway, cells[5]);
	}

	// the files of the run folder that this process still holds open (Linux)
	private List<Path> filesLeftOpen() throws IOException {
		// toRealPath resolves symbolic links in the temporary path, so it matches the fully
		// resolved targets read from /proc.
		Path root = folder.getRoot().toPath().toRealPath();
		try (Stream<Path> open = Files.list(Path.of("/proc/self/fd"))) {
			return open.map(fd -> {
				try {
					// Each entry of /proc/self/fd is a symbolic link to the file held open by that
					// descriptor.
					return Files.readSymbolicLink(fd);
				} catch (IOException closed) {
					// A descriptor closed between listing and reading maps to an empty path, which
					// never starts with root and is dropped.
					return Path.of("");
				}
			}).filter(target -> target.startsWith(root)).toList();
		}
	}

	private Path file(String name) {
		return folder.getRoot().toPath().resolve(name);
	}

	private void write(String name, String text) throws IOException {
		Files.createDirectories(file(name).getParent());
		Files.writeString(file(name), text);
	}

	private List<String> read(String name) throws IOException {
		return Files.readAllLines(file(name));
	}
}
