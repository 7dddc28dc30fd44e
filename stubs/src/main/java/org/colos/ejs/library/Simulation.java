// Stand-in for the library type org.colos.ejs.library.Simulation, written from what this project calls.
// Nothing here plays an animation: the model is stepped only by its own methods, so the frame rate,
// steps per display and autoplay have nothing to act on.
package org.colos.ejs.library;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/** Joins a model and its view and runs their reset / initialize / step / update cycle. */
public abstract class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private boolean updateView = true;
  private final Map<String, Runnable> descriptionPages = new LinkedHashMap<>();

  /** The library's own files are not used here: resources come from the class path. */
  public static void setPathToLibrary(String path) { }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  /** Resources come from the class path, wherever the code came from. */
  public void setCodebase(URL codebase) { }

  /** Whether the authoring tool runs the simulation; it never does here. */
  public void setUnderEjs(boolean underEjs) { }

  public void setFPS(int fps) { }

  public void setStepsPerDisplay(int steps) { }

  public void setAutoplay(boolean autoplay) { }

  /** Arguments this stand-in knows none of: they are left to the model. */
  public void processArguments(String[] arguments) { }

  /** No outside application is connected. */
  public void initEmersion() { }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** No translations ship, so the view keeps the default texts it was built with. */
  protected void setViewLocale() { }

  /** No translations ship: the default text stands. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public String getEjsString(String key) {
    return "ODEError.Continue".equals(key) ? "The ODE solver failed. Ignore further errors?" : key;
  }

  public boolean isPlaying() { return false; }

  public boolean isPaused() { return !isPlaying(); }

  /** Nothing plays, so there is nothing to stop. */
  public void pause() { }

  public void setUpdateView(boolean update) { updateView = update; }

  public void reset() {
    model.reset();
    view.reset();
    model.initialize();
    update();
  }

  public void initialize() {
    model.initialize();
    update();
  }

  public void step() {
    model.step();
    if (updateView) update();
  }

  public void update() {
    model.update();
    view.update();
  }

  public void updateAfterModelAction() { update(); }

  /** Copies the view's value of the variable into the model. */
  public void apply(String variable) { view.read(variable); }

  public void onExit() {
    model._freeMemory();
  }

  /** Adds a page, a resource of the class path, that opens in a window of the given size. */
  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.put(title, () -> {
      try {
        JEditorPane pane = new JEditorPane(Simulation.class.getResource("/" + path));
        pane.setEditable(false);
        JFrame frame = new JFrame(title);
        frame.add(new JScrollPane(pane));
        frame.setSize(width, height);
        frame.setLocationRelativeTo(view.getComponent(getMainWindow()));
        frame.setVisible(true);
      } catch (Exception exc) { exc.printStackTrace(); }
    });
  }

  /** The description pages by title, each with what opens it. */
  public Map<String, Runnable> getDescriptionPages() { return descriptionPages; }
}
