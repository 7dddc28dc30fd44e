// Stand-in for the library type org.opensourcephysics.tools.ResourceLoader, written from what this project calls.
// Resources are read from the class path here; the search paths are only kept.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }
}
