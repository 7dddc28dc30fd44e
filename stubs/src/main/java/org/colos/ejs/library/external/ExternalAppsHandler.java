// Stand-in for the library type org.colos.ejs.library.external.ExternalAppsHandler: no outside
// application is ever connected, so there are no initial conditions to hand on.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) { }

  public void resetIC() { }
}
