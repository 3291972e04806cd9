/*
 * Each test builds GLabel with the GLabelViewer constructor from NAME=VALUE strings, waits until
 * its pictures have loaded, paints it into an off-screen RGB image and checks pixels. png writes a
 * one-colour PNG into the rule's temporary folder and hands back its file: URL for the IMG and
 * BGIMG parameters. assertLabels renders what the picture should be, white with black bold
 * TimesRoman text, and compares every pixel, while the image tests sample a few points through at.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each test starts GLabel through GLabelViewer, as the program does, and paints it into a picture.
public class GLabelTest {
	/**
	 * Plain 24-bit RGB values, so they match what at returns once the alpha byte is masked off.
	 */
	static final int WHITE = 0xffffff, BLACK = 0, RED = 0xff0000, BLUE = 0x0000ff;

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	// a file: URL of a w by h PNG in one colour
	String png(int rgb, int w, int h) throws Exception {
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = bi.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, w, h);
		File f = dir.newFile();
		ImageIO.write(bi, "png", f);
		return f.toURI().toURL().toString();
	}

	// starts GLabel with these parameters, waits for its pictures and paints it
	static BufferedImage paint(String... args) throws Exception {
		GLabel a = new GLabelViewer(args).applet;
		MediaTracker mt = new MediaTracker(a);
		// Pictures load in the background, so without this wait paint could run before their
		// pixels exist; null slots are skipped because MediaTracker has nothing to track for them.
		if (a.img != null)
			mt.addImage(a.img, 0);
		for (int i = 0; i < a.img_cnt; i++)
			if (a.iImg[i] != null)
				mt.addImage(a.iImg[i], 0);
		mt.waitForAll();
		// The size is WIDTH by HEIGHT as set by the viewer, or 400 by 300 when those are absent.
		BufferedImage bi = new BufferedImage(a.getWidth(), a.getHeight(), BufferedImage.TYPE_INT_RGB);
		a.paint(bi.getGraphics());
		return bi;
	}

	/**
	 * getRGB gives ARGB, and opaque red reads 0xffff0000; the mask turns that into 0xff0000 = RED.
	 */
	static int at(BufferedImage bi, int x, int y) {
		return bi.getRGB(x, y) & 0xffffff;
	}

	// got must be white with just these labels (text, x, y, ...) in black bold TimesRoman at size
	static void assertLabels(BufferedImage got, int size, Object... l) {
		BufferedImage want = new BufferedImage(got.getWidth(), got.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = want.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, want.getWidth(), want.getHeight());
		g.setColor(Color.black);
		g.setFont(new Font("TimesRoman", Font.BOLD, size));
		// l holds triples of text, x and y, and y is the text's baseline.
		for (int i = 0; i < l.length; i += 3)
			g.drawString((String) l[i], (Integer) l[i + 1], (Integer) l[i + 2]);
		for (int x = 0; x < want.getWidth(); x++)
			for (int y = 0; y < want.getHeight(); y++)
				assertEquals("pixel " + x + "," + y, want.getRGB(x, y), got.getRGB(x, y));
	}

	@Test
	public void labelsAreDrawnAtTheirCoordinatesAtFsize() throws Exception {
		assertLabels(paint("COUNT=2", "LB0=Hello", "X0=30", "Y0=40", "LB1=World", "X1=150", "Y1=200", "FSIZE=28"),
				28, "Hello", 30, 40, "World", 150, 200);
	}

	@Test
	public void missingCountShowsLB0AtDefaults() throws Exception {
		// With no parameters at all, the picture must stay plain white.
		assertLabels(paint("LB0=Hello"), 16, "Hello", 20, 30);
		assertLabels(paint(), 16);
	}

	@Test
	public void imagesAreDrawnAtTheirCoordinates() throws Exception {
		BufferedImage got = paint("COUNT=0", "ICOUNT=1", "IMG0=" + png(RED, 30, 20), "IX0=50", "IY0=60");
		assertEquals(RED, at(got, 50, 60));
		// A 30 by 20 picture at 50,60 covers x 50 to 79 and y 60 to 79, so 79,79 is its last
		// corner and 80,80 lies just outside.
		assertEquals(RED, at(got, 79, 79));
		assertEquals(WHITE, at(got, 49, 60));
		assertEquals(WHITE, at(got, 80, 80));
	}

	@Test
	public void malformedUrlsLoadNoPicture() throws Exception {
		BufferedImage got = paint("COUNT=0", "ICOUNT=2", "IMG0=" + png(RED, 10, 10), "IX0=20", "IY0=20",
				"IMG1=not-a-url", "IX1=50", "IY1=50", "BGIMG=not-a-url");
		assertEquals(RED, at(got, 25, 25));
		assertEquals(WHITE, at(got, 55, 55));
		assertEquals(WHITE, at(got, 5, 5));
		paint("COUNT=0", "ICOUNT=1", "IMG0=not-a-url");
		paint("COUNT=0", "BGIMG=not-a-url");
	}

	@Test
	public void imageSlotWithoutImgLeavesWhiteBlock() throws Exception {
		BufferedImage got = paint("COUNT=0", "WIDTH=40", "HEIGHT=30", "BGIMG=" + png(BLUE, 40, 30),
				"ICOUNT=1", "IX0=10", "IY0=10");
		assertEquals(BLUE, at(got, 9, 9));
		// ICOUNT=1 with no IMG0 still covers the blue background from 10,10 with white.
		assertEquals(WHITE, at(got, 10, 10));
	}

	@Test
	public void backgroundIsDrawnAtOrigin() throws Exception {
		BufferedImage got = paint("COUNT=0", "WIDTH=40", "HEIGHT=30", "BGIMG=" + png(BLUE, 40, 30));
		assertEquals(BLUE, at(got, 0, 0));
		assertEquals(BLUE, at(got, 39, 29));
	}

	@Test
	public void gridIsDrawnEveryNPixelsOnTop() throws Exception {
		BufferedImage got = paint("COUNT=0", "WIDTH=100", "HEIGHT=100", "GRID=25", "BGIMG=" + png(BLUE, 100, 100),
				"ICOUNT=1", "IMG0=" + png(RED, 30, 30), "IX0=10", "IY0=10");
		// The lines at x=25 and y=25 cross the red picture, which spans 10 to 39, and stay black,
		// so the grid is painted last.
		assertEquals(BLACK, at(got, 25, 15));
		assertEquals(BLACK, at(got, 15, 25));
		assertEquals(RED, at(got, 15, 15));
		// Here 24,5 lies off both the picture and the grid, so the blue background shows.
		assertEquals(BLUE, at(got, 24, 5));
	}

	@Test
	public void gridBelowTwoDrawsNoGrid() throws Exception {
		// The result must equal a blank white picture, so GRID=1 draws no lines.
		assertLabels(paint("COUNT=0", "GRID=1"), 16);
	}
}
