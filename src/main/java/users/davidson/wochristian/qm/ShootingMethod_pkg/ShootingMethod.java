/*
 * Solves the one-dimensional time-independent Schrödinger equation by shooting. recompute() starts
 * at xmin with psi = 0 and a small slope, integrates across to xmax in n steps of dx, and stores
 * the scaled curve in xVec and psiVec. The inner _ODE_evolution1 class does the integration: it
 * copies the fields psi, psiPrime and x into a three-slot state array, advances it with an
 * adaptive Cash-Karp solver and writes the results back into the same fields. The energy,
 * potential and boundary handlers all end in recompute(), which leaves the scaled psi at the last
 * grid point in error as the miss at the right-hand wall.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class ShootingMethod extends AbstractModel {
  
  // ******************************
  // EJS Model initializations
  // ******************************

  public ShootingMethodSimulation _simulation = null;
  public ShootingMethodView _view = null;
  public ShootingMethod _model = this;

  /**
   * Maps a page name to its ODE for lookup by name; each new _ODE_evolution1 registers itself
   * here, so a later reset() replaces the earlier entry under the same key.
   */
  protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE>();

  /**
   * Extends the plain ODE with access to its event solver and a way to swap the solver class.
   */
  private interface __PrivateODE extends ODE {
    ODEInterpolatorEventSolver __getEventSolver();
    void __setSolverClass(Class<?> _solverClass);
  }

  /**
   * An unknown name makes the lookup return null, and the exception that follows is caught, so the
   * result is null.
   */
  public ODEInterpolatorEventSolver _getEventSolver(String _odeName) {
    try {
      __PrivateODE ode = _privateOdesList.get( _odeName );
      return ode.__getEventSolver();
    }
    catch( Exception e) {
      return null;
    }
  }

  /**
   * An unknown name is reported on standard error and otherwise ignored.
   */
  public void _setSolverClass(String _odeName, Class<?> _solverClass) {
    try {
      __PrivateODE ode = _privateOdesList.get( _odeName );
      ode.__setSolverClass( _solverClass );
    }
    catch( Exception e){
      System.err.println("There is no ODE with this name "+_odeName);
    }
  }

  public int _getStepsPerDisplay() {
    return 1;
  }


  public static String _getEjsModel() { 
    return "users/davidson/wochristian/qm/ShootingMethod.xml";  }

  public static String _getModelDirectory() { 
    return "users/davidson/wochristian/qm/";  }

  public static Dimension _getEjsAppletDimension() { 
    return new Dimension(573,445); }

  public static Set<String> _getEjsResources() { 
    Set<String> resources = new HashSet<String>();
                    resources.add("users/davidson/wochristian/qm/ShootingMethod/schroedinger.gif");
                    resources.add("users/davidson/wochristian/qm/ShootingMethod/schroedinger_au.gif");
                    resources.add("users/davidson/wochristian/qm/ShootingMethod/ShootingMethod.html");
                    resources.add("users/davidson/wochristian/qm/ShootingMethod/ShootingMethodActivities.html");
            return resources;  }

  /**
   * main() and getModelPane() both call this before they build the model.
   */
  public static void _common_initialization(String[] _arguments) {
    String lookAndFeel = null;
    boolean decorateFrames = true;
                    
    if (_arguments!=null) {
      for (int i=0; i<_arguments.length; i++) {
        // The look-and-feel option takes the next argument as its value, so the index skips past
        // it.
        if (_arguments[i].equals("-_lookAndFeel")) lookAndFeel = _arguments[++i];
        else if (_arguments[i].equals("-_decorateWindows")) decorateFrames = true;
        else if (_arguments[i].equals("-_doNotDecorateWindows")) decorateFrames = false;
      }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateFrames,lookAndFeel);
    ResourceLoader.addSearchPath("users/davidson/wochristian/qm/");
    boolean libraryPathSet = false;
    try { 
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
        libraryPathSet = true; 
      }
    } 
    catch (Exception e) { libraryPathSet = false; }
    // If the screen property is missing or not a number, the parse throws and setDefaultScreen is
    // skipped.
    try {EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")) );  } catch (Exception e) {} 
    // The library path is set whether or not "osp_ejs" is present; libraryPathSet only stops it
    // being set twice.
    if (libraryPathSet==false) Simulation.setPathToLibrary("C:/ejs/EJS_4.2/bin/config/");
  }

  public static void main(String[] _arguments) {
    _common_initialization(_arguments);
    new ShootingMethod(_arguments); 
  }

  public static JComponent getModelPane(String[] _arguments, JFrame parentFrame) {
     _common_initialization(_arguments);
     ShootingMethod _model = new ShootingMethod("wavefunctionFrame",parentFrame,null,null,_arguments,true);
     return (JComponent) _model.getView().getComponent("wavefunctionFrame");
  }

  public ShootingMethod() {
    this(null,null,null,null,null,false);
  }

  public ShootingMethod(String[] _arguments) {
    this(null,null,null,null,_arguments,true);
  }

  /**
   * The simulation's constructor builds the view and stores it in this model, so _view is read
   * back only afterwards; arguments are processed last, once both exist.
   */
  public ShootingMethod(String _windowName, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _firstTime) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat numberFormat = NumberFormat.getInstance();
    if(numberFormat instanceof DecimalFormat) {
      ((DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new ShootingMethodSimulation(this,_windowName,_parentFrame,_codebase,_firstTime);
    _view = (ShootingMethodView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  public View getView() {return _view;}

  public Simulation getSimulation() {return _simulation;}
                          
  /**
   * Flags the ODE to reinitialize on its next step and resets the external-application initial
   * conditions.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  public String _externalInitCommand(String command) { return null; }

  public void _externalSetValues(boolean firstTime, ExternalApp externalApp) {
  }

  public void _externalGetValues(boolean firstTime, ExternalApp externalApp) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // ******************************
  // EJS Model variables
  // ******************************

  public int n = 1000;
                  //n
  public double xmin = -5.0;
                  //x min
  public double xmax = 5.0;
                  //x max
  public double x = xmin;
                    // Independent variable
  public double dx = (xmax-xmin)/(n-1);
                  //dx
  public double[] xVec;  
  public double psi = 0.0;
                    //psi(x)
  public double[] psiVec;  
  public double psiPrime = 0.001;
                //psi'(x)
  public double m = 1.0;
                    // Mass
  public double hbar = 1.0;
                    // Planck's constant divided by 2pi
  public double E = 1.5;
                    // Energy eigenvalue
  public String potentialStr = "x*x/2";
                //Potential function
  public double minE = 0.0;
                    //minE
  public double maxE = 10.0;
                  //maxE
  public boolean autoscaleY = false;
                  // Autoscale y
  public double oldPsiPrime = psiPrime;
                //Old psi prime
  public double error = 0.0;
                    //Error

  // ******************************
  // EJS Model initialization
  // ******************************

  private boolean _isEnabled_evolution1 = true;
  private _ODE_evolution1 _ODEi_evolution1;

  static {
          ToolForData.setTool(new ToolForDataFull());
  };

  /**
   * Only the name the ODE registers under is recognised; toggling it also resets the solvers, and
   * step() skips integration while it is disabled.
   */
  public void _setPageEnabled(String pageName, boolean pageEnabled) {
          boolean pageNotFound = true;
          if ("time independent Schroedinger equation".equals(pageName) ) {
                  _isEnabled_evolution1 = pageEnabled;
                  pageNotFound = false;
                  _resetSolvers();
          }
          if (pageNotFound) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  /**
   * Integrates the state [psi, psiPrime, x] with a fixed step of dx, so each step moves x by dx.
   */
  private class _ODE_evolution1 implements __PrivateODE {
    private double[] __state = null;

    _ODE_evolution1() {
      __solverClass = CashKarp45.class;
      __initializeSolver();
      _privateOdesList.put("time independent Schroedinger equation",this);
    }

    public ODEInterpolatorEventSolver __getEventSolver() {
      return __eventSolver;
    }

    public void __setSolverClass(Class<?> _solverClass) {
      __solverClass = _solverClass;
      __initializeSolver();
    }

    private Class<?> __solverClass = null;
    /**
     * Rebuilds the state array and the solver; reflection calls the __solverClass constructor that
     * takes one ODE and passes this object.
     */
    private void __initializeSolver() {
      __state = new double[3];
      __pushState();

      try {
        Class<?>[] _cons = {ODE.class}; Object[] _cons_arg = {this};
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(_cons).newInstance(_cons_arg);
      }
      catch( Exception e ){ e.printStackTrace(); }

      __eventSolver = new ODEInterpolatorEventSolver( __solver );   // Configure solver 
      __eventSolver.initialize(dx);
      __eventSolver.setBestInterpolation(false);
      
              __eventSolver.setMaximumInternalSteps(10000);
      
            
              __eventSolver.setEstimateFirstStep(false);
      
            
              __eventSolver.setEnableExceptions(false);
      
            
            __mustReinitialize = true;
      
            __eventSolver.setTolerances(0.0001,0.0001);
      
            
            
    }

    /**
     * Copies the fields into the state and flags a reinitialization when any value differs from
     * what the solver last held. Outside edits, such as recompute() moving x back to xmin,
     * therefore restart the solver from the new point.
     */
    private void __pushState() {
      int _index = 0;
      
      if( __state[_index] != psi ) __mustReinitialize = true;
      __state[_index++] = psi;
      
      
      if( __state[_index] != psiPrime ) __mustReinitialize = true;
      __state[_index++] = psiPrime;
      
      
      if( __state[_index] != x ) __mustReinitialize = true;
      __state[_index++] = x;
      
    }

    private ODESolverInterpolator __solver = null;

    private ODEInterpolatorEventSolver __eventSolver = null;

    public void __resetSolver() {
      __mustReinitialize = true;
    }

    private boolean __ignoreErrors = false;
    private boolean __mustReinitialize = true;
    /**
     * Yes suppresses this dialog for all later failures, Cancel pauses the simulation, and No
     * continues until the next failure.
     */
    private void __errorAction() {
      if( __ignoreErrors ) return;
      System.err.println( __eventSolver.getErrorMessage() ) ;
      Component mainWindow = _view.getComponent( _simulation.getMainWindow() );
      int r = JOptionPane.showConfirmDialog( mainWindow, _simulation.getEjsString("ODEError.Continue"), _simulation.getEjsString("Error") , JOptionPane.YES_NO_CANCEL_OPTION);

      if( r == JOptionPane.YES_OPTION ) __ignoreErrors = true;
      else if( r == JOptionPane.CANCEL_OPTION ) _pause();
    }

      /**
       * The step sizes are reapplied from dx on every call, so a dx changed by recompute() takes
       * effect without rebuilding the solver.
       */
      void __stepODE() {
      

      // Initialization code
      __eventSolver.setStepSize(dx);
      __eventSolver.setInternalStepSize(dx);
      
            __eventSolver.setMaximumInternalSteps(10000);
      
      
            __eventSolver.setTolerances(0.0001,0.0001);
      

      // Pushing before the check lets field changes made since the last step trigger the
      // reinitialize.
      __pushState();
      if( __mustReinitialize ) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }

              double currentTime = __eventSolver.step( );

      // Compute the new values based on the solver
      int _index = 0;
      // The solver works on the array from getState(), so its slots are copied back in the order
      // psi, psiPrime, x that __pushState uses.
      psi = __state[_index++];
      
      psiPrime = __state[_index++];
      
      x = __state[_index++];
      
              if( Double.isNaN(currentTime) ) __errorAction();
    }
    
    public double[] getState() { return __state; }

    /**
     * The right-hand side of psi'' = -2m(E - V(x))psi/hbar^2 as a first-order system, with V read
     * from the view's potentialFunction at the state's x. The rate of 1 in the third slot makes x
     * track the independent variable. With V = x*x/2, m = hbar = 1 and E = 1.5, at x = 0 this
     * gives psi'' = -3 psi.
     */
    public void getRate(double[] state, double[] rate)  {
      rate[rate.length-1] = 0.0;
      int _index = 0;
      
      double psi = state[_index++];
      
      double psiPrime = state[_index++];
      
      double x = state[_index++];
      
      _index = 0;
      rate[_index++] = psiPrime;
      rate[_index++] = -2*m*(E-_view.potentialFunction.evaluate(x))*psi/hbar/hbar;
      rate[_index++] = 1;
      
      
      
    }

  }

  // ******************************
  // EJS Methods: recompute
  // ******************************

  public void recompute() {
    // The starting slope 0.001*E*E only sets the overall size, because the curve is divided by
    // ymax afterwards; for E = 1.5 the slope is 0.00225.
    _setUpdateView(false);
    error = 0;
    // With the defaults, dx = 10/999, about 0.01001.
    dx = (xmax-xmin)/(n-1);
    x = xmin;
    psi = 0;
    psiPrime = oldPsiPrime = 0.001*E*E;
    // Since psi starts at 0, psiPrime*dx is about psi after the first step; it serves as the scale
    // if nothing larger is found.
    double ymax = psiPrime*dx;
    _view.waveFunctionTrail.setActive(false);
    int n_eff = n-1;
    boolean sign_changed = false;
    for (int i = 0; i < n; i++) {
      _step(); // Integrate one step
      xVec[i] = x;
      psiVec[i] = psi;
      // Integration stops at the first index where |psi| exceeds 1e9; n_eff keeps that index, or
      // n-1 if no break happens.
      if (Math.abs(psi) > 1.0e9) {
        n_eff = i;
        break;
      }
      // A sign change in the slope marks a turning point of psi. ymax keeps the largest |psi| at
      // such points, and oldPsiPrime takes the new sign so that the next change is detected.
      if (oldPsiPrime * psiPrime <= 0) { // Sign changed
        ymax = Math.max(Math.abs(psi), ymax);
        oldPsiPrime = psiPrime;
        sign_changed = true;
      }
    }
    // With no turning point, for example a curve that only grows, the final |psi| is the scale.
    if (!sign_changed) {
      ymax = Math.abs(psi);
    }
    // After an early stop, the slots past n_eff get the last x and psi; a break at i = 400 fills
    // slots 401 to 999.
    for (int i = n_eff+1; i < n; i++) {
      xVec[i] = x;
      psiVec[i] = psi;
    }
    // A zero scale would divide by zero in the loop below, so it falls back to 1.
    if (ymax == 0) ymax = 1;
    for (int i = 0; i < n; i++) {
      psiVec[i] /= ymax;
    }
    // error is the scaled psi at the last grid point, the distance by which the curve misses the
    // right-hand wall.
    error = psiVec[n-1];
    _view.waveFunctionTrail.setActive(true);
    _setUpdateView(true);
            
  }

  /**
   * Samples the potential at n points from xmin in steps of the current dx and lowers minE to the
   * smallest value found, never above 0; maxE goes back to 10.
   */
  public void setSliderScale() {
          minE = 0;
          maxE = 10.0;
          double xx = xmin;
          for (int i = 0; i < n; i++) {
                  double y = _view.potentialFunction.evaluate(xx);
                  if (minE > y) minE = y;
                  xx += dx;
          }
  } 

  public void _method_for_resetButton_action() {
    _reset();
  }

  // For Slider
  public void _method_for_energySlider_dragaction() {
    recompute();
  }

  public void _method_for_energyField_action() {
    recompute();
  }

  public void _method_for_potentialFunction_action() {
    setSliderScale();
    recompute();
  }

  public void _method_for_xminField_action() {
    recompute();
  }

  public void _method_for_xmaxField_action() {
    recompute();
  }

  public void _method_for_yautoscaleCheckBox_action() {
    recompute();
  }

  /**
   * Restores every default and allocates xVec and psiVec with n slots, which recompute() indexes
   * up to n-1.
   */
  public void reset() {

          // Model Variables and initial conditions
          _isEnabled_evolution1 = true; // enabled by default
          n = 1000;
          xmin = -5.0;
          xmax = 5.0;
          x = xmin;
          dx = (xmax-xmin)/(n-1);
          xVec = new double[n];
          psi = 0.0;
          psiVec = new double[n];
          psiPrime = 0.001;
          m = 1.0;
          hbar = 1.0;
          E = 1.5;
          potentialStr = "x*x/2";
          minE = 0.0;
          maxE = 10.0;
          autoscaleY = false;
          oldPsiPrime = psiPrime;
          error = 0.0;
          // The ODE is built last, so its constructor pushes the freshly reset psi, psiPrime and x
          // and initializes with the reset dx.
          _ODEi_evolution1 = new _ODE_evolution1();
  }

  // ******************************
  // EJS Methods: initialize
  // ******************************

  public void initialize() {
          _resetSolvers();
  }

  // ******************************
  // EJS Methods: step
  // ******************************

  public void step() {
    if( _isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }

  // ******************************
  // EJS Methods: update
  // ******************************

  public void update() {
  }

  /**
   * reset() must run again before recompute() or step() use these fields.
   */
  public void _freeMemory() {
          xVec = null;
          psiVec = null;
          _ODEi_evolution1 = null;
          System.gc();
  }
}
