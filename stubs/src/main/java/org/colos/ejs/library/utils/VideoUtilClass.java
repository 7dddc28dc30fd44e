// Stand-in for the library type org.colos.ejs.library.utils.VideoUtilClass: nothing is recorded.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
