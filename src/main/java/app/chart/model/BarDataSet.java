package app.chart.model;

/**
 * Adds bar spacing, stack size and highlight state to the shared DataSet fields.
 */
public abstract class BarDataSet extends DataSet {

	/**
	 * the space that is left out on the left and right side of each BarBuffer
	 */
	public float barSpace;

	/**
	 * the size of the stack of this set (1 if stacked bars are not enabled)
	 */
	public int stackSize;

	/**
	 * indicates if the values of this BarDataSet will be shown or not
	 */
	public boolean showLabels;

	/**
	 * flag indicating that the highlight arrow of this dataset should be drawn or not
	 */
	public boolean highlighted;

}
