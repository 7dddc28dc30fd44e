/*
 * Builds the Swing window for the shooting-method model and keeps its widgets and the model's
 * public fields in step in both directions. The constructor links the view and the model to each
 * other, builds every element on the event dispatch thread, resets the model and pushes its
 * starting values into the view. It then registers one listener per model variable. After each
 * model step, propagateValues copies each model field into the view variable of the same name. The
 * copy is skipped for any variable that blockVariable has turned off; read(String) turns it back
 * on after writing the view's value into the model. The eighteen per-variable flags are the shared
 * state linking these methods, and reset() sets them all back to true before handing over to the
 * library's own reset.
 */
package users.davidson.wochristian.qm.ShootingMethod_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlFunction;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * This class is the view of Shooting Method.
 *
 */
class ShootingMethodView extends EjsControl implements View {

	// ATTRIBUTES

	/**
	 * This is a reference to the implementation of the simulation access
	 */
	private ShootingMethodSimulation _simulation = null;

	/**
	 * This is a reference to the implementation of the object access
	 */
	private ShootingMethod _model = null;

	/**
	 * These are variables corresponding to the elements in the view
	 */
	public Component wavefunctionFrame;
	/**
	 * This field and the element fields below each hold the object behind the element of the same
	 * name, cast from getObject() in createControl, so they stay null until that method has run.
	 */
	public PlottingPanel2D wavefunctionPlottingPanel;
	/**
	 * Drawn at x = xmax with its height bound to the model's error value, so the bar grows or
	 * shrinks as error changes.
	 */
	public ElementSegment errorSegment;
	/**
	 * Plots the model's psiVec values against its xVec values on the wavefunction panel.
	 */
	public ElementTrail waveFunctionTrail;
	public JPanel controlPanel;
	public JPanel buttonPanel;
	public JButton resetButton;
	public JPanel energyPanel;
	public JPanel sliderPanel;
	/**
	 * Bound to E, with its range taken from minE and maxE, so moving the limits in the model moves
	 * the slider's ends.
	 */
	public JSliderDouble energySlider;
	/**
	 * Shares the variable E with energySlider, so a value typed here and the slider position refer
	 * to the same model field.
	 */
	public JTextField energyField;
	public JLabel energyLabel;
	public JPanel potentialPanel;
	/**
	 * Edits the potential expression in the independent variable x; its default text is x*x/2.
	 */
	public FunctionTextField potentialFunction;
	public JLabel potentialLabel;
	public JPanel upperPanel;
	public JPanel xminPanel;
	public JLabel xminLabel;
	/**
	 * Its variable xmin is also the plot's minimumX, so changing this field moves the left edge of
	 * the plot.
	 */
	public JTextField xminField;
	public JPanel xmaxPanel;
	public JLabel xmaxLabel;
	/**
	 * Its variable xmax is also the plot's maximumX and the x position of errorSegment.
	 */
	public JTextField xmaxField;
	/**
	 * Bound to autoscaleY, the same variable that switches the plotting panel's vertical
	 * autoscale.
	 */
	public JCheckBox yautoscaleCheckBox;

	/**
	 * These are auxiliary variables used to update the value of the variables in
	 * the view. They indicate if a variable has been modified or not.
	 */
	private boolean __n_canBeChanged__ = true,
			__xmin_canBeChanged__ = true,
			__xmax_canBeChanged__ = true,
			__x_canBeChanged__ = true,
			__dx_canBeChanged__ = true,
			__xVec_canBeChanged__ = true,
			__psi_canBeChanged__ = true,
			__psiVec_canBeChanged__ = true,
			__psiPrime_canBeChanged__ = true,
			__m_canBeChanged__ = true,
			__hbar_canBeChanged__ = true,
			__E_canBeChanged__ = true,
			__potentialStr_canBeChanged__ = true,
			__minE_canBeChanged__ = true,
			__maxE_canBeChanged__ = true,
			__autoscaleY_canBeChanged__ = true,
			__oldPsiPrime_canBeChanged__ = true,
			__error_canBeChanged__ = true;

	// CONSTRUCTOR

	/**
	 * This is the main constructor for the view
	 *
	 * @param simulation
	 * @param replacedWindow
	 * @param frame
	 */
	public ShootingMethodView(ShootingMethodSimulation simulation, String replacedWindow, Frame frame) {
		// The superclass receives the simulation, the name of the window to replace and the parent
		// frame before any element is added.
		super(simulation,replacedWindow,frame);
		_simulation = simulation;
		// The cast requires the simulation's model to be a ShootingMethod; with any other model
		// type it throws ClassCastException and the view is never built.
		_model = (ShootingMethod)_simulation.getModel();
		// Gives the model a back-reference to this view, set before the elements exist, so the
		// model must not touch the element fields until construction ends.
		_model._view = this;
		// Registers the simulation and the model under the names that the action strings in
		// createControl start with, such as "_model._onExit()".
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Stays off while the view is built, reset and first updated, and is turned back on only
		// after every listener is registered at the end of the constructor.
		setUpdateSimulation(false);
		// Swing components must be created on the event dispatch thread, and
		// SwingUtilities.invokeAndWait throws if called from that thread, so the direct call
		// covers that case.
		if(SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try {
				// invokeAndWait blocks until createControl has finished, so the element fields are
				// set before the lines below run. If it fails, the exception is only printed and
				// construction goes on with those fields possibly still null.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {createControl(); }
				});
			} catch(InvocationTargetException exc) {exc.printStackTrace();
			} catch(InterruptedException exc) { exc.printStackTrace(); }
		}
		// When the property is unset, System.getProperty returns null, the URL constructor throws,
		// and the empty catch leaves the codebase as it was.
		try { setUserCodebase( new URL(System.getProperty("jnlp.codebase")) ); }
		catch(Exception any) { } // If an exception is generated, that means it is not loaded as 'jnlp' and so the codebase is the default one

		addElementsMenuEntries();
		// The model is reset before initialize() and update(), so the view is first filled from
		// the model's starting values.
		_model.reset();
		initialize();
		update();

		// Each of the eighteen model variables gets a listener whose action string names that
		// variable. These are the same eighteen names handled by read(String), propagateValues and
		// blockVariable, so a new variable needs an entry in all four places.
		addListener("n", "apply(\"n\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("x", "apply(\"x\")");
		addListener("dx", "apply(\"dx\")");
		addListener("xVec", "apply(\"xVec\")");
		addListener("psi", "apply(\"psi\")");
		addListener("psiVec", "apply(\"psiVec\")");
		addListener("psiPrime", "apply(\"psiPrime\")");
		addListener("m", "apply(\"m\")");
		addListener("hbar", "apply(\"hbar\")");
		addListener("E", "apply(\"E\")");
		addListener("potentialStr", "apply(\"potentialStr\")");
		addListener("minE", "apply(\"minE\")");
		addListener("maxE", "apply(\"maxE\")");
		addListener("autoscaleY", "apply(\"autoscaleY\")");
		addListener("oldPsiPrime", "apply(\"oldPsiPrime\")");
		addListener("error", "apply(\"error\")");
		// Turned on only now, so the setup calls above run with it switched off.
		setUpdateSimulation(true);
	}

	/**
	 * This method is invoked to get all the new values from the simulated object
	 */
	public void read() { }

	/**
	 * Reads a value from the view into the model.
	 * @param _name The name of the variable
	 */
	public void read(String _name) {
		// Each branch copies one view variable into the model field of the same name and sets its
		// flag back to true, undoing any blockVariable so propagateValues sends that field again.
		// The tests are separate ifs, but the names differ, so at most one branch runs; an unknown
		// name changes nothing.
		if("n".equals(_name)) {
			// n is the only int variable here, so it is read with getInt rather than getDouble.
			_model.n = getInt("n"); // int
			__n_canBeChanged__ = true;
		}
		if("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin"); // double
			__xmin_canBeChanged__ = true;
		}
		if("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax"); // double
			__xmax_canBeChanged__ = true;
		}
		if("x".equals(_name)) {
			_model.x = getDouble("x"); // double
			__x_canBeChanged__ = true;
		}
		if("dx".equals(_name)) {
			_model.dx = getDouble("dx"); // double
			__dx_canBeChanged__ = true;
		}
		if("xVec".equals(_name)) {
			// The view's array is copied element by element into the model's existing array rather
			// than replacing it. The count is the shorter of the two lengths: with a view array of
			// 120 and a model array of 100, only 100 values are copied. With a view array of 80,
			// the first 80 are overwritten and the last 20 keep their old values.
			double[] data = (double[]) getValue("xVec").getObject();
			int size = data.length;
			if(size>_model.xVec.length) size = _model.xVec.length;
			for(int i=0;i<size;i++) _model.xVec[i] = data[i];
			__xVec_canBeChanged__ = true;
		}
		if("psi".equals(_name)) {
			_model.psi = getDouble("psi"); // double
			__psi_canBeChanged__ = true;
		}
		if("psiVec".equals(_name)) {
			// Uses the same rule as xVec: the model's psiVec keeps its length and receives at most
			// that many values from the view.
			double[] data = (double[]) getValue("psiVec").getObject();
			int size = data.length;
			if(size>_model.psiVec.length) size = _model.psiVec.length;
			for(int i=0;i<size;i++) _model.psiVec[i] = data[i];
			__psiVec_canBeChanged__ = true;
		}
		if("psiPrime".equals(_name)) {
			_model.psiPrime = getDouble("psiPrime"); // double
			__psiPrime_canBeChanged__ = true;
		}
		if("m".equals(_name)) {
			_model.m = getDouble("m"); // double
			__m_canBeChanged__ = true;
		}
		if("hbar".equals(_name)) {
			_model.hbar = getDouble("hbar"); // double
			__hbar_canBeChanged__ = true;
		}
		if("E".equals(_name)) {
			_model.E = getDouble("E"); // double
			__E_canBeChanged__ = true;
		}
		if("potentialStr".equals(_name)) {
			// potentialStr is the only String variable, read with getString.
			_model.potentialStr = getString("potentialStr"); // String
			__potentialStr_canBeChanged__ = true;
		}
		if("minE".equals(_name)) {
			_model.minE = getDouble("minE"); // double
			__minE_canBeChanged__ = true;
		}
		if("maxE".equals(_name)) {
			_model.maxE = getDouble("maxE"); // double
			__maxE_canBeChanged__ = true;
		}
		if("autoscaleY".equals(_name)) {
			// autoscaleY is the only boolean variable, read with getBoolean.
			_model.autoscaleY = getBoolean("autoscaleY"); // boolean
			__autoscaleY_canBeChanged__ = true;
		}
		if("oldPsiPrime".equals(_name)) {
			_model.oldPsiPrime = getDouble("oldPsiPrime"); // double
			__oldPsiPrime_canBeChanged__ = true;
		}
		if("error".equals(_name)) {
			_model.error = getDouble("error"); // double
			__error_canBeChanged__ = true;
		}
	}

	/*
	 * This method is invoked after the evolution to update all values correctly
	 */
	@Override
	public void propagateValues() {
		// _isPlaying and _isPaused are sent on every call with no flag, so view properties bound
		// to them, such as energyField's editable state, follow the run state after each step.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// Each model field is pushed into the view only while its flag is true. A variable blocked
		// by blockVariable keeps the view's own value until read(String) or reset() sets the flag
		// back to true.
		if(__n_canBeChanged__) {
			setValue("n",_model.n);
		}
		if(__xmin_canBeChanged__) {
			setValue("xmin",_model.xmin);
		}
		if(__xmax_canBeChanged__) {
			setValue("xmax",_model.xmax);
		}
		if(__x_canBeChanged__) {
			setValue("x",_model.x);
		}
		if(__dx_canBeChanged__) {
			setValue("dx",_model.dx);
		}
		if(__xVec_canBeChanged__) {
			// The model's array is passed as it stands, together with psiVec below, which the
			// trail reads as its inputs.
			setValue("xVec",_model.xVec);
		}
		if(__psi_canBeChanged__) {
			setValue("psi",_model.psi);
		}
		if(__psiVec_canBeChanged__) {
			setValue("psiVec",_model.psiVec);
		}
		if(__psiPrime_canBeChanged__) {
			setValue("psiPrime",_model.psiPrime);
		}
		if(__m_canBeChanged__) {
			setValue("m",_model.m);
		}
		if(__hbar_canBeChanged__) {
			setValue("hbar",_model.hbar);
		}
		if(__E_canBeChanged__) {
			setValue("E",_model.E);
		}
		if(__potentialStr_canBeChanged__) {
			setValue("potentialStr",_model.potentialStr);
		}
		if(__minE_canBeChanged__) {
			setValue("minE",_model.minE);
		}
		if(__maxE_canBeChanged__) {
			setValue("maxE",_model.maxE);
		}
		if(__autoscaleY_canBeChanged__) {
			setValue("autoscaleY",_model.autoscaleY);
		}
		if(__oldPsiPrime_canBeChanged__) {
			setValue("oldPsiPrime",_model.oldPsiPrime);
		}
		if(__error_canBeChanged__) {
			setValue("error",_model.error);
		}
	}

	/**
	 * This method is invoked to block changes in variables that should not be modified interactively
	 * @param varname String
	 */
	public void blockVariable(String varname) {
		// Sets the flag of the named variable to false so propagateValues stops writing it; a name
		// outside the eighteen listed has no effect. Blocking the same name twice has no further
		// effect.
		if("n".equals(varname)) {
			__n_canBeChanged__ = false;
		}
		if("xmin".equals(varname)) {
			__xmin_canBeChanged__ = false;
		}
		if("xmax".equals(varname)) {
			__xmax_canBeChanged__ = false;
		}
		if("x".equals(varname)) {
			__x_canBeChanged__ = false;
		}
		if("dx".equals(varname)) {
			__dx_canBeChanged__ = false;
		}
		if("xVec".equals(varname)) {
			__xVec_canBeChanged__ = false;
		}
		if("psi".equals(varname)) {
			__psi_canBeChanged__ = false;
		}
		if("psiVec".equals(varname)) {
			__psiVec_canBeChanged__ = false;
		}
		if("psiPrime".equals(varname)) {
			__psiPrime_canBeChanged__ = false;
		}
		if("m".equals(varname)) {
			__m_canBeChanged__ = false;
		}
		if("hbar".equals(varname)) {
			__hbar_canBeChanged__ = false;
		}
		if("E".equals(varname)) {
			__E_canBeChanged__ = false;
		}
		if("potentialStr".equals(varname)) {
			__potentialStr_canBeChanged__ = false;
		}
		if("minE".equals(varname)) {
			__minE_canBeChanged__ = false;
		}
		if("maxE".equals(varname)) {
			__maxE_canBeChanged__ = false;
		}
		if("autoscaleY".equals(varname)) {
			__autoscaleY_canBeChanged__ = false;
		}
		if("oldPsiPrime".equals(varname)) {
			__oldPsiPrime_canBeChanged__ = false;
		}
		if("error".equals(varname)) {
			__error_canBeChanged__ = false;
		}
	}

	/**
	 * This method is invoked to create the control and all elements it has
	 */
	private void createControl() {
		// This element is never shown (visible false) and is not kept in a field, unlike every
		// element after it.
		addElement(new ControlFrame(),"_TOP_SECRET_")
				.setProperty("waitForReset","true")
				.setProperty("visible","false")
				.setProperty("background","green")
				.setProperty("size","100,100");
		// Visible texts, sizes and images go through translateString with a key and a fallback
		// value. Closing this frame runs the model's _onExit method.
		wavefunctionFrame = (Component) addElement(new ControlFrame(), "wavefunctionFrame")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("exit","true")
				.setProperty("onExit","_model._onExit()")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.wavefunctionFrame.title","Shooting Method"))
				.setProperty("layout","border")
				.setProperty("visible","true")
				.setProperty("location","6,8")
				.setProperty("size",_simulation.translateString("View.wavefunctionFrame.size","\"583,455\""))
				.getObject();
		// The x range is fixed to the variables xmin and xmax, since autoscaleX is false. The y
		// range is fixed at -1.1 to 1.1 unless the variable autoscaleY is true.
		wavefunctionPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "wavefunctionPlottingPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","wavefunctionFrame")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","autoscaleY")
				.setProperty("minimumX","xmin")
				.setProperty("maximumX","xmax")
				.setProperty("minimumY","-1.1")
				.setProperty("maximumY","1.1")
				.setProperty("title",_simulation.translateString("View.wavefunctionPlottingPanel.title","Energy Eigenfunction"))
				.setProperty("axesType","CARTESIAN2")
				.setProperty("titleX",_simulation.translateString("View.wavefunctionPlottingPanel.titleX","x"))
				.setProperty("titleY",_simulation.translateString("View.wavefunctionPlottingPanel.titleY","$\\Psi$"))
				.getObject();
		// The segment starts at (xmax, 0) with zero width and height error. For example, xmax 5
		// and error 0.3 give a vertical red bar from (5, 0) to (5, 0.3).
		errorSegment = (ElementSegment) addElement(new ControlSegment2D(), "errorSegment")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","wavefunctionPlottingPanel")
				.setProperty("x","xmax")
				.setProperty("y","0")
				.setProperty("sizeX","0")
				.setProperty("sizeY","error")
				.setProperty("lineColor","RED")
				.setProperty("lineWidth","5")
				.getObject();
		// Takes inputX from xVec and inputY from psiVec, so the curve comes from those two model
		// arrays as propagateValues sets them.
		waveFunctionTrail = (ElementTrail) addElement(new ControlTrail2D(), "waveFunctionTrail")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","wavefunctionPlottingPanel")
				.setProperty("inputX","xVec")
				.setProperty("inputY","psiVec")
				.setProperty("menuName",_simulation.translateString("View.waveFunctionTrail.menuName","\"Wave function\""))
				.setProperty("clearAtInput","true")
				.setProperty("norepeat","true")
				.setProperty("lineColor","BLUE")
				.setProperty("lineWidth","2")
				.getObject();
		// Layout: this panel sits south in the frame, with the button panel west and the energy
		// panel in the center. The energy panel holds the slider row in its center and the
		// potential row to its east.
		controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","wavefunctionFrame")
				.setProperty("layout","border")
				.setProperty("borderType","LOWERED_ETCHED")
				.getObject();
		buttonPanel = (JPanel) addElement(new ControlPanel(), "buttonPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","controlPanel")
				.setProperty("layout","flow:center,0,0")
				.getObject();
		// Pressing the button runs the model's _method_for_resetButton_action; the button's image
		// path is also looked up through translateString.
		resetButton = (JButton) addElement(new ControlButton(), "resetButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonPanel")
				.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("action","_model._method_for_resetButton_action()")
				.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the calculation."))
				.getObject();
		energyPanel = (JPanel) addElement(new ControlPanel(), "energyPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","controlPanel")
				.setProperty("layout","border")
				.getObject();
		sliderPanel = (JPanel) addElement(new ControlPanel(), "sliderPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","energyPanel")
				.setProperty("layout","border")
				.setProperty("borderType","LOWERED_ETCHED")
				.getObject();
		// Dragging runs _method_for_energySlider_dragaction on the model while the slider moves.
		energySlider = (JSliderDouble) addElement(new ControlSlider(), "energySlider")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","sliderPanel")
				.setProperty("variable","E")
				.setProperty("minimum","minE")
				.setProperty("maximum","maxE")
				.setProperty("dragaction","_model._method_for_energySlider_dragaction()")
				.setProperty("tooltip",_simulation.translateString("View.energySlider.tooltip","Energy eigenvalue"))
				.getObject();
		// Values are shown with seven decimal places by default. The field can be edited only
		// while _isPaused is true, as set in propagateValues.
		energyField = (JTextField) addElement(new ControlParsedNumberField(), "energyField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","east")
				.setProperty("parent","sliderPanel")
				.setProperty("variable","E")
				.setProperty("format",_simulation.translateString("View.energyField.format","0.0000000"))
				.setProperty("editable","_isPaused")
				.setProperty("action","_model._method_for_energyField_action()")
				.setProperty("size",_simulation.translateString("View.energyField.size","90,0"))
				.setProperty("tooltip",_simulation.translateString("View.energyField.tooltip","Energy eigenvalue"))
				.getObject();
		energyLabel = (JLabel) addElement(new ControlLabel(), "energyLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","sliderPanel")
				.setProperty("text",_simulation.translateString("View.energyLabel.text","E ="))
				.setProperty("alignment","RIGHT")
				.setProperty("tooltip",_simulation.translateString("View.energyLabel.tooltip","Energy eigenvalue"))
				.getObject();
		potentialPanel = (JPanel) addElement(new ControlPanel(), "potentialPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","east")
				.setProperty("parent","energyPanel")
				.setProperty("layout","border")
				.getObject();
		// The variable is given as "%potentialStr%", the independent variable is x, and javaSyntax
		// is false. Pressing enter runs _method_for_potentialFunction_action on the model.
		potentialFunction = (FunctionTextField) addElement(new ControlFunction(), "potentialFunction")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","potentialPanel")
				.setProperty("variable","%potentialStr%")
				.setProperty("value",_simulation.translateString("View.potentialFunction.value","\"x*x/2\""))
				.setProperty("independent","x")
				.setProperty("javaSyntax","false")
				.setProperty("action","_model._method_for_potentialFunction_action()")
				.setProperty("size",_simulation.translateString("View.potentialFunction.size","150,0"))
				.setProperty("tooltip",_simulation.translateString("View.potentialFunction.tooltip","Potential energy"))
				.getObject();
		potentialLabel = (JLabel) addElement(new ControlLabel(), "potentialLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","potentialPanel")
				.setProperty("text",_simulation.translateString("View.potentialLabel.text","V(x) ="))
				.setProperty("tooltip",_simulation.translateString("View.potentialLabel.tooltip","Potential energy"))
				.getObject();
		// The top strip holds the xmin and xmax rows and the autoscale check box, laid out left to
		// right with a 10-pixel horizontal gap.
		upperPanel = (JPanel) addElement(new ControlPanel(), "upperPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north")
				.setProperty("parent","wavefunctionFrame")
				.setProperty("layout","FLOW:center,10,0")
				.setProperty("borderType","LOWERED_ETCHED")
				.getObject();
		xminPanel = (JPanel) addElement(new ControlPanel(), "xminPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","upperPanel")
				.setProperty("layout","border")
				.getObject();
		xminLabel = (JLabel) addElement(new ControlLabel(), "xminLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","xminPanel")
				.setProperty("text",_simulation.translateString("View.xminLabel.text","\"x min = \""))
				.getObject();
		// Editing this field changes xmin, which is also the plot's left edge, and then runs
		// _method_for_xminField_action on the model.
		xminField = (JTextField) addElement(new ControlParsedNumberField(), "xminField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","xminPanel")
				.setProperty("variable","xmin")
				.setProperty("action","_model._method_for_xminField_action()")
				.setProperty("size",_simulation.translateString("View.xminField.size","50,23"))
				.setProperty("tooltip",_simulation.translateString("View.xminField.tooltip","\"Left hard wall boundary.\""))
				.getObject();
		xmaxPanel = (JPanel) addElement(new ControlPanel(), "xmaxPanel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","upperPanel")
				.setProperty("layout","border")
				.getObject();
		xmaxLabel = (JLabel) addElement(new ControlLabel(), "xmaxLabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","xmaxPanel")
				.setProperty("text",_simulation.translateString("View.xmaxLabel.text","\"x max = \""))
				.getObject();
		// Editing this field changes xmax, which is also the plot's right edge and errorSegment's
		// x position, and then runs _method_for_xmaxField_action on the model.
		xmaxField = (JTextField) addElement(new ControlParsedNumberField(), "xmaxField")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","xmaxPanel")
				.setProperty("variable","xmax")
				.setProperty("action","_model._method_for_xmaxField_action()")
				.setProperty("size",_simulation.translateString("View.xmaxField.size","50,23"))
				.setProperty("tooltip",_simulation.translateString("View.xmaxField.tooltip","\"Right hard wall boundary.\""))
				.getObject();
		// Toggling the box sets autoscaleY, which switches the plot's vertical autoscale, and then
		// runs _method_for_yautoscaleCheckBox_action on the model.
		yautoscaleCheckBox = (JCheckBox) addElement(new ControlCheckBox(), "yautoscaleCheckBox")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","upperPanel")
				.setProperty("variable","autoscaleY")
				.setProperty("text",_simulation.translateString("View.yautoscaleCheckBox.text","\"autoscale y\""))
				.setProperty("action","_model._method_for_yautoscaleCheckBox_action()")
				.getObject();
	}

	/**
	 * Re-initializes all the attributes of the elements in the view
	 */
	@Override
	public void reset() {
		// Only the constant properties set in createControl are restored here. Properties bound to
		// variables, such as minimumX, sizeY, inputX or variable, are not set again and keep
		// following the model.
		getElement("wavefunctionFrame")
				.setProperty("title",_simulation.translateString("View.wavefunctionFrame.title","Shooting Method"))
				.setProperty("visible","true");
		// The plot returns to a fixed x range and the -1.1 to 1.1 y range, with its titles
		// translated again.
		getElement("wavefunctionPlottingPanel")
				.setProperty("autoscaleX","false")
				.setProperty("minimumY","-1.1")
				.setProperty("maximumY","1.1")
				.setProperty("title",_simulation.translateString("View.wavefunctionPlottingPanel.title","Energy Eigenfunction"))
				.setProperty("axesType","CARTESIAN2")
				.setProperty("titleY",_simulation.translateString("View.wavefunctionPlottingPanel.titleY","$\\Psi$"));
		getElement("errorSegment")
				.setProperty("y","0")
				.setProperty("sizeX","0")
				.setProperty("lineColor","RED")
				.setProperty("lineWidth","5");
		getElement("waveFunctionTrail")
				.setProperty("menuName",_simulation.translateString("View.waveFunctionTrail.menuName","\"Wave function\""))
				.setProperty("clearAtInput","true")
				.setProperty("norepeat","true")
				.setProperty("lineColor","BLUE")
				.setProperty("lineWidth","2");
		getElement("controlPanel")
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("buttonPanel");
		getElement("resetButton")
				.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the calculation."));
		getElement("energyPanel");
		getElement("sliderPanel")
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("energySlider")
				.setProperty("tooltip",_simulation.translateString("View.energySlider.tooltip","Energy eigenvalue"));
		getElement("energyField")
				.setProperty("format",_simulation.translateString("View.energyField.format","0.0000000"))
				.setProperty("size",_simulation.translateString("View.energyField.size","90,0"))
				.setProperty("tooltip",_simulation.translateString("View.energyField.tooltip","Energy eigenvalue"));
		getElement("energyLabel")
				.setProperty("text",_simulation.translateString("View.energyLabel.text","E ="))
				.setProperty("alignment","RIGHT")
				.setProperty("tooltip",_simulation.translateString("View.energyLabel.tooltip","Energy eigenvalue"));
		getElement("potentialPanel");
		// The potential text goes back to its default expression x*x/2, replacing whatever the
		// user typed.
		getElement("potentialFunction")
				.setProperty("value",_simulation.translateString("View.potentialFunction.value","\"x*x/2\""))
				.setProperty("javaSyntax","false")
				.setProperty("size",_simulation.translateString("View.potentialFunction.size","150,0"))
				.setProperty("tooltip",_simulation.translateString("View.potentialFunction.tooltip","Potential energy"));
		getElement("potentialLabel")
				.setProperty("text",_simulation.translateString("View.potentialLabel.text","V(x) ="))
				.setProperty("tooltip",_simulation.translateString("View.potentialLabel.tooltip","Potential energy"));
		getElement("upperPanel")
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("xminPanel");
		getElement("xminLabel")
				.setProperty("text",_simulation.translateString("View.xminLabel.text","\"x min = \""));
		getElement("xminField")
				.setProperty("size",_simulation.translateString("View.xminField.size","50,23"))
				.setProperty("tooltip",_simulation.translateString("View.xminField.tooltip","\"Left hard wall boundary.\""));
		getElement("xmaxPanel");
		getElement("xmaxLabel")
				.setProperty("text",_simulation.translateString("View.xmaxLabel.text","\"x max = \""));
		getElement("xmaxField")
				.setProperty("size",_simulation.translateString("View.xmaxField.size","50,23"))
				.setProperty("tooltip",_simulation.translateString("View.xmaxField.tooltip","\"Right hard wall boundary.\""));
		getElement("yautoscaleCheckBox")
				.setProperty("text",_simulation.translateString("View.yautoscaleCheckBox.text","\"autoscale y\""));
		// All eighteen flags are turned back on, so the next propagateValues pushes every model
		// field into the view, including variables blocked earlier.
		__n_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__dx_canBeChanged__ = true;
		__xVec_canBeChanged__ = true;
		__psi_canBeChanged__ = true;
		__psiVec_canBeChanged__ = true;
		__psiPrime_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__hbar_canBeChanged__ = true;
		__E_canBeChanged__ = true;
		__potentialStr_canBeChanged__ = true;
		__minE_canBeChanged__ = true;
		__maxE_canBeChanged__ = true;
		__autoscaleY_canBeChanged__ = true;
		__oldPsiPrime_canBeChanged__ = true;
		__error_canBeChanged__ = true;
		// The library's own reset runs last, after the element properties and flags above are back
		// to their starting state.
		super.reset();
	}

}
