package app.chart.model;

/**
 * An Entry represents one single entry in the chart.
 */
public abstract class Entry {

	/**
	 * Description: the data object that represents all data for this entry
	 */
	public Object data;

	/**
	 * Horizontal position of the entry; ValueEntry sets it from its constructor argument.
	 */
	public float x;

}
