// Stand-in for the library type org.opensourcephysics.tools.ToolForData: plain, no data tool opens here.
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData tool) { }
}
