// Stand-in for the library type org.colos.ejs.library.AbstractModel, written from what this project calls.
package org.colos.ejs.library;

/**
 * Base of a model: it holds the start arguments and the applet, and passes the life-cycle calls to
 * its simulation.
 */
public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract Simulation getSimulation();

  public abstract View getView();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  /** Frees what the model holds when the simulation ends; nothing by default. */
  public void _freeMemory() { }

  public void _step() { getSimulation().step(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  public void _pause() { getSimulation().pause(); }

  public void _setUpdateView(boolean update) { getSimulation().setUpdateView(update); }

  public void _onExit() { getSimulation().onExit(); }
}
