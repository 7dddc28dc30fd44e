// Stand-in for the library type org.opensourcephysics.tools.ResourceLoader: resources are read from
// the class path here, so a search path adds nothing.
package org.opensourcephysics.tools;

public class ResourceLoader {
  public static void addSearchPath(String path) { }
}
