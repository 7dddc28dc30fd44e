package users.davidson.wochristian.qm.ShootingMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.davidson.wochristian.qm.ShootingMethod_pkg.Ui.find;
import static users.davidson.wochristian.qm.ShootingMethod_pkg.Ui.onEdt;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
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

/** Jobs 7, 8 and 10: the applet, the embedded pane and the description pages. */
@SuppressWarnings("removal")
class EmbeddingTest {
  @AfterEach
  void close() { Ui.closeWindows(); }

  private static List<String> shownTitles() {
    return Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).map(Frame::getTitle).collect(Collectors.toList());
  }

  /** The simulation in the container draws its blue curve once its slider moves. */
  private static void assertSliderRecomputes(Container container) {
    PlottingPanel2D plot = find(container, PlottingPanel2D.class).get(0);
    BufferedImage image = new BufferedImage(plot.getWidth(), plot.getHeight(), BufferedImage.TYPE_INT_RGB);
    Runnable paint = () -> plot.paint(image.getGraphics());
    onEdt(paint);
    assertFalse(Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())).anyMatch(rgb -> rgb == 0xff0000ff));
    onEdt(() -> find(container, JSliderDouble.class).get(0).setValue(50));
    onEdt(paint);
    assertEquals("0.5000000", find(container, JTextField.class).get(0).getText());
    assertTrue(Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())).filter(rgb -> rgb == 0xff0000ff).count() > 100);
  }

  @Test
  void appletShowsTheSimulationInsideItsFrame() throws Exception {
    URL codeBase = new URL("file:/applet/");
    JFrame host = new JFrame("host");
    ShootingMethodApplet applet = new ShootingMethodApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codeBase; }

      public URL getCodeBase() { return codeBase; }

      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { }
    });
    host.add(applet);
    host.setSize(583, 455);
    applet.init();
    onEdt(() -> host.setVisible(true));
    assertEquals(List.of("host"), shownTitles());
    assertSliderRecomputes(applet);

    applet.stop();
    assertNull(((ShootingMethod) applet._model).xVec);
  }

  @Test
  void modelPaneWorksInTheCallersFrame() {
    JFrame frame = new JFrame("caller");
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
    onEdt(() -> content.dispatchEvent(new MouseEvent(content, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 200, 200, 1, true, MouseEvent.BUTTON3)));
    List<JMenuItem> items = find(((JFrame) model._view.wavefunctionFrame).getLayeredPane(), JMenuItem.class);
    assertEquals(List.of("Shooting Method", "Activities"), items.stream().map(JMenuItem::getText).collect(Collectors.toList()));
    onEdt(() -> items.get(1).doClick());
    JFrame page = Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals("Activities")).map(JFrame.class::cast).findFirst().get();
    assertEquals(876, page.getWidth());
    assertTrue(find(page, JEditorPane.class).get(0).getText().contains("eigenvalues"));
  }
}
