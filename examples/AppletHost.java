// Does a browser's part for ShootingMethodApplet: a frame holding the applet, a stub whose code base
// is where the classes came from, init and start, and stop and destroy when the frame closes.
// Run: java -cp target/shooting-method.jar examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

import users.davidson.wochristian.qm.ShootingMethod_pkg.ShootingMethod;
import users.davidson.wochristian.qm.ShootingMethod_pkg.ShootingMethodApplet;

/**
 * The applet code reads java.applet and JApplet, which are marked for removal, so those warnings
 * are silenced here.
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] arguments) throws Exception {
    URL classFile = ShootingMethodApplet.class.getResource("ShootingMethodApplet.class");
    // The class file sits five package folders below the class-path root
    // (users/davidson/wochristian/qm/ShootingMethod_pkg), so five "../" climb back to that root.
    URL codeBase = new URL(classFile, "../../../../../");
    ShootingMethodApplet applet = new ShootingMethodApplet();
    JFrame frame = new JFrame("Shooting Method");
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codeBase; }

      public URL getCodeBase() { return codeBase; }

      // Every parameter reads as absent.
      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    });
    frame.add(applet);
    // Closing stops and destroys the applet before exiting, so its freeing steps run.
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    // init builds the content before pack sizes the frame to the preferred size; start runs once
    // the frame is showing.
    applet.init();
    applet.setPreferredSize(ShootingMethod._getEjsAppletDimension());
    frame.pack();
    frame.setVisible(true);
    applet.start();
  }
}
