// Stand-in for the library type org.colos.ejs.library.utils.TranslatorUtilClass: no translations ship,
// so it holds nothing and the default texts stand.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
}
