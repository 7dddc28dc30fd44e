// Stand-in for the library type org.colos.ejs.library.external.ExternalApp: no outside application
// is ever connected.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
