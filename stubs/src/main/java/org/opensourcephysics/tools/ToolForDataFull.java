// Stand-in for the library type org.opensourcephysics.tools.ToolForDataFull: plain, no data tool opens here.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
