import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;

public class GLabel extends Applet implements Runnable {
	// Xcord/Ycord is the starting coordinates for the string
	// sLabel is the array of labels strings
	// img is the background image
	// fsize is the requested font size (16 default)
	// label_cnt is number of Label strings
	// iImg is Image array holding images to be displayed 
	public int Xcord[], Ycord[],  fsize, iX[], iY[], img_cnt;
	public Font label_font;
	public String sLabel[];
	public Image img, iImg[];

	public int label_cnt, show_grid, grid_ww;
//----------------------------------------------------------------------------------------
//	to implement the run() requires for a Runnable java stuff
//----------------------------------------------------------------------------------------
	public void run() {
		return;
	}
//----------------------------------------------------------------------------------------
//	parameters to the controller for the window
//	COUNT specifies number of strings used
//		 LB0          the label
// 		 X0,Y0        X and Y coords for it
//		 same for LB1,X1,Y1, etc
//	 ICOUNT specifies number of images used
//	     IMG0 .. image name
//		 IX0, IY0 image coords
//----------------------------------------------------------------------------------------

	public void init() {

		String p;
		int i=1;
		URL imageurl=null;

		// Every per-label and per-image array holds 64 slots, or COUNT and ICOUNT slots where
		// those are above 64.
		Xcord = new int[64];
		Ycord = new int[64];
		sLabel = new String[64];
		iImg = new Image[64];
		iX = new int[64];
		iY = new int[64];

		show_grid = 0;

		label_font = new Font("TimesRoman", Font.PLAIN, 16);
		p = getParameter("COUNT");
		// A missing COUNT still reads one label, LB0. A non-numeric value throws
		// NumberFormatException out of init, as it does for every number read here.
		label_cnt = (p == null) ? 1 : (Integer.valueOf(p).intValue());
		if (label_cnt > 64) {
			Xcord = new int[label_cnt];
			Ycord = new int[label_cnt];
			sLabel = new String[label_cnt];
		}
		for (i = 0; i < label_cnt; i++) {
			p = "LB" + i;
			sLabel[i] = getParameter(p);
			p = "X" + i;
			p = getParameter(p);
			// Missing X and Y default to 20 and 30, used as the drawString baseline.
			Xcord[i] = (p == null) ? 20 : (Integer.valueOf(p).intValue());
			p = "Y" + i;
			p = getParameter(p);
			Ycord[i] = (p == null) ? 30 : (Integer.valueOf(p).intValue());
		}

// process Image parameters
		p = getParameter("ICOUNT");
		img_cnt = (p == null) ? 0 : (Integer.valueOf(p).intValue());
		if (img_cnt > 64) {
			iImg = new Image[img_cnt];
			iX = new int[img_cnt];
			iY = new int[img_cnt];
		}
		for (i = 0; i < img_cnt; i++) {
					p = "IMG" + i;
					p = getParameter(p);
					if ( p != null) {
						try {
							System.out.print("URL=" + p + "\n");
						 	imageurl = new URL(p);
							iImg[i] = getImage(imageurl);
						}
						catch (MalformedURLException e) {
							System.out.print("Malformed URL=" + p + "\n");
						}
					}
					p = "IX" + i;
					p = getParameter(p);
					iX[i] = (p == null) ? 20 : (Integer.valueOf(p).intValue());
					p = "IY" + i;
					p = getParameter(p);
					iY[i] = (p == null) ? 30 : (Integer.valueOf(p).intValue());
		}

		p = "BGIMG";	// BGIMG=image address (if null then keep it white)
		p = getParameter(p);
		if ( p != null) {
			try {
				System.out.print("URL=" + p + "\n");
				imageurl = new URL(p);
				img = getImage(imageurl);
			}
			catch (MalformedURLException e) {
				System.out.print("Malformed URL=" + p + "\n");
			}
		}

		p = "FSIZE";		// label font size
		p = getParameter(p);
		fsize = (p == null) ? 16 : (Integer.valueOf(p).intValue());

		p = "GRID";			// if less than 2 no grid else grid is GRID x GRID squares
		p = getParameter(p);
		// Any GRID value turns the grid on; paint skips values below 2.
		if (p != null) {
			grid_ww = Integer.valueOf(p).intValue();
			show_grid = 1;
		}

		// This bold font at FSIZE replaces the plain 16-point one set at the start, so paint only
		// ever uses this one.
		label_font = new Font("TimesRoman", Font.BOLD, fsize);

		return;
	}
//----------------------------------------------------------------------------------------
// Stop applet
//----------------------------------------------------------------------------------------
	public void stop() {
		return;
	}
//----------------------------------------------------------------------------------------
// start applet
//----------------------------------------------------------------------------------------
	public void start() {
		return;
	}


//----------------------------------------------------------------------------------------
//	paint method does the word drawing
//----------------------------------------------------------------------------------------
	public void paint(Graphics G) {

		Dimension d = this.getSize();
		int ww = d.width, hh = d.height, i, j;

		G.setFont(label_font);
		
		// Layers go background, then images, then labels, then grid, so each later one is painted
		// on top.
		if (img != null) {
			G.drawImage(img, 0, 0, this);
		} else {
			G.setColor(Color.white);
			G.fillRect(0, 0, ww, hh);
		}

		for (i=0; i < img_cnt; i++) {
			if (iImg[i] != null) {
				G.drawImage(iImg[i], iX[i], iY[i], this);
			} else {
				G.setColor(Color.white);
				G.fillRect(iX[i], iY[i], ww, hh);
			}
		}

		G.setColor(Color.black);
		for (i = 0; i < label_cnt; i++) {
			if (sLabel[i] != null) {
				G.drawString(sLabel[i], Xcord[i], Ycord[i]);
			}
		}

// draw grids on top of background picture
		if ( show_grid == 1) {
            if ( grid_ww > 1) {
                j = 0;
                // grid_ww must be above 1 here, since a step of 0 would never advance i. With
                // ww=100 and grid_ww=25, lines fall at x=0, 25, 50, 75 and 100.
                for (i = 0; i <= ww; i+= grid_ww) {
                    G.drawLine(i, j, i, hh);
                }
                i = 0;
                for (j = 0; j <= hh; j+= grid_ww) {
                    G.drawLine(i, j, ww, j);
                }
            }
		}
	}

}
