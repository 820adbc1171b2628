/*
 * Runs DataPrinter.main and checks that a new PDF appears whose extracted text is the number
 * followed by the model, polling with pdftotext; a second test expects a one-argument call to
 * throw.
 */
package auto.common;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

// Prints to the default printer that scripts/pdf-printer.sh sets up; run as root, labels land in ~/PDF.
public class DataPrinterTest {
    private static final File PDF_DIR = new File(System.getProperty("user.home"), "PDF");

    @Test
    public void printsNumberOverModel() throws Exception {
	// Snapshot existing names so only PDFs created by this run are read.
	List<String> before = pdfs();
	DataPrinter.main(new String[] {"4711", "Saab 900"});
	File text = File.createTempFile("label", ".txt");
	text.deleteOnExit();
	// 300 rounds with 100 ms sleeps allow about 30 seconds.
	for (int i = 0; i < 300; i++) {
	    for (String name : pdfs()) {
		if (before.contains(name)) {
		    continue;
		}
		new ProcessBuilder("pdftotext", new File(PDF_DIR, name).getPath(), text.getPath()).start().waitFor();
		String label = new String(Files.readAllBytes(text.toPath()), "UTF-8").trim();
		// Empty text may mean the PDF is still being written, so polling continues.
		if (!label.isEmpty()) {
		    assertTrue(label, label.matches("4711\\s+Saab 900"));
		    return;
		}
	    }
	    Thread.sleep(100);
	}
	throw new AssertionError("no label in " + PDF_DIR);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void missingArgumentThrows() {
	DataPrinter.main(new String[] {"4711"});
    }

    private static List<String> pdfs() {
	String[] names = PDF_DIR.list();
	// list returns null if the directory is missing.
	return names == null ? Arrays.<String>asList() : Arrays.asList(names);
    }
}
