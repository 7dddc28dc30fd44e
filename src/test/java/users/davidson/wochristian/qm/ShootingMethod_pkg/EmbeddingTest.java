/*
 * Checks three ways the simulation is shown outside its own window: started through the AppletHost
 * launcher, placed as a pane in a caller's frame, and through the right-click menu of description
 * pages. Each test drives Swing on the event thread through Ui, and close() disposes every frame
 * after each test so that shownFrames() sees only what the next test opens. The first two tests
 * share assertSliderRecomputes, which paints the plot offscreen before and after the slider moves
 * and compares the count of blue pixels.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.davidson.wochristian.qm.ShootingMethod_pkg.Ui.find;
import static users.davidson.wochristian.qm.ShootingMethod_pkg.Ui.onEdt;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The applet, the embedded pane and the description pages. */
class EmbeddingTest {
  @AfterEach
  void close() { Ui.closeWindows(); }

  /**
   * Frame.getFrames also returns frames that were disposed or never shown, so only the showing
   * ones are kept.
   */
  private static List<Frame> shownFrames() {
    return Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).collect(Collectors.toList());
  }

  private static List<String> shownTitles() {
    return shownFrames().stream().map(Frame::getTitle).collect(Collectors.toList());
  }

  /**
   * BufferedImage rejects a width or height of 0, so the plot must already be laid out; only
   * pixels exactly equal to opaque pure blue are counted, so a shaded or blended blue pixel does
   * not add to the total.
   */
  private static long bluePixels(PlottingPanel2D plot) {
    BufferedImage image = new BufferedImage(plot.getWidth(), plot.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> plot.paint(image.getGraphics()));
    return Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())).filter(rgb -> rgb == 0xff0000ff).count();
  }

  /** The simulation in the container draws its blue curve once its slider moves. */
  private static void assertSliderRecomputes(Container container) {
    PlottingPanel2D plot = find(container, PlottingPanel2D.class).get(0);
    assertEquals(0, bluePixels(plot));
    // The first JSliderDouble found is set to 50, and the first text field must then read
    // 0.5000000, so slider value 50 maps to 0.5.
    onEdt(() -> find(container, JSliderDouble.class).get(0).setValue(50));
    assertEquals("0.5000000", find(container, JTextField.class).get(0).getText());
    assertTrue(bluePixels(plot) > 100);
  }

  @Test
  void appletHostShowsTheSimulationInsideItsFrame() throws Exception {
    // AppletHost is in the default package, so it is reached by reflection; the cast to Object
    // passes the empty array as the one String[] argument instead of as the varargs array of
    // arguments, which would be a call with none.
    Class.forName("AppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    // Exactly one showing frame, the host's, so the applet must open no window of its own.
    assertEquals(List.of("Shooting Method"), shownTitles());
    ShootingMethodApplet applet = find(shownFrames().get(0), ShootingMethodApplet.class).get(0);
    assertSliderRecomputes(applet);

    // stop is called directly instead of closing the frame, because the host's windowClosing
    // handler calls System.exit.
    applet.stop();
    assertNull(((ShootingMethod) applet._model).xVec);
  }

  @Test
  void modelPaneWorksInTheCallersFrame() {
    JFrame frame = new JFrame("caller");
    // The title list must then hold only "caller", so building the pane for this frame must open
    // no other frame.
    JComponent pane = ShootingMethod.getModelPane(new String[0], frame);
    frame.setContentPane(pane);
    frame.setSize(583, 455);
    onEdt(() -> frame.setVisible(true));
    assertEquals(List.of("caller"), shownTitles());
    assertSliderRecomputes(pane);
  }

  @Test
  void rightClickOpensEachDescriptionPage() {
    ShootingMethod model = Ui.start();
    JComponent content = (JComponent) model._view.getComponent("wavefunctionFrame");
    // A synthetic right-button press at (200, 200) with popupTrigger true; the main window's
    // listener opens the menu on a press or a release that is a popup trigger.
    onEdt(() -> content.dispatchEvent(new MouseEvent(content, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 200, 200, 1, true, MouseEvent.BUTTON3)));
    // A popup menu that fits inside the frame is shown as a lightweight component in the frame's
    // layered pane, so the items are searched there.
    List<JMenuItem> items = find(((JFrame) model._view.wavefunctionFrame).getLayeredPane(), JMenuItem.class);
    // Titles come in the order the pages were added, since Simulation keeps them in a
    // LinkedHashMap.
    assertEquals(List.of("Shooting Method", "Activities"), items.stream().map(JMenuItem::getText).collect(Collectors.toList()));
    onEdt(() -> items.get(1).doClick());
    Frame page = shownFrames().stream().filter(frame -> frame.getTitle().equals("Activities")).findFirst().get();
    // The page frame is sized with the width given to addDescriptionPage, so 876 must be the width
    // registered for this page.
    assertEquals(876, page.getWidth());
    assertTrue(find(page, JEditorPane.class).get(0).getText().contains("eigenvalues"));
  }
}
