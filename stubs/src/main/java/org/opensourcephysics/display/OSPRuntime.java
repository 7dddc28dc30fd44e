// Stand-in for the library type org.opensourcephysics.display.OSPRuntime, written from what this project calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Whether the export tool is loaded; no export tool ships here. */
  public static boolean loadExportTool = true;

  /**
   * Sets the look and feel: CROSS_PLATFORM, SYSTEM, the name of an installed one (such as Nimbus) or a
   * class name. Decorated windows take their borders from the look and feel.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    if (name.equalsIgnoreCase("CROSS_PLATFORM")) className = UIManager.getCrossPlatformLookAndFeelClassName();
    else if (name.equalsIgnoreCase("SYSTEM")) className = UIManager.getSystemLookAndFeelClassName();
    for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels()) {
      if (installed.getName().equalsIgnoreCase(name)) className = installed.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
