// GLabelViewer does the part of the applet host (browser plug-in or appletviewer) for GLabel,
// since current JDKs ship none: it is the program's start. It does the host's part and nothing more.
//	java GLabelViewer NAME=VALUE ...   the applet's parameters, as the <param> tags of a page give them;
//	                                    WIDTH and HEIGHT size the applet (400 by 300 when absent)
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class GLabelViewer implements AppletStub, AppletContext {
	public Hashtable<String, String> params = new Hashtable<String, String>();
	public GLabel applet;

//----------------------------------------------------------------------------------------
//	takes the NAME=VALUE arguments as parameters, then sizes, inits and starts GLabel
//----------------------------------------------------------------------------------------
	public GLabelViewer(String args[]) {
		String p, q;
		int i, k;

		for (i = 0; i < args.length; i++) {
			k = args[i].indexOf('=');
			if (k > 0) {
				params.put(args[i].substring(0, k), args[i].substring(k + 1));
			}
		}
		p = getParameter("WIDTH");
		q = getParameter("HEIGHT");
		applet = new GLabel();
		applet.setStub(this);
		applet.setSize((p == null) ? 400 : (Integer.valueOf(p).intValue()),
				(q == null) ? 300 : (Integer.valueOf(q).intValue()));
		applet.init();
		applet.start();
	}

//----------------------------------------------------------------------------------------
//	shows the applet in a window; closing it stops and destroys the applet and exits
//----------------------------------------------------------------------------------------
	public static void main(String args[]) {
		final GLabelViewer v = new GLabelViewer(args);
		Frame f = new Frame("GLabel");

		v.applet.setPreferredSize(v.applet.getSize());
		f.add(v.applet);
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				v.applet.stop();
				v.applet.destroy();
				System.exit(0);
			}
		});
		f.pack();
		f.setVisible(true);
	}

//----------------------------------------------------------------------------------------
//	AppletStub and AppletContext: what GLabel calls, then plain answers for the rest
//----------------------------------------------------------------------------------------
	public String getParameter(String name) {
		return params.get(name);
	}
	public AppletContext getAppletContext() {
		return this;
	}
	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return null; }
	public URL getCodeBase() { return null; }
	public void appletResize(int width, int height) { }
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.<Applet>emptyList()); }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.<String>emptyIterator(); }
}
