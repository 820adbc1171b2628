/*
 * Prints one page showing a person number above a car model, both centred horizontally, on a
 * custom narrow, tall paper size. The setters must fill both fields before print runs, because the
 * inner page painter reads them when the page is rendered. print wraps that painter in a one-page
 * Book and sends it to the printer; main runs this flow from two command-line arguments.
 */
package auto.common;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

public class DataPrinter {
    private String personNumber = null;
    private String carModel = null;

    private final static int POINTS_PER_INCH = 72;
    /**
     * Added to the imageable width and height in print, and subtracted from each text line's x
     * position in NumberPage.
     */
    private final static double CORRECTION = 40.0;

    /**
     * args[0] becomes the person number and args[1] the car model; with fewer than two arguments
     * this throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) 
    {
	DataPrinter printer = new DataPrinter();
	printer.setPersonNumber(args[0]);
	printer.setCarModel(args[1]);
	printer.print();
    }

    public String getPersonNumber() {
	return personNumber;
    }

    public void setPersonNumber(String personNumber) {
	this.personNumber = personNumber;
    }

    public String getCarModel() {
	return carModel;
    }
    
    public void setCarModel(String carModel) {
	this.carModel = carModel;
    }

    public void print() 
    {           
	//Get the printer job
	PrinterJob printJob =  PrinterJob.getPrinterJob();
           
	// A book contains a number of pages
	Book book = new Book();

	// Get default page format
	PageFormat pageFormat = printJob.defaultPage();

	// Paper size and margin in points
	Paper paper = pageFormat.getPaper();
	double width = 164.376;
	double height = 543.248;
	// A 0.1 inch margin is 7.2 points, so the imageable width is 164.376 - 14.4 + 40 = 189.976
	// points.
	double margin = .1 * POINTS_PER_INCH;
	paper.setSize( width, height); 
	paper.setImageableArea(margin, margin, width - margin * 2+CORRECTION, height - margin * 2+CORRECTION);

	// Set the page format
	pageFormat.setPaper(paper);
	
	// Create a class that will implement Printable.
	NumberPage printable = new NumberPage();

	// Attach the print object
	book.append(printable, pageFormat);

	// Set the printable object to be printed
	printJob.setPageable(book);

	// A printing failure is only logged, and print still returns normally.
	try {
	    printJob.print();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    private class NumberPage implements Printable {

	/**
	 * The page index is ignored and PAGE_EXISTS is returned every time.
	 */
	public int print(Graphics g, PageFormat pageFormat, int page) {
	    Graphics2D g2d = (Graphics2D)g;
	    g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

	    Font numberFont = new Font("helvetica", Font.BOLD, 40);
	    g2d.setFont(numberFont);
	    FontMetrics fontMetrics = g2d.getFontMetrics();
	    // Half the imageable width minus half the text width centres the text, then CORRECTION
	    // moves it 40 points left; the halved stringWidth uses integer division.
	    double numberX = (pageFormat.getImageableWidth()/2.) - (fontMetrics.stringWidth(personNumber)/2)-CORRECTION;
	    // This is integer arithmetic, so the baseline is 36 points (half an inch) below the
	    // imageable top.
	    double numberY = 1 * POINTS_PER_INCH/2;
	    g2d.drawString(personNumber, (int)numberX, (int)numberY);

	    Font modelFont = new Font("helvetica", Font.BOLD, 20);
	    g2d.setFont(modelFont);
	    FontMetrics modelFontMetrics = g2d.getFontMetrics();
	    double modelX = (pageFormat.getImageableWidth()/2.) - (modelFontMetrics.stringWidth(carModel)/2)-CORRECTION;
	    double modelY = 1 * POINTS_PER_INCH/2;

	    // The model baseline is numberY + modelY = 72 points, half an inch below the number.
	    g2d.drawString(carModel, (int)modelX, (int)(numberY+modelY));
	   	   
	    return PAGE_EXISTS;
	}
    }
}
